/*
 * Retrofit contract for place autocomplete and place details, where every parameter, including the
 * API key, is sent in the query string even though both calls are POST.
 */
package com.albevo.map.data

import place.remote.PlaceResponse
import place.remote.PlacesResponse
import retrofit2.http.POST
import retrofit2.http.Query

interface PlacesApi {

	@POST("/maps/api/place/autocomplete/json")
	suspend fun autocomplete(
		@Query("input") query: String,
		@Query("language") language: String,
		@Query("location") location: String,
		@Query("radius") radius: Long,
		@Query("strictbounds") strictBounds: Boolean,
		@Query("key") apiKey: String,
	): PlacesResponse

	@POST("/maps/api/place/details/json")
	suspend fun placeDetails(
		@Query("place_id") placeId: String,
		@Query("key") apiKey: String,
	): PlaceResponse
}
