package com.albevo.map.data

import app.address.dto2.ShareGroupOrderState
import place.remote.PlaceAddressResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AddressApi {

	/**
	 * The key is sent in a "secret" header, not in the body.
	 */
	@POST("/api/GetAddress")
	suspend fun getAddress(@Body request: ShareGroupOrderState, @Header("secret") key: String): PlaceAddressResponse
}
