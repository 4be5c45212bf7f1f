/*
 * Drives the Snoosend delivery main page. It keeps pick-up and drop-off locations, tariff,
 * voucher, schedule and connectivity flags in a single ScreenState flow, and sends one-off map and
 * navigation commands through a channel that the screen reads as `actions`. Choosing an address,
 * either a saved one or a map position, updates state, emits marker or camera actions and loads
 * the pick-up ETA in its own coroutine. loadTariffInfo fetches an estimate for both locations,
 * stores the first tariff and starts the estimation collector, and voucher and schedule changes
 * restart that collector. Several public entry points dereference state with !!, so they expect
 * both addresses and, for most, a tariff to be present.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage

import app.analytics.events5.DeliveryAnalytics
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.calleria.feature_delivery.DeliveryDetailSpec
import com.calleria.feature_delivery.SnoosendMainPageScreenSpec
import com.calleria.feature_delivery.domain.entity.AddressType
import com.calleria.feature_delivery.domain.entity.DeliveryAddress
import com.calleria.feature_delivery.domain.entity.LocationDeliveryAddress
import com.calleria.feature_delivery.domain.entity.UsedDeliveryAddress
import com.calleria.feature_delivery.domain.entity.DeliveryVoucher
import com.calleria.feature_delivery.presentation.model.DeliveryLocation
import com.calleria.feature_delivery.presentation.model.LocationSource
import com.calleria.feature_delivery.presentation.shedule.SnoosendScheduleScreenSpec
import com.calleria.feature_delivery.presentation.voucher.DeliveryVoucherSpec
import com.calleria.network.NetworkStatusTracker
import com.calleria.store.UserStore
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.toLatLng
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase
import com.albevo.analytics.AnalyticsSender
import coordinates.isValidCoordinates
import app.delivery.toLatitudeLongitude
import app.delivery.toLocationAddress
import location2.toGeoLocation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import location.LocationRepository
import app.injection.ShopFacade as MapUseCase
import contentcapture.ContentCaptureSource as OrderDetailsRepository
import address.DeliveryAddressManager as StoreDetailOfOrderUseCase

/**
 * The screen observes `state` for rendering and collects `actions` for map, navigation and
 * vibration commands. Every state change copies the nested sub-state it touches and leaves the
 * rest as it was.
 */
class SnoosendMainPageViewModel(
    stateHandle: SavedStateHandle,
    private val analyticsSender: AnalyticsSender,
    private val locationRepository: LocationRepository,
    private val mapUseCase: MapUseCase,
    internal val storeDetailOfOrderUseCase: StoreDetailOfOrderUseCase,
    private val networkStatusTracker: NetworkStatusTracker,
    private val snoosendGetPickUpEtaUseCase: SnoosendGetPickupEtaUseCase,
    private val snoosendGetEstimationPriceTipsUseCase: SnoosendGetEstimationAndPriceUseCase,
    private val snoosendUseCase: SnoosendUseCase,
    internal val orderDetailsRepository: OrderDetailsRepository,
    private val userStore: UserStore
) :
    BaseViewModel() {
    /**
     * Internal so that other code in the module can read and update the same state the screen
     * renders.
     */
    internal val _state = MutableStateFlow(ScreenState())
    val state: StateFlow<ScreenState>
        get() = _state
    /**
     * A Channel created with no capacity argument is a rendezvous channel, so each send suspends
     * until the screen receives it. receiveAsFlow hands each action to one collector only, which
     * suits one-shot commands.
     */
    internal val actionsChannel = Channel<SnoosendMainPageAction>()

    val actions = actionsChannel.receiveAsFlow()
    /**
     * Read through SavedStateDelegate under the key "spec". It stays null when the handle holds
     * nothing under that key.
     */
    private val spec: SnoosendMainPageScreenSpec? by SavedStateDelegate(stateHandle, "spec")
    /**
     * Kept so that a newer reverse-geocode request can cancel the one still running.
     */
    private var addressJob: Job? = null
    /**
     * Kept so that each new estimation request cancels the previous collector before starting its
     * own.
     */
    private var estimationJob: Job? = null

    /**
     * Stores the pick-up and clears pickUpIsLoading. If a drop-off is already set, both points are
     * sent so the map can show the pair. Otherwise the camera only moves to the pick-up. The
     * drop-off is read before the update, which is safe because only the pick-up changes.
     */
    private suspend fun setPickUpLocation(location: DeliveryLocation) {
        val dropOffLocation = _state.value.addressesState.dropOffLocation
        _state.update {
            _state.value.copy(
                addressesState = _state.value.addressesState.copy(pickUpLocation = location, pickUpIsLoading = false),
            )
        }
        if (dropOffLocation != null) {
            actionsChannel.send(
                SnoosendMainPageAction.AddPickUpAndDropOffLocations(
                    location.toLatitudeLongitude(),
                    dropOffLocation.toLatitudeLongitude()
                )
            )
        } else {
            actionsChannel.send(
                SnoosendMainPageAction.MoveCameraToLocation(
                    location.toLatitudeLongitude()
                )
            )
        }
    }

    /**
     * Mirrors setPickUpLocation. With no pick-up yet, only a drop-off marker is added and the
     * camera does not move.
     */
    private suspend fun setDropOffLocation(location: DeliveryLocation) {
        _state.update {
            _state.value.copy(
                addressesState = _state.value.addressesState.copy(dropOffLocation = location),
            )
        }

        val pickUpLocation = _state.value.addressesState.pickUpLocation
        if (pickUpLocation != null) {
            actionsChannel.send(
                SnoosendMainPageAction.AddPickUpAndDropOffLocations(
                    pickUpLocation.toLatitudeLongitude(),
                    location.toLatitudeLongitude()
                )
            )
        } else {
            actionsChannel.send(
                SnoosendMainPageAction.AddDropOffLocation(
                    location.toLatitudeLongitude()
                )
            )
        }
    }


    /**
     * These calls are not tracked by a job, so each one runs its own request. If two overlap,
     * whichever finishes last sets pickUpEta.
     */
    private fun loadPickupEta(latitude: Double, longitude: Double) {
        viewModelScope.launch(exceptionHandler) {
            val eta = snoosendGetPickUpEtaUseCase.getPickupEta(latitude, longitude)
            _state.update {
                _state.value.copy(addressesState = _state.value.addressesState.copy(pickUpEta = eta))
            }
        }
    }

    /**
     * Starts the price estimate for the given pair, tariff, promo code and schedule. Callers pass
     * the current voucher code and schedule so that none of them is lost on a restart.
     */
    private fun loadEstimationAndPrice(
        pickUpLocation: DeliveryLocation,
        dropOffLocation: DeliveryLocation,
        tariffId: Int,
        promoCode: String?,
        scheduledAt: String?
    ) {
        // Each call starts a new collector and cancels the one launched by the previous call.
        estimationJob?.cancel()
        estimationJob = viewModelScope.launch(exceptionHandler) {
            // The arguments go in by these parameter names as they stand: tariffId as country,
            // promoCode as countryCode and scheduledAt as source. collectLatest abandons handling
            // of an emission as soon as a newer one arrives.
            snoosendGetEstimationPriceTipsUseCase.getEstimationAndPrice(
                parcelLatLng = pickUpLocation.toLocationAddress().toGeoLocation(),
                dropOffStopQuery = dropOffLocation.toLocationAddress().toGeoLocation(),
                country = tariffId,
                countryCode = promoCode,
                source = scheduledAt
            ).collectLatest { estimationAndPrice ->
                loadEstimationAndPrice(estimationAndPrice, scheduledAt)
            }
        }
    }

    /**
     * tariffId!! throws when no tariff has loaded yet. The exception ends the coroutine in
     * onScheduleClicked before any navigation action is sent. A missing schedule is passed on as
     * an empty string.
     */
    private fun createScheduleScreenSpec(): SnoosendScheduleScreenSpec {
        val tariffId = state.value.tariffState.tariffId!!
        val scheduledAt = state.value.scheduledAt ?: ""
        return SnoosendScheduleScreenSpec(tariffId, scheduledAt)
    }

    /**
     * Reports the chosen pick-up coordinates and address text, with the source taken from the
     * DeliveryAddress rather than from the location.
     */
    private fun sendPickupLocationAdded(address: DeliveryAddress, location: DeliveryLocation) {
        analyticsSender.send(
            DeliveryAnalytics.PickupLocationAddedEvent(
                longitude = location.longitude,
                latitude = location.latitude,
                address = location.address,
                locationType = address.locationSource
            )
        )
    }

    /**
     * Same event shape as the pick-up report, sent under the delivery-location event type.
     */
    private fun sendDeliveryLocationAdded(address: DeliveryAddress, location: DeliveryLocation) {
        analyticsSender.send(
            DeliveryAnalytics.DeliveryLocationAddedEvent(
                longitude = location.longitude,
                latitude = location.latitude,
                address = location.address,
                locationType = address.locationSource
            )
        )
    }

    /**
     * Sets the flags once right away, so the first frame reflects current connectivity, then keeps
     * them updated. Both flags always hold opposite values here: connected gives screenWasLoaded
     * true and noInternetConnection false.
     */
    private fun registerNetworkStatusTracker() {
        viewModelScope.launch(exceptionHandler) {
            _state.update {
                _state.value.copy(
                    screenWasLoaded = networkStatusTracker.hasActiveNetwork(),
                    noInternetConnection = !networkStatusTracker.hasActiveNetwork()
                )
            }
            // The emitted status value is ignored. Each emission only triggers a fresh
            // hasActiveNetwork query.
            networkStatusTracker.networkStatus
                .onEach {
                    // Refresh the connectivity flags on every status change
                    _state.update {
                        _state.value.copy(
                            screenWasLoaded = networkStatusTracker.hasActiveNetwork(),
                            noInternetConnection = !networkStatusTracker.hasActiveNetwork()
                        )
                    }
                }
                .collect()
        }
    }

    /**
     * Launched without exceptionHandler and returns its Job. Called from init and from onResume.
     */
    private fun requestCurrentUserLocation() = viewModelScope.launch {
        val currentLocation = locationRepository.getLocationFromGps()
        if (currentLocation == null) {
            // No current fix: centre the camera on the repository's fallback location
            val defaultLocation = locationRepository.getStoredLocation()
            actionsChannel.send(SnoosendMainPageAction.MoveCameraToLocation(defaultLocation.toLatLng()))
            return@launch
        }
        _state.update {
            _state.value.copy(userLocation = currentLocation)
        }
        actionsChannel.send(SnoosendMainPageAction.ShowUserLocation(currentLocation))
        // ShowUserLocation is sent even when the coordinates fail the validity check. Only the
        // camera move is skipped in that case.
        if (isValidCoordinates(currentLocation.toLatLng())) {
            actionsChannel.send(SnoosendMainPageAction.MoveCameraToLocation(currentLocation.toLatLng()))
        }
    }

    /**
     * Reached from enterDetailsClicked only after bothAddressesSelected is true. A tariff that has
     * not loaded becomes id -1 and type "", so the detail screen can still open before the
     * estimate arrives.
     */
    private suspend fun navigateToDeliveryDetail() {
        val pickUpLocation = state.value.addressesState.pickUpLocation!!
        val dropOffLocation = state.value.addressesState.dropOffLocation!!
        val tariffId = state.value.tariffState.tariffId ?: -1
        val tariffType = state.value.tariffState.tariffType ?: ""
        val scheduledAt = state.value.scheduledAt
        val spec =
            DeliveryDetailSpec(pickUpLocation, dropOffLocation, tariffId, tariffType, scheduledAt)
        actionsChannel.send(SnoosendMainPageAction.NavigateToDeliveryDetailScreen(spec))
    }

    /**
     * One config call fills both the stories list and the minimum price shown on the enter-details
     * button.
     */
    private fun loadStoriesAndMinPrice() {
        viewModelScope.launch(exceptionHandler) {
            val snoosendConfig = snoosendUseCase.getSnoosendConfig()
            _state.update {
                _state.value.copy(
                    stories = snoosendConfig.stories,
                    enterDetailsButtonState = _state.value.enterDetailsButtonState.copy(minTariffPrice = snoosendConfig.minTariffPrice)
                )
            }
        }
    }

    /**
     * Coordinates are converted before launching, so the coroutine works on the pair given at call
     * time even if the state changes meanwhile.
     */
    private fun loadTariffInfo(pickUpLocation: DeliveryLocation, dropOffLocation: DeliveryLocation) {
        val pickUpAddress = pickUpLocation.toLocationAddress().toGeoLocation()
        val dropOffAddress = dropOffLocation.toLocationAddress().toGeoLocation()

        viewModelScope.launch(exceptionHandler) {
            val estimateResponse = snoosendUseCase.getDeliveryEstimate(
                pickedCoordinates = pickUpAddress,
                dropOffCoordinates = dropOffAddress
            )

            // The first info message with non-empty text marks the tariff as unavailable. Nothing
            // in this method sets isTariffAvailable back to true or clears tariffError.
            val error = estimateResponse.infoMessageList.find { it.message.isNotEmpty() }
            if (error != null) {
                _state.update {
                    _state.value.copy(
                        isTariffAvailable = false,
                        addressesState = _state.value.addressesState.copy(tariffError = error.message)
                    )
                }
            }

            // Both blocks can run for one response, so an error message and a tariff can be stored
            // together. With three tariffs returned, only tariffs[0] is kept.
            if (estimateResponse.tariffs.isNotEmpty()) {
                val tariffInfo = estimateResponse.tariffs[0]
                _state.update {
                    _state.value.copy(
                        tariffState = _state.value.tariffState.copy(
                            tariffId = tariffInfo.tariffId,
                            tariffType = tariffInfo.tariffType
                        )
                    )
                }

                // A new tariff load keeps the current voucher code but passes null as scheduledAt,
                // whatever state.scheduledAt holds.
                val promoCode = _state.value.deliveryVoucherState.deliveryVoucher?.promoCode
                loadEstimationAndPrice(
                    pickUpLocation,
                    dropOffLocation,
                    tariffInfo.tariffId,
                    promoCode,
                    null
                )
            }
        }
    }

    /**
     * Order of start-up work: remote config, then the GPS location and camera, then connectivity
     * tracking. Each step launches its own coroutine, so none waits for the one before it.
     */
    init {
        spec?.startDropOffAddressTypeLabel
        loadStoriesAndMinPrice()
        requestCurrentUserLocation()
        registerNetworkStatusTracker()
    }

    /**
     * ETAs are cleared in every case, because they belong to the old roles. Only the new pick-up
     * gets a fresh ETA.
     */
    fun swapAddresses() = viewModelScope.launch {
        val pickupLocation = _state.value.addressesState.pickUpLocation
        val dropOffLocation = _state.value.addressesState.dropOffLocation
        _state.update {
            _state.value.copy(
                addressesState = _state.value.addressesState.copy(
                    pickUpLocation = dropOffLocation,
                    dropOffLocation = pickupLocation,
                    pickUpEta = null,
                    dropOffEta = null
                )
            )
        }

        // Both set: the new pick-up is the old drop-off, so its ETA loads, and the markers are
        // re-sent with the roles reversed.
        if (pickupLocation != null && dropOffLocation != null) {
            loadPickupEta(dropOffLocation.latitude, dropOffLocation.longitude)
            actionsChannel.send(
                SnoosendMainPageAction.AddPickUpAndDropOffLocations(
                    dropOffLocation.toLatitudeLongitude(),
                    pickupLocation.toLatitudeLongitude()
                )
            )
        } else if (pickupLocation == null) {
            // Only a drop-off was set: it is now the pick-up, so the drop-off marker is removed.
            // When neither is set, only the state copy happens.
            if (dropOffLocation != null) {
                loadPickupEta(dropOffLocation.latitude, dropOffLocation.longitude)
                actionsChannel.send(SnoosendMainPageAction.RemoveDropOffLocation)
            }
        } else {
            // Only a pick-up was set: it is now the drop-off, so its marker moves from the pick-up
            // role to the drop-off role.
            actionsChannel.send(SnoosendMainPageAction.RemovePickUpLocation)
            actionsChannel.send(SnoosendMainPageAction.AddDropOffLocation(pickupLocation.toLatitudeLongitude()))
        }
    }

    /**
     * The click is reported before the check, so incomplete attempts are counted too. A missing
     * address triggers a vibration instead of navigation.
     */
    fun enterDetailsClicked() {
        viewModelScope.launch {
            analyticsSender.send(DeliveryAnalytics.EnterDetailsButtonClickedEvent(userStore.userId))
            if (state.value.bothAddressesSelected) {
                navigateToDeliveryDetail()
            } else {
                actionsChannel.send(SnoosendMainPageAction.StartVibration)
            }
        }
    }

    fun onScheduleClicked() {
        viewModelScope.launch(exceptionHandler) {
            val spec = createScheduleScreenSpec()
            actionsChannel.send(SnoosendMainPageAction.NavigateToSchedulePickUpScreen(spec))
        }
    }

    /**
     * Returns the launched Job. Both branches run in the same order: analytics, then state and map
     * action. Only the pick-up branch goes on to load an ETA.
     */
    fun setDeliveryAddress(deliveryAddress: DeliveryAddress) = viewModelScope.launch {
        when (deliveryAddress.type) {
            AddressType.PICKUP -> {
                sendPickupLocationAdded(deliveryAddress, deliveryAddress.toLocation())
                setPickUpLocation(deliveryAddress.toLocation())
                loadPickupEta(deliveryAddress.toLocation().latitude, deliveryAddress.toLocation().longitude)
            }

            // Map-picked and saved drop-offs take the same path; the built addresses carry no ETA.
            AddressType.DROPOFF -> {
                sendDeliveryLocationAdded(deliveryAddress, deliveryAddress.toLocation())
                setDropOffLocation(deliveryAddress.toLocation())
            }
        }
    }

    /** A saved address becomes a location with its own coordinates and source. */
    private fun DeliveryAddress.toLocation(): DeliveryLocation = when (this) {
        is LocationDeliveryAddress -> deliveryLocation
        is UsedDeliveryAddress -> getUsedAddress().let { DeliveryLocation(it.address, it.lat, it.lng, locationSource) }
    }

    /**
     * Reloads the pick-up ETA for a location without changing the stored pick-up.
     */
    internal fun updatePickUpEta(location: DeliveryLocation) {
        loadPickupEta(location.latitude, location.longitude)
    }

    /**
     * Does what the PICKUP branch of setDeliveryAddress does, with the location supplied by the
     * caller, but loads no ETA. A caller that needs one uses updatePickUpEta.
     */
    internal suspend fun applyPickUpAddress(address: DeliveryAddress, location: DeliveryLocation) {
        sendPickupLocationAdded(address, location)
        setPickUpLocation(location)
    }

    /** The drop-off ETA only comes with a new estimate, so the one for the old drop-off is cleared. */
    internal fun updateDropOffEta(location: DeliveryLocation) {
        _state.update { _state.value.copy(addressesState = _state.value.addressesState.copy(dropOffEta = null)) }
    }

    /**
     * Drop-off counterpart of applyPickUpAddress, with the location supplied by the caller.
     */
    internal suspend fun applyDropOffAddress(address: DeliveryAddress, location: DeliveryLocation) {
        sendDeliveryLocationAdded(address, location)
        setDropOffLocation(location)
    }

    /**
     * Turns a map position into the pick-up address. Each call cancels the previous lookup, so
     * with fast camera moves only the last position is resolved.
     */
    fun getAddressByLocation(latLng: LatitudeLongitude) {
        addressJob?.cancel()
        // A failed lookup must not leave the pick-up field in its loading state
        val addressExceptionHandler = CoroutineExceptionHandler { _, _ ->
            _state.update {
                _state.value.copy(addressesState = _state.value.addressesState.copy(pickUpIsLoading = false))
            }
        }
        addressJob = viewModelScope.launch(addressExceptionHandler) {
            // Map moves never overwrite the pick-up once both points are set, and no lookup is
            // attempted offline.
            if (_state.value.addressesState.hasBothLocations || _state.value.noInternetConnection) return@launch

            // An invalid position clears the pick-up and leaves the field loading, so no address
            // is shown for it.
            if (!isValidCoordinates(latLng)) {
                _state.update {
                    _state.value.copy(
                        screenWasLoaded = true,
                        addressesState = _state.value.addressesState.copy(pickUpLocation = null, pickUpIsLoading = true),
                    )
                }
                return@launch
            }

            // The stored coordinates are the requested ones, not any returned by the lookup, and
            // the source is recorded as MAP.
            val locationAddress = mapUseCase.locate(latLng.latitude, latLng.longitude)
            _state.update {
                _state.value.copy(
                    screenWasLoaded = true,
                    addressesState = _state.value.addressesState.copy(
                        pickUpLocation = DeliveryLocation(
                            address = locationAddress.fullAddress,
                            latitude = latLng.latitude,
                            longitude = latLng.longitude,
                            source = LocationSource.MAP
                        ),
                        pickUpEta = null,
                        pickUpIsLoading = false,
                    ),
                )
            }
            loadPickupEta(latitude = latLng.latitude, longitude = latLng.longitude)

            // Read again because a drop-off can be set while locate suspends, even though the
            // entry check excluded that.
            if (_state.value.addressesState.hasBothLocations) {
                val dropOffLocation = _state.value.addressesState.dropOffLocation!!
                actionsChannel.send(
                    SnoosendMainPageAction.AddPickUpAndDropOffLocations(
                        latLng,
                        dropOffLocation.toLatitudeLongitude()
                    )
                )
            }
        }
    }

    /**
     * Only a resume coming from the loading flow asks for the user location again.
     */
    fun onResume(fromLoading: Boolean) {
        viewModelScope.launch {
            if (fromLoading) {
                requestCurrentUserLocation()
            }
        }
    }

    /**
     * The screen is told to stop location updates while it is paused.
     */
    fun onPause() {
        viewModelScope.launch {
            actionsChannel.send(SnoosendMainPageAction.UnsubscribeFromUserLocationChanges)
        }
    }

    /**
     * Needs a tariff and both addresses. A missing one throws at !!, which ends the coroutine
     * before any navigation action is sent. The voucher screen receives the current voucher, which
     * may be null.
     */
    fun onVoucherClicked() {
        viewModelScope.launch(exceptionHandler) {
            val currentVoucher = state.value.deliveryVoucherState.deliveryVoucher
            val tariffId = state.value.tariffState.tariffId!!
            val pickupAddress = state.value.addressesState.pickUpLocation!!.toLocationAddress()
            val dropoffAddress = state.value.addressesState.dropOffLocation!!.toLocationAddress()
            val spec = DeliveryVoucherSpec(
                requestKey = "delivery_voucher_request_key",
                voucher = currentVoucher,
                tariffId = tariffId,
                pickupLocation = pickupAddress,
                dropOffLocation = dropoffAddress
            )

            actionsChannel.send(SnoosendMainPageAction.NavigateToApplyDeliveryVoucherScreen(spec))
        }
    }

    /**
     * Only the promo code reaches the estimate. This method does not write the voucher into
     * deliveryVoucherState.
     */
    fun setDeliveryVoucher(deliveryVoucher: DeliveryVoucher) {
        viewModelScope.launch(exceptionHandler) {
            val pickUpLocation = _state.value.addressesState.pickUpLocation!!
            val dropOffLocation = _state.value.addressesState.dropOffLocation!!
            val tariffId = _state.value.tariffState.tariffId!!
            loadEstimationAndPrice(
                pickUpLocation,
                dropOffLocation,
                tariffId,
                deliveryVoucher.promoCode,
                _state.value.scheduledAt
            )
        }
    }

    /**
     * The !! checks run on the caller's thread, outside any coroutine, so a missing address throws
     * straight to the caller.
     */
    fun refreshTariffInfo() {
        val pickUpLocation = state.value.addressesState.pickUpLocation!!
        val dropOffLocation = _state.value.addressesState.dropOffLocation!!
        loadTariffInfo(pickUpLocation, dropOffLocation)
    }

    /**
     * Restarts the estimate with the new time and the current voucher code. This method does not
     * write the time into state.scheduledAt.
     */
    fun updateScheduledTime(scheduledTime: String?) {
        viewModelScope.launch(exceptionHandler) {
            val pickUpLocation = _state.value.addressesState.pickUpLocation!!
            val dropOffLocation = _state.value.addressesState.dropOffLocation!!
            val tariffId = _state.value.tariffState.tariffId!!
            loadEstimationAndPrice(
                pickUpLocation,
                dropOffLocation,
                tariffId,
                _state.value.deliveryVoucherState.deliveryVoucher?.promoCode,
                scheduledTime
            )
        }
    }

    /**
     * Ignored once both points are set. Otherwise the pick-up is cleared and marked loading until
     * getAddressByLocation fills it again.
     */
    fun clearPickUpLocation() {
        val hasBothLocations = _state.value.addressesState.hasBothLocations
        if (!hasBothLocations) {
            _state.update {
                _state.value.copy(addressesState = _state.value.addressesState.copy(pickUpLocation = null, pickUpEta = null, pickUpIsLoading = true))
            }
        }
    }

    fun hideDisclaimer() {
        _state.update { _state.value.copy(showDisclaimer = false) }
    }

    companion object
}
