/*
 * Backs a map screen for picking a location. On creation it reads a GPS fix to centre the camera
 * and reverse-geocode the current address, and it loads restricted zones when the FenteRixState
 * feature is enabled. Search text goes through loadPlaces. Picking a result stores its name, so
 * the next getAddressByLocation shows that name instead of the geocoded one. Marker positions go
 * to updateSelectedZone, which keeps the marker when zones are not loaded yet; getFenteRix
 * rechecks it once they arrive. Camera moves are emitted on a shared flow, and everything else is
 * exposed as LiveData.
 */
package com.calleria.locationAdd.presentation.selectLocation

import logging.ErrorLogger
import app.address.usecase.AddressUseCase
import app.base.viewmodel.BaseViewModel
import app.featureflags3.FenteRixState
import app.injection.ShopFacade
import app.result2.Result2
import app.result2.Result2.Failure
import app.result2.Result2.Loading
import app.result2.Result2.Success
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.calleria.utils.model.LatitudeLongitude
import com.albevo.core.fenterix.domain.model.AllowedDeliveryMode
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import location.LocationRepository
import map.isPointInPolygon
import places.PlaceData
import places.SearchPlaceForm
import fenterix.model.RestrictedZone
import fenterix.model.RestrictedZoneData

class SelectLocationViewModelV1(
    private val mapUseCase: ShopFacade,
    private val locationRepository: LocationRepository,
    private val restrictedZoneUseCase: AddressUseCase,
    featureManager: FeatureManager,
) : BaseViewModel() {

    /**
     * Set by getLocationByPlaceId and cleared by the next getAddressByLocation, so only that one
     * lookup uses selectedAddressName.
     */
    private var placeSelected = false
    /**
     * Last GPS fix. While it is null, moveMapToCurrentLocation asks for a new fix instead of
     * moving the camera.
     */
    private var currentLocation: LatitudeLongitude? = null
    /**
     * Holds a marker only while no restricted-zone Success is stored, so getFenteRix can check it
     * later.
     */
    private var selectedLocation: LatitudeLongitude? = null

    private val _addressState = MutableLiveData<Result2<String>>()
    val addressState: LiveData<Result2<String>> = _addressState

    private val placesState = MutableLiveData<Result2<List<PlaceData>>>()
    val places: LiveData<Result2<List<PlaceData>>> = placesState
    /**
     * Kept so each new search cancels the previous one, and an older result cannot overwrite a
     * newer one.
     */
    private var placesJob: Job? = null

    /**
     * No replay. Emissions made while nothing is collecting are dropped, so an early camera move
     * can be missed by a late subscriber.
     */
    private val cameraLocationFlow = MutableSharedFlow<LatitudeLongitude>()
    val cameraLocation: SharedFlow<LatitudeLongitude> = cameraLocationFlow

    private val locationRequestState = MutableLiveData<Result2<Unit>>()
    val locationRequest: LiveData<Result2<Unit>> = locationRequestState

    private val _currentAddress = MutableLiveData<String>()
    val currentAddress: LiveData<String> = _currentAddress

    private val fenteRixState = MutableLiveData<Result2<RestrictedZoneData>>()
    val fenteRix: LiveData<Result2<RestrictedZoneData>> = fenteRixState

    private val _highlightedZone = MutableLiveData<RestrictedZone?>(null)
    val highlightedZone: LiveData<RestrictedZone?> = _highlightedZone

    // address name of the place chosen from search
    private var selectedAddressName = ""

    init {
        getAddressByUserCurrentLocation()
        // runBlocking holds the constructing thread until the feature lookup returns.
        val fenteRixFeature = runBlocking {
            featureManager.getFeature(FenteRixState::class.java)
        }
        if (fenteRixFeature.isEnabled) {
            getFenteRix()
        }
    }

    /**
     * After storing Success, it rechecks any marker placed before the zones loaded, so its zone
     * still gets highlighted.
     */
    private fun getFenteRix() = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
        ErrorLogger.d(throwable)
        fenteRixState.value = Failure()
    }) {
        fenteRixState.value = Loading
        val restrictiveZoneList = restrictedZoneUseCase.fetchAddressResponse()
        fenteRixState.value = Success(restrictiveZoneList)
        selectedLocation?.let {
            updateSelectedZone(it)
        }
    }

    private fun getAddressByUserCurrentLocation() = viewModelScope.launch {
        // Without a fix this returns silently and publishes no state, unlike
        // requestCurrentUserLocation, which reports Failure.
        val location = locationRepository.getLocationFromGps() ?: return@launch
        currentLocation = LatitudeLongitude(
            location.latitude,
            location.longitude,
        )
        cameraLocationFlow.emit(LatitudeLongitude(location.latitude, location.longitude))
        // Launched on viewModelScope, not as a child of this coroutine, so a geocoding error
        // cannot cancel the camera emission already made.
        viewModelScope.launch(exceptionHandler) {
            _currentAddress.value =
                mapUseCase.locate(location.latitude, location.longitude).fullAddress
        }
    }

    fun getLocationByPlaceId(placeId: String, addressName: String) {
        _addressState.value = Loading
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _addressState.value = Failure(message = throwable.localizedMessage)
        }) {
            // If loadShop throws, the stored name and flag stay unchanged and addressState becomes
            // Failure.
            val shopDetail = mapUseCase.loadShop(placeId)
            selectedAddressName = addressName
            placeSelected = true
            _addressState.value = Success(selectedAddressName)
            cameraLocationFlow.emit(shopDetail.geometry)
        }
    }

    /**
     * Clears the highlight, then tests every polygon of every zone. A zone with mode NOTHING wins:
     * with matches B then A, where A is NOTHING, A replaces B; with A then B, B is skipped because
     * A is already highlighted.
     */
    fun updateSelectedZone(markerLocation: LatitudeLongitude) {
        _highlightedZone.value = null
        (fenteRixState.value as? Success)?.data?.fenteRix?.forEach { zone ->
            zone.polygon?.coordinates?.forEach {
                // A later match replaces an earlier one unless the current highlight forbids
                // delivery.
                if (isPointInPolygon(it, markerLocation) &&
                    _highlightedZone.value?.allowedDeliveryMode != AllowedDeliveryMode.NOTHING
                ) {
                    _highlightedZone.value = zone
                }
            }
        }
        // Zones that arrive later are checked against the kept marker by getFenteRix, which
        // calls this function again once they load.
        if ((fenteRixState.value as? Success)?.data == null) {
            // restricted zones are not loaded yet, keep the marker
            // so it is checked once they arrive
            selectedLocation = markerLocation
            return
        }
        // zones are loaded, the marker has been checked above
        selectedLocation = null
    }

    fun loadPlaces(searchingPlaceName: String) {
        // Cancelling first means only the latest search text can set placesState.
        placesJob?.cancel()
        placesJob = viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            placesState.value = Failure(message = throwable.localizedMessage)
        }) {
            placesState.value = Loading

            val places = mapUseCase.searchOffers(SearchPlaceForm(searchingPlaceName))
            placesState.value = Success(places)
        }
    }

    /**
     * When no fix is cached, this starts a separate request whose outcome is reported through
     * locationRequest.
     */
    fun moveMapToCurrentLocation() = viewModelScope.launch {
        currentLocation?.let {
            cameraLocationFlow.emit(it)
        } ?: requestCurrentUserLocation()
    }

    fun requestCurrentUserLocation() = viewModelScope.launch {
        locationRequestState.value = Loading

        // Failure here leaves currentLocation and the camera as they were.
        val location = locationRepository.getLocationFromGps() ?: run {
            locationRequestState.value = Failure()
            return@launch
        }
        currentLocation = LatitudeLongitude(
            location.latitude,
            location.longitude,
        )
        cameraLocationFlow.emit(LatitudeLongitude(location.latitude, location.longitude))
        locationRequestState.value = Success(Unit)
    }

    /**
     * Starts no lookup, so the state stays Loading until another call replaces it.
     */
    fun showAddressLoading() {
        _addressState.value = Loading
    }

    fun getAddressByLocation(latLng: LatitudeLongitude) {
        _addressState.value = Loading
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            _addressState.value = Failure(message = throwable.localizedMessage)
        }) {
            // Read and cleared before the suspending call, so the flag is used up even if locate
            // throws. After a search pick, the first call shows the picked name and the next call
            // shows the geocoded address.
            val usePlaceName = placeSelected
            placeSelected = false
            // Runs even when its result is discarded in favour of the picked name, so a geocoding
            // error still ends in Failure.
            val reversePlace = mapUseCase.locate(latLng.latitude, latLng.longitude)
            var addressName: String
            if (usePlaceName) {
                addressName = selectedAddressName
            } else {
                addressName = reversePlace.fullAddress
                // An empty geocoded address is shown as "...".
                if (addressName.isEmpty()) {
                    addressName = "..."
                }
            }
            _addressState.value = Success(addressName)
        }
    }
}
