package com.albevo.map.data

import com.calleria.AppConfig
import com.calleria.SecretsHolder
import com.calleria.store.UserStore
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.featureflags3.ToggleStateGamma
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import unnamed.CityBounds
import location.LocationRequest
import places.PlaceAddress
import places.PlaceData
import places.PlaceDetail
import places.SearchPlaceForm
import repository.AddressRepository

/**
 * Implementation of the AddressRepository
 *
 * @property api The Place api
 * @property geocodingApi The api for getPlaceAddress
 */
class MapRepositoryImpl(
    private val api: PlacesApi,
    private val geocodingApi: AddressApi,
    private val userStore: UserStore,
    private val appConfig: AppConfig,
    private val placesGoogleApi: PlacesGoogleApi,
    private val featureManager: FeatureManager,
    private val placesMapper: PlacesMapper
) : AddressRepository {

    // The feature toggle switches between the Google Places client and the places api
    override suspend fun getPlace(placeId: String): PlaceDetail {
        // Reads the toggle per call, so each request follows its current state. runBlocking blocks
        // the calling coroutine's thread until the flag is read.
        return if (runBlocking { featureManager.getFeature<ToggleStateGamma>().isEnabled }) withContext(Dispatchers.IO) {
            placesMapper.mapPlace(placesGoogleApi.getPlaceDetail(placeId))
        } else withContext(Dispatchers.IO) {
            // This path keys the request with SecretsHolder.secondKey, while geocoding uses
            // appConfig.geocodingSecret2.
            api.placeDetails(placeId, apiKey = SecretsHolder.getSecondKey()).toPlaceInfo()
        }
    }

    /**
     * Reverse geocoding for one coordinate, always through geocodingApi whatever the toggle state.
     */
    override suspend fun getPlaceAddress(lat: Double, lng: Double): PlaceAddress {
        return withContext(Dispatchers.IO) {
            geocodingApi.getAddress(LocationRequest(lat, lng), key = appConfig.geocodingSecret2).toPlaceAddress()
        }
    }

    override suspend fun getPlaces(form: SearchPlaceForm): List<PlaceData> {
        // Same toggle as getPlace, so details and autocomplete use the same client.
        return if (runBlocking { featureManager.getFeature<ToggleStateGamma>().isEnabled }) withContext(Dispatchers.IO) {
            // The Google client gets only form.input, with no language, location or radius.
            val response = placesGoogleApi.getAutocompletePredictions(form.input)
            response.autocompletePredictions.map { placesMapper.mapPrediction(it) }
        } else withContext(Dispatchers.IO) {
            // Results are limited to CityBounds through strictBounds, use the user's language, and
            // become an empty list when the response has no predictions.
            api.autocomplete(
                query = form.input,
                language = userStore.getLanguageCode(),
                location = CityBounds.location,
                radius = CityBounds.radius,
                strictBounds = true,
                apiKey = SecretsHolder.getSecondKey()
            ).toPlaces().predictions ?: listOf()
        }
    }
}
