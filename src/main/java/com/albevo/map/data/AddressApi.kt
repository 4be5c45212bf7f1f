/*
 * Retrofit call that posts a location to the GetAddress endpoint, with a key sent in the secret
 * header.
 */
package com.albevo.map.data

import location.LocationRequest
import place.remote.PlaceAddressResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AddressApi {

	@POST("/api/GetAddress")
	suspend fun getAddress(@Body request: LocationRequest, @Header("secret") key: String): PlaceAddressResponse
}
