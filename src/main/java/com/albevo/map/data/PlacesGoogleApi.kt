/*
 * Wraps the Google Places SDK to fetch autocomplete predictions restricted to Qatar and biased
 * toward the city bounds, and to fetch a place's address and coordinates. The client is created
 * lazily on first use. It initializes the SDK once per process with a key from SecretsHolder. Both
 * calls suspend until the SDK's Task completes.
 */
package com.albevo.map.data

import android.content.Context
import com.calleria.SecretsHolder
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import kotlinx.coroutines.tasks.await
import unnamed.CityBounds

class PlacesGoogleApi(private val context: Context) {

  companion object {
    /**
     * Built once from the southwest and northeast corners of CityBounds, so every request shares
     * the same rectangle.
     */
    private val bounds =
      CityBounds
          .run {
            RectangularBounds
                .newInstance(
                  LatLng(bounds().southwest.latitude, bounds().southwest.longitude),
                  LatLng(bounds().northeast.latitude, bounds().northeast.longitude))
          }

    /**
     * Written as an extension on PlacesGoogleApi so the companion can reach the instance's
     * context. The isInitialized check keeps a later instance from initializing the SDK again.
     */
    private fun PlacesGoogleApi.initClient(): PlacesClient {
      if (!Places.isInitialized()) {
        Places.initialize(context, SecretsHolder.getThirdKey())
      }
      return Places.createClient(context)
    }
  }

  private val client by lazy { initClient() }

  suspend fun getAutocompletePredictions(
          query: String
  ): FindAutocompletePredictionsResponse {
    val findAutocompletePredictionsRequest =
      FindAutocompletePredictionsRequest
        .builder()
        .run {
          setLocationBias(bounds)
          setCountries(listOf("QA"))
          setQuery(query)
          build()
        }
    return client
        .findAutocompletePredictions(findAutocompletePredictionsRequest)
        .await()
  }

  suspend fun getPlaceDetail(placeId: String): FetchPlaceResponse {
    val placeFields = listOf(Place.Field.ADDRESS, Place.Field.LAT_LNG)
    val fetchPlaceRequest = FetchPlaceRequest.builder(placeId, placeFields).build()
    return client.fetchPlace(fetchPlaceRequest).await()
  }
}
