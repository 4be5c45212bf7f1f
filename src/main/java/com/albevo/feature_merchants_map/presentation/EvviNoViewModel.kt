/*
 * Drives a merchants map screen: it reads its starting arguments from the SavedStateHandle, keeps
 * the map state in MutableStateFlows and sends one-off UI commands (camera moves, navigation,
 * permission requests) through a buffered channel exposed as eventsFlow. Camera bounds, applied
 * filters, the delivery tab, the permission answer and location availability are combined into a
 * debounced loadFlow. Each emission of loadFlow runs onLoadPlaces, which fetches merchants through
 * one of three repository calls chosen by feature flags and then updates the merchant list, the
 * selected food court and the bottom sheet state. No load happens until moveCamera has supplied
 * bounds, onPermissionProcessed has stored an answer and onLocationChanged has marked a location
 * as available.
 */
package com.albevo.feature_merchants_map.presentation

import android.content.Context
import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import places.PlaceAddress
import app.base.viewmodel.BaseViewModel
import app.cart.CartAction
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.core.merchant.ui.availableTabs
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.FiltersLauncher
import com.calleria.core.merchant.ui.filter.FiltersResult
import com.calleria.core.merchant.ui.filter.widgets.FastFilterType
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.toDeliveryType
import com.calleria.core.merchant.ui.toTab
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.ui.ResourceHolder
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.dpToPxInt
import com.calleria.utils.model.LatitudeLongitude
import com.calleria.utils.nullIfEmpty
import com.calleria.utils.toLatLng
import com.calleria.utils.toLocation
import com.calleria.utils.unsafeLazy
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.BoundingBox
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.Coordinates
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_merchants_map.R
import com.albevo.feature_merchants_map.presentation.cart.CartController
import com.albevo.feature_merchants_map.presentation.cart.CartManager
import com.albevo.feature_merchants_map.presentation.cart.MapProductListenerDelegate
import com.albevo.feature_merchants_map.presentation.list.MerchantsListLauncher
import com.albevo.feature_merchants_map.presentation.map.MapBottomState
import com.albevo.feature_merchants_map.presentation.map.MapCluster
import com.albevo.feature_merchants_map.presentation.map.MapController
import com.albevo.feature_merchants_map.presentation.map.MerchantsType
import com.albevo.feature_merchants_map.presentation.map.toLatitudeLongitude
import app.featureflags3.EvviNoImprovementsState
import app.featureflags3.TaldeTecImprovementsState
import app.featureflags3.TaldeTecMapState
import app.featureflags3.TaldeTecOrderFlowState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import app.injection.ShopFacade
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize
import location.LocationRepository
import evvino.domain.EvviNoRepository
import foodcourt.model.MerchantPlace
import mapevents.MapClusterClickedEvent
import mapevents.MapMerchantClickedEvent
import mapevents.MapOpenedEvent
import merchants.map.mapping.MerchantPlacesMapper
import merchants.map.mapping.EvviNoFilterMapper
import app.analytics.di.MerchantPageEventSender
import app.result2.Result2
import sensor.RotationVectorSensor
import unnamed.isLocationServiceable

/**
 * Implements CartController by passing every cart operation to a CartManager, using the delivery
 * type of the current tab; the rest of the class manages map, food court and bottom sheet state.
 */
@OptIn(FlowPreview::class)
class EvviNoViewModel(
    savedStateHandle: SavedStateHandle,
    private val cartUseCase: CartUseCase,
    private val evviNoUseCase: EvviNoRepository,
    private val clusterItemMapper: MerchantPlacesMapper,
    private val locationRepository: LocationRepository,
    private val merchantUseCase: MerchantUseCase,
    private val mapUseCase: ShopFacade,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    internal val filtersMapper: EvviNoFilterMapper,
    private val userStore: UserStore,
    val featureManager: FeatureManager,
    private val analyticsSender: AnalyticsSender,
    private val merchantPageEventSender: MerchantPageEventSender,
    val rotationVectorSensor: RotationVectorSensor,
    checkAddToSingleCartUseCase: CartStateUseCase,
) : BaseViewModel(), CartController {

    /**
     * Navigation arguments are read from the SavedStateHandle under the keys in the companion
     * object; categoryId and searchTerm are copied into every EvviNoFilters built by buildFilters.
     */
    private val categoryId: Int by RequiredSavedArgumentDelegate(savedStateHandle, CATEGORY_ID)
    private val searchTerm: String? by OptionalArgumentDelegate(savedStateHandle, SEARCH_TERM)
    /**
     * fastFilter seeds both the initial filter state (createFilterState) and the initial delivery
     * tab (selectedDeliveryTab).
     */
    private val fastFilter: FastFilterStatuses by RequiredSavedArgumentDelegate(savedStateHandle, FAST_FILTERS)
    private val sourceType: String? by OptionalArgumentDelegate(savedStateHandle, SOURCE_TYPE)
    private val useTaldeTec: Boolean by RequiredSavedArgumentDelegate(savedStateHandle, USE_DRIVE_THRU)
    private val tags: FilterTagItems by RequiredSavedArgumentDelegate(savedStateHandle, TAGS)
    /**
     * Sent with load parameters only until a load that carries it has finished, after which
     * targetFoodCourtUsed stops it from being sent again.
     */
    private val targetFoodCourtId: String? by OptionalArgumentDelegate(savedStateHandle, TARGET_FOOD_COURT_ID)

    /**
     * Feature flags are read once, on first access, so a flag that changes while this ViewModel is
     * alive has no effect on it.
     */
    val isEvviNoImprovementsEnabled: Boolean by unsafeLazy {
        featureManager.getFeature<EvviNoImprovementsState>().isEnabled
    }
    private val isTaldeTecMapEnabled: Boolean by unsafeLazy {
        featureManager.getFeature<TaldeTecMapState>().isEnabled
    }
    private val isTaldeTecImprovementsEnabled: Boolean by unsafeLazy {
        featureManager.getFeature<TaldeTecImprovementsState>().isEnabled
    }
    /**
     * Built on first access from the fastFilter and tags arguments; after that it changes only in
     * onFiltersApplied.
     */
    private val filtersState: MutableStateFlow<AppliedFilters> by lazy {
        MutableStateFlow(createFilterState())
    }
    /**
     * Needs both the feature flag and the useTaldeTec argument; when false, buildFilters always
     * sends TAKEAWAY and no delivery tabs are offered.
     */
    private val isTaldeTecOrderFlowEnabled: Boolean by unsafeLazy {
        featureManager.getFeature<TaldeTecOrderFlowState>().isEnabled && useTaldeTec
    }

    /**
     * Set only by applyLocationAndAddress; until then getLocationOrDefault falls back to the
     * repository's stored location.
     */
    private var lastLocation: Location? = null
    /**
     * Lets onLocationChanged move the camera once; applyLocationAndAddress resets it so that a
     * newly chosen address moves the camera again.
     */
    private var cameraAnimated = false
    private var loadPlacesJob: Job? = null
    private var merchantSelectJob: Job? = null
    private var selectLocationJob: Job? = null
    private var topAddressJob: Job? = null
    /**
     * Set by onFiltersApplied so that the next fitCamera leaves the user's location out of the
     * points it fits.
     */
    private var pendingFitCamera = false

    /**
     * Written by the load coroutine on Dispatchers.IO and read when loadFlow builds its
     * parameters, so a write must be visible across threads.
     */
    @Volatile
    private var targetFoodCourtUsed = false

    /**
     * Raw bottom sheet state; the UI reads mapBottomActualState, which hides Idle while a food
     * court is open.
     */
    private val mapBottomState = MutableStateFlow<MapBottomState>(MapBottomState.Hidden)
    private val merchants = MutableStateFlow<List<EvviNoItem>>(emptyList())
    /**
     * When non-null, only merchants of this food court are shown and an Idle bottom sheet is
     * hidden.
     */
    internal val foodCourt = MutableStateFlow<EvviNoItem.FoodCourtInfo?>(null)
    private val selectedMerchant = MutableStateFlow<EvviNoItem?>(null)

    // Merchants shown on the map: limited to the selected food court, with the selected merchant marked
    val actualMerchantsFlow: StateFlow<List<EvviNoItem>> =
        combine(merchants, foodCourt, selectedMerchant) { items, selectedFoodCourt, selected ->
            val visibleItems = if (selectedFoodCourt != null) {
                // For example, with merchants in food courts A and B and A selected, only A's
                // merchants are kept; merchants with no food court are dropped.
                items.filter { it.foodCourtInfo?.id == selectedFoodCourt.id }
            } else {
                items
            }
            // withSelection returns the same instance when the flag already matches, so only items
            // whose selection changed are copied.
            visibleItems.map { withSelection(it, selected != null && it.id == selected.id) }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Holds the serviceable location (or the fallback) chosen by onLocationChanged, or the raw GPS
     * fix set by onLocationButtonClicked; it is used as the user position in fetches, camera fits
     * and list launchers.
     */
    val userLatLng = MutableStateFlow<Location?>(null)

    /**
     * For example, Idle while foodCourt is set becomes Hidden, while MerchantSelected is passed
     * through unchanged.
     */
    val mapBottomActualState: StateFlow<MapBottomState> =
        combine(mapBottomState, foodCourt) { state, selectedFoodCourt ->
            if (selectedFoodCourt != null && state is MapBottomState.Idle) MapBottomState.Hidden else state
        }.stateIn(viewModelScope, SharingStarted.Eagerly, MapBottomState.Hidden)

    val filtersCount: StateFlow<Int> =
        filtersState
            .map { filtersMapper.countActiveFilters(it.evviNoFilters) }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * Used only in select-location mode: set to Loading when the map starts moving and to Success
     * once the address under the map center has been resolved.
     */
    val productLoadState = MutableStateFlow<Result2<SelectedAddress>>(Result2.Loading)
    private val mapCoordinateBounds = MutableStateFlow<BoundingBox?>(null)
    /**
     * Null means no permission answer yet; loadFlow emits nothing until it is non-null.
     */
    private val permissionGrantedFlow = MutableStateFlow<Boolean?>(null)
    /**
     * Set true by onLocationChanged; applyLocationAndAddress sets it false right before calling
     * onLocationChanged, which sets it true again.
     */
    private val locationAvailable = MutableStateFlow(false)
    private val locationMode = MutableStateFlow(LocationMode.STATIC)

    /**
     * Buffered so sendEvent seldom suspends; receiveAsFlow hands each event to a single collector,
     * so events are not replayed to new collectors.
     */
    private val eventChannel = Channel<EvviNoEvent>(Channel.BUFFERED)
    val eventsFlow: Flow<EvviNoEvent> = eventChannel.receiveAsFlow()

    /**
     * Every write made by this class passes through orderTabOf, so the DELIVERY tab is stored as
     * TAKEAWAY.
     */
    val selectedDeliveryOptionsTab = MutableStateFlow(selectedDeliveryTab())

    /**
     * Empty unless the order flow flag and the useTaldeTec argument are both on.
     */
    val deliveryOptionsTabs: List<DeliveryOptionsTab> by unsafeLazy {
        if (isTaldeTecOrderFlowEnabled) availableTabs(false) else emptyList()
    }

    val mapCenter = MutableStateFlow<LatitudeLongitude?>(null)

    private val cartHelper = CartManager(analyticsSender, cartUseCase, checkAddToSingleCartUseCase, userStore)

    /**
     * Starts from the saved delivery address, or null when there is none; later set by
     * applyLocationAndAddress or by reverse geocoding in LIVE mode.
     */
    val topAddress = MutableStateFlow(
        userStore.deliveryAddress?.let { address -> getAddressName(address) }
    )

    /**
     * The delegate reads the cart items and whether a food court is open through lambdas, so it
     * always sees current values, and it shares this ViewModel's event channel and scope.
     */
    val productListenerDelegate = MapProductListenerDelegate(
        this,
        { cartItems.value ?: emptyList() },
        { foodCourt.value != null },
        eventChannel,
        viewModelScope,
        merchantPageEventSender
    )

    /**
     * Makes fitCamera run once per arming; it starts armed and is re-armed by a new address, by
     * applied filters and by the location button.
     */
    private var initialFitPending = true

    /**
     * Ordinals of the fast filters offered on the map; MapFilteringStrategy keeps only filter
     * chips whose id is in this set.
     */
    private val mapFilterIds = setOf(
        FastFilterType.FAVOURITE.ordinal,
        FastFilterType.PROMO.ordinal,
        FastFilterType.TOP_RATED.ordinal,
        FastFilterType.PREMIUM_PRICE.ordinal,
        FastFilterType.NORMAL_PRICE.ordinal,
        FastFilterType.CHEAP_PRICE.ordinal,
    )

    /**
     * Emits only when bounds exist, a permission answer is stored and a location is available; the
     * 100 ms debounce merges bursts, such as a camera move together with a filter change, into one
     * load.
     */
    private val loadFlow: Flow<LoadFlowParams> =
        combineTransform(
            mapCoordinateBounds,
            filtersState,
            selectedDeliveryOptionsTab,
            permissionGrantedFlow,
            locationAvailable
        ) { boundaries, filters, tab, granted, hasLocation ->
            if (boundaries != null && granted != null && hasLocation) {
                emit(
                    LoadFlowParams(
                        boundaries,
                        granted,
                        filters,
                        tab,
                        targetFoodCourtId?.takeIf { !targetFoodCourtUsed }
                    )
                )
            }
        }.debounce(100L)

    val cartItems: LiveData<List<MenuData>>
        get() = cartHelper.cartState

    /**
     * Starts the rotation sensor only when the improvements flag is on; onCleared stops it under
     * the same check.
     */
    init {
        if (isEvviNoImprovementsEnabled) {
            rotationVectorSensor.startListening()
        }
        sendMapOpenedEvent()

        viewModelScope.launch(Dispatchers.IO) {
            // Each emission starts a new load in onLoadPlaces, which cancels the load before it.
            launch { loadFlow.collect { onLoadPlaces(it) } }
            // A StateFlow emits its current value on collection, so this also clears foodCourt
            // once at start; later every tab change closes the open food court.
            launch { selectedDeliveryOptionsTab.collect { foodCourt.value = null } }
        }
        viewModelScope.launch {
            // On each cart change, the delivery fee config is updated for the merchant shown in a
            // Loaded bottom sheet, if there is one.
            cartUseCase.observeCartChanges().collect {
                (mapBottomActualState.value as? MapBottomState.MerchantSelected.Loaded)
                    ?.merchant
                    ?.let(::notifyMerchantChanged)
            }
        }
    }

    /**
     * Prefers the location of the last chosen address over the repository's stored location.
     */
    private fun getLocationOrDefault(): Location {
        return lastLocation ?: locationRepository.getStoredLocation()
    }

    /**
     * initialFitPending is consumed before any early return, so a skipped fit is not retried.
     * Example: two merchants, two nearest points, a known user location and no pending filter fit
     * give three points fitted with 80 dp padding.
     */
    private fun fitCamera(locations: List<Coordinates>) {
        if (!initialFitPending) return
        val includeUserLocation = !pendingFitCamera
        initialFitPending = false
        pendingFitCamera = false
        if (foodCourt.value != null) return
        if (locations.isEmpty()) return
        // Fitting the camera only makes sense for a few merchants
        if (merchants.value.size > 3) return
        val points = locations.mapTo(ArrayList()) { it.toLatitudeLongitude() }
        val userLocation = userLatLng.value
        if (includeUserLocation && userLocation != null) {
            points.add(userLocation.toLatLng())
        }
        sendEvent(EvviNoEvent.ShowMarkers(points, 80.dpToPxInt()))
    }

    /**
     * With the improvements flag on this only tells the UI the location is unserviceable.
     * Otherwise it cancels loading and selection, clears the merchants and switches to
     * SelectLocation, where moveCamera resolves addresses instead of loading merchants.
     */
    private fun startSelectLocation(location: Location) {
        if (isEvviNoImprovementsEnabled) {
            sendEvent(EvviNoEvent.ShowUnserviceableLocation)
            return
        }
        loadPlacesJob?.cancel()
        merchantSelectJob?.cancel()
        mapCenter.value?.let { loadSelectLocationAddress(it) }
        merchants.value = emptyList()
        mapBottomState.update { MapBottomState.SelectLocation(location) }
    }

    private fun isSelectLocationState(): Boolean {
        return mapBottomState.value is MapBottomState.SelectLocation
    }

    /**
     * Cancels the previous lookup so that only the address for the latest map center reaches
     * productLoadState.
     */
    private fun loadSelectLocationAddress(latLng: LatitudeLongitude) {
        selectLocationJob?.cancel()
        selectLocationJob = viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            val placeAddress = mapUseCase.locate(latLng.latitude, latLng.longitude)
            productLoadState.update {
                Result2.Success(SelectedAddress(isLocationServiceable(latLng), placeAddress))
            }
        }
    }

    /**
     * Maps DELIVERY to TAKEAWAY and leaves every other tab unchanged.
     */
    private fun orderTabOf(tab: DeliveryOptionsTab): DeliveryOptionsTab {
        return when (tab) {
            DeliveryOptionsTab.DELIVERY -> DeliveryOptionsTab.TAKEAWAY
            else -> tab
        }
    }

    private fun setFoodCourtSelected(foodCourtInfo: EvviNoItem.FoodCourtInfo) {
        analyticsSender.send(
            MapClusterClickedEvent(AnalyticsConstants.Events.MapClusterClicked.SourceType.FOOD_COURT)
        )
        foodCourt.value = foodCourtInfo
    }

    /**
     * Cancels any running load so that only the newest parameters write results; the whole load
     * runs on Dispatchers.IO, and its exceptions are printed rather than passed on.
     */
    internal fun onLoadPlaces(params: LoadFlowParams) {
        loadPlacesJob?.cancel()
        loadPlacesJob = viewModelScope.launch(
            Dispatchers.IO + CoroutineExceptionHandler { _, t -> t.printStackTrace() }
        ) {
            val filters = buildFilters(params.filters, params.selectedTab, params.targetFoodCourtId)
            // Captured before the fetch, so items are marked by the selection at the start of the
            // load; the check before the last step catches a change during the fetch.
            val selected = selectedMerchant.value
            val isSelected: (MerchantPlace) -> Boolean = { place ->
                selected != null && place.id == selected.id
            }
            var locations: List<Coordinates>? = null
            // Only the nearby fetch returns topNearestPoints, so the camera fit happens only when
            // the TaldeTec map flag is on.
            val items: List<EvviNoItem> = if (isTaldeTecMapEnabled) {
                val userLocation = userLatLng.value
                val response = evviNoUseCase.fetchMerchantsNearby(
                    params.boundaries,
                    filters,
                    userLocation?.let { Coordinates(it.latitude, it.longitude) }
                )
                locations = response.topNearestPoints
                clusterItemMapper.toPlaceItems(response, isSelected)
            } else if (isEvviNoImprovementsEnabled) {
                evviNoUseCase.fetchMerchantsPage(params.boundaries, filters)
                    .map { clusterItemMapper.toPlaceItem(it, isSelected(it)) }
            } else {
                evviNoUseCase.fetchMerchants(params.boundaries, filters)
                    .map { clusterItemMapper.toPlaceItem(it, isSelected(it)) }
            }
            merchants.update { items }

            // An explicit target food court takes precedence over the one already open, so the
            // target is opened even if another was selected.
            val foodCourtId = params.targetFoodCourtId ?: foodCourt.value?.id
            if (foodCourtId != null) {
                selectFoodCourt(items, foodCourtId)
            }
            // On the first load with a target, it is marked as used and its merchants are fitted
            // with refreshMerchants instead of fitCamera.
            if (params.targetFoodCourtId != null) {
                targetFoodCourtUsed = true
                refreshMerchants()
            } else {
                locations?.let { withContext(Dispatchers.Main) { fitCamera(it) } }
            }
            // While a food court is open the bottom state is left as it is.
            if (foodCourt.value != null) return@launch
            if (selected == null) {
                // compareAndSet retries if the state changed while the Idle state was being
                // computed, so the Idle state written is built from the merchant list just loaded.
                while (true) {
                    val current = mapBottomState.value
                    if (mapBottomState.compareAndSet(current, getMapBottomIdleState())) return@launch
                }
            }
            // The merchant selected before the load is re-opened if it is still selected;
            // updateToMerchantSelectedState returns early if that same merchant is already the
            // selected bottom state.
            if (selectedMerchant.value?.id != selected.id) return@launch
            updateToMerchantSelectedState(selected.id, selected.location)
        }
    }

    private fun withSelection(item: EvviNoItem, selected: Boolean): EvviNoItem {
        if (item.isSelected == selected) return item
        return item.copy(isSelected = selected)
    }

    /**
     * Launched so callers never suspend; events keep the order of their launches only while the
     * buffer has room.
     */
    private fun sendEvent(event: EvviNoEvent) {
        viewModelScope.launch {
            eventChannel.send(event)
        }
    }

    private fun sendMapOpenedEvent() {
        sourceType?.nullIfEmpty()?.let { analyticsSender.send(MapOpenedEvent(it)) }
    }

    /**
     * Converts the filter screen result into EvviNoFilters, using the order type of the given tab,
     * and keeps the selected tags for the next filter screen.
     */
    private fun createAppliedFilters(result: FiltersResult, tab: DeliveryOptionsTab): AppliedFilters {
        return AppliedFilters(filtersMapper.toEvviNoFilters(result, tab.toOrderType()), result.selectedTags)
    }

    /**
     * The default zoom is the same as getMapZoom; render uses 19.5 for a closer view.
     */
    private fun moveCameraTo(latLng: LatitudeLongitude, zoom: Float = 16.5F) {
        sendEvent(EvviNoEvent.MoveCamera(latLng, zoom))
    }

    private fun setDeliveryTab(tab: DeliveryOptionsTab) {
        selectedDeliveryOptionsTab.value = orderTabOf(tab)
    }

    /**
     * The same compareAndSet loop as in onLoadPlaces, run on the main scope.
     */
    private fun setMapBottomStateToIdle() {
        viewModelScope.launch {
            while (true) {
                val current = mapBottomState.value
                if (mapBottomState.compareAndSet(current, getMapBottomIdleState())) return@launch
            }
        }
    }

    /**
     * A null location counts as not serviceable.
     */
    private fun isServiceable(location: Location?): Boolean {
        return location?.toLatLng()?.let(::isLocationServiceable) ?: false
    }

    /**
     * Only DRIVE_THRU maps to its own order type; every other tab becomes TAKEAWAY.
     */
    private fun DeliveryOptionsTab.toOrderType(): EvviNoFilters.OrderType {
        return when (this) {
            DeliveryOptionsTab.DRIVE_THRU -> EvviNoFilters.OrderType.DRIVE_THRU
            else -> EvviNoFilters.OrderType.TAKEAWAY
        }
    }

    private fun getPlaceAddressName(placeAddress: PlaceAddress): TopAddress {
        return TopAddress(placeAddress.fullAddress)
    }

    private fun getAddressName(address: Address): TopAddress {
        return TopAddress(address.fullAddress)
    }

    /**
     * Switches to STATIC mode, re-arms the camera move and fit and stores the location so
     * getLocationOrDefault returns it; onLocationChanged then moves the camera because
     * cameraAnimated was reset.
     */
    private fun applyLocationAndAddress(location: Location, name: TopAddress?) {
        locationMode.value = LocationMode.STATIC
        topAddress.update { name }
        cameraAnimated = false
        initialFitPending = true
        lastLocation = location
        locationAvailable.value = false
        onLocationChanged(location)
    }

    /**
     * Passes the current filters and tags so that the filter screen opens with them applied,
     * limited to the map's chips by MapFilteringStrategy.
     */
    private fun createFiltersLauncher(): FiltersLauncher {
        return FiltersLauncher(
            categoryId,
            filtersMapper.toFastFilterStatuses(
                filtersState.value.evviNoFilters,
                selectedDeliveryOptionsTab.value
            ),
            filtersState.value.appliedTagItems,
            includeFilterAction = MapFilteringStrategy(mapFilterIds),
        )
    }

    /**
     * Prefers fresh info from the loaded items. If the food court is missing from them, the
     * current info is kept, with count set to 0 when any filter is active; with no current info,
     * foodCourt becomes null.
     */
    private fun selectFoodCourt(items: List<EvviNoItem>, foodCourtId: String) {
        val found = items.firstOrNull { it.foodCourtInfo?.id == foodCourtId }?.foodCourtInfo
        val newValue = found ?: foodCourt.value?.let { current ->
            if (filtersCount.value <= 0) current else current.copy(count = 0)
        }
        foodCourt.update { newValue }
    }

    /**
     * Only tags marked selected in the argument start as applied.
     */
    private fun createFilterState(): AppliedFilters {
        val result = FiltersResult(
            fastFilter,
            tags.items.filter { it.isSelected },
        )
        return createAppliedFilters(result, selectedDeliveryTab())
    }

    /**
     * Does nothing if that merchant is already selected. Cached details are used first; Loading is
     * shown only when the details must be fetched by id.
     */
    private fun updateToMerchantSelectedState(
        merchantId: Int,
        location: LatitudeLongitude,
        sendAnalytics: Boolean = false
    ) {
        val selectedState = mapBottomState.value as? MapBottomState.MerchantSelected
        if (selectedState != null && selectedState.merchantId == merchantId) return
        merchantSelectJob?.cancel()
        merchantSelectJob = viewModelScope.launch(launchContext) {
            var details = merchantUseCase.getLocalMerchantDetail(merchantId)
            if (details == null) {
                mapBottomState.update { MapBottomState.MerchantSelected.Loading(merchantId, location) }
                details = merchantUseCase.getMerchantDetailById(merchantId)
            }
            if (sendAnalytics) {
                analyticsSender.send(MapMerchantClickedEvent(details.merchant))
            }
            mapBottomState.update {
                MapBottomState.MerchantSelected.Loaded(
                    details.merchant,
                    details.menu.firstOrNull()?.data ?: emptyList()
                )
            }
        }
    }

    /**
     * For example, a DELIVERY fast filter yields the TAKEAWAY tab.
     */
    private fun selectedDeliveryTab(): DeliveryOptionsTab {
        return orderTabOf(fastFilter.deliveryType.toTab())
    }

    /**
     * Used only in LIVE mode; the newest lookup cancels the older one, and lookup failures are
     * ignored so the previous address stays.
     */
    private fun updateTopAddressFromUserLiveLocation(location: Location) {
        topAddressJob?.cancel()
        topAddressJob = viewModelScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
            val placeAddress = mapUseCase.locate(location.latitude, location.longitude)
            topAddress.update { TopAddress(placeAddress.fullAddress) }
        }
    }

    /**
     * showSeeAll needs the improvements flag and 1 to 50 merchants: 0 or 51 merchants give false,
     * 50 gives true.
     */
    private suspend fun getMapBottomIdleState(): MapBottomState = withContext(Dispatchers.Default) {
        MapBottomState.Idle(
            merchants.value.size,
            getCategoryType(),
            isTaldeTecImprovementsEnabled && merchants.value.size in 1..50
        )
    }

    /**
     * Fits the camera to the merchants of the open food court with 56 dp padding; it does nothing
     * when no food court is open or none of its merchants are loaded.
     */
    private fun refreshMerchants() {
        val currentFoodCourt = foodCourt.value ?: return
        val merchantLocations = merchants.value.filter { it.foodCourtInfo?.id == currentFoodCourt.id }.map { it.location }
        if (merchantLocations.isEmpty()) return
        sendEvent(
            EvviNoEvent.ShowMarkers(
                merchantLocations,
                56.dpToPxInt()
            )
        )
    }

    /**
     * The order type is forced to TAKEAWAY unless the order flow is enabled; the target food court
     * id is null unless given.
     */
    private fun buildFilters(
        filters: AppliedFilters,
        tab: DeliveryOptionsTab,
        foodCourtId: String? = null
    ): EvviNoFilters {
        return filters.evviNoFilters.copy(
            orderType = if (isTaldeTecOrderFlowEnabled) tab.toOrderType() else EvviNoFilters.OrderType.TAKEAWAY,
            categoryId = categoryId,
            searchTerm = searchTerm,
            targetFoodCourtId = foodCourtId
        )
    }

    /**
     * Examples: [] gives ALL, [FOOD, FOOD] gives FOOD, two items of the same non-food type give
     * NON_FOOD, and mixed types give ALL.
     */
    private fun getCategoryType(): MerchantsType {
        return if (merchants.value.isEmpty()) {
            MerchantsType.ALL
        } else {
            val firstType = merchants.value.firstOrNull()?.categoryType
            val sameType = merchants.value.all { it.categoryType == firstType }

            when {
                sameType && firstType == CategoryType.FOOD -> MerchantsType.FOOD
                sameType && firstType != CategoryType.FOOD -> MerchantsType.NON_FOOD
                else -> MerchantsType.ALL
            }
        }
    }

    /**
     * If the cart belongs to another merchant the config is left unchanged; with no cart merchant
     * it is cleared.
     */
    override fun notifyMerchantChanged(merchant: Merchant) {
        val cartMerchantId = cartUseCase.merchantId
        if (cartMerchantId != null) {
            if (merchant.id == cartMerchantId) {
                deliveryConfigUseCase.updateConfig(merchant.deliveryFeeConfig)
            }
        } else {
            deliveryConfigUseCase.updateConfig(null)
        }
    }

    /**
     * An unserviceable fix is replaced by the last chosen or stored location, but the LIVE address
     * lookup still uses the raw fix.
     */
    fun onLocationChanged(location: Location) {
        locationAvailable.value = true
        val serviceableLocation =
            if (isLocationServiceable(location.toLatLng())) {
                location
            } else {
                getLocationOrDefault()
            }
        userLatLng.value = serviceableLocation
        if (!cameraAnimated) {
            moveCameraTo(serviceableLocation.toLatLng())
            cameraAnimated = true
        }
        if (locationMode.value == LocationMode.LIVE) {
            updateTopAddressFromUserLiveLocation(location)
        }
    }

    /**
     * Does nothing until a user location is known.
     */
    fun showMapOverlay(context: Context, mapHolder: MapController) {
        val location = userLatLng.value ?: return
        mapHolder.updateLocation(location, context)
    }

    fun mapPlaceholder(): LatitudeLongitude {
        return getLocationOrDefault().toLatLng()
    }

    /**
     * A food court cluster opens that food court and fits its merchants; any other cluster fits
     * its items with 56 dp padding.
     */
    fun observeMapState(cluster: MapCluster<EvviNoItem>) {
        val foodCourtInfo = cluster.foodCourtInfo
        if (foodCourtInfo != null) {
            setFoodCourtSelected(foodCourtInfo)
            refreshMerchants()
            return
        }
        sendEvent(
            EvviNoEvent.ShowMarkers(
                cluster.items.map { it.location },
                56.dpToPxInt()
            )
        )
    }

    /**
     * Takes the delivery type from the current tab rather than from a parameter.
     */
    override fun addItemDirectly(
        item: MenuData,
        merchant: Merchant,
        simpleSize: String?,
        number: Int?
    ) {
        cartHelper.addItem(item, merchant, deliveryType, simpleSize, number)
    }

    override fun addItemToCart(
        item: MenuData,
        merchant: Merchant,
        deliveryType: DeliveryType,
        dollar: String?,
        simpleSize: Int?
    ) {
        cartHelper.addItem(item, merchant, deliveryType, dollar, simpleSize)
    }

    /**
     * The same tab is ignored. Choosing DELIVERY while TAKEAWAY is selected still runs, because
     * the check compares before orderTabOf maps the tab.
     */
    fun selectDeliveryOptions(tab: DeliveryOptionsTab) {
        if (tab == selectedDeliveryOptionsTab.value) return
        setDeliveryTab(tab)
        foodCourt.value = null
    }

    /**
     * Does nothing if no delivery address is saved.
     */
    fun onAddressSelectionAdded() {
        viewModelScope.launch {
            val selectedAddress = userStore.deliveryAddress ?: return@launch
            applyLocationAndAddress(
                location = selectedAddress.location.toLocation(),
                name = getAddressName(selectedAddress)
            )
        }
    }

    /**
     * Acts only when a merchant's details are Loaded; Loading and other states are left as they
     * are.
     */
    fun onBackPressed() {
        if (mapBottomState.value !is MapBottomState.MerchantSelected.Loaded) return
        selectedMerchant.value = null
        merchantSelectJob?.cancel()
        setMapBottomStateToIdle()
    }

    /**
     * Needs the Idle state and at least one visible merchant with a branchId; it opens the list of
     * those merchants with the count label of the Idle state.
     */
    fun onRetry() {
        val idle = mapBottomActualState.value as? MapBottomState.Idle ?: return
        val merchantSlugs = actualMerchantsFlow.value.mapNotNull { it.branchId }
        if (merchantSlugs.isEmpty()) return
        val type = MerchantsListLauncher.Type.MerchantsList(
            merchantSlugs,
            getMarkerLabel(idle)
        )
        val deliveryType = selectedDeliveryOptionsTab.value.toDeliveryType()
        val latLng = userLatLng.value?.toLatLng()
        val launcher = MerchantsListLauncher(latLng, deliveryType, type)
        sendEvent(EvviNoEvent.NavigateToMerchantsList(launcher))
    }

    /**
     * Arms a fit that leaves the user location out. The tab comes from the filter's delivery type,
     * and a tab change closes the food court; both state writes feed loadFlow, whose debounce
     * merges them.
     */
    fun onFiltersApplied(filtersResult: FiltersResult) {
        initialFitPending = true
        pendingFitCamera = true
        val selectedTab = filtersResult.filter.deliveryType.toTab()
        filtersState.update {
            AppliedFilters(
                filtersMapper.toEvviNoFilters(filtersResult, selectedTab.toOrderType()),
                filtersResult.selectedTags
            )
        }
        if (selectedDeliveryOptionsTab.value != selectedTab) {
            foodCourt.value = null
        }
        setDeliveryTab(selectedTab)
    }

    /**
     * The count passed to the string resource is the merchant count of the Idle state.
     */
    fun getMarkerLabel(state: MapBottomState.Idle): ResourceHolder.Parcelable<CharSequence> {
        val resId = when (state.merchantsType) {
            MerchantsType.FOOD -> R.string.merchants_map_food_places_count
            MerchantsType.NON_FOOD -> R.string.merchants_map_shops_count
            MerchantsType.ALL -> R.string.merchants_map_places_count
        }
        return ResourceHolder.StrRes(resId, state.merchantsCount)
    }

    fun onSearchClicked() {
        sendEvent(EvviNoEvent.ClearSearch)
    }

    /**
     * Shows the current location only after permission was granted, in LIVE mode, and when the
     * location is serviceable.
     */
    fun onResume() {
        viewModelScope.launch {
            if (permissionGrantedFlow.value != true) return@launch
            if (locationMode.value != LocationMode.STATIC) {
                if (isServiceable(userLatLng.value)) {
                    eventChannel.send(EvviNoEvent.ShowCurrentLocation)
                }
            }
        }
    }

    fun onAddressSelected(address: Address) {
        applyLocationAndAddress(address.location.toLocation(), getAddressName(address))
    }

    /**
     * In select-location mode this only moves to the GPS fix. Without permission it asks for it.
     * Otherwise a serviceable fix switches to LIVE mode, an unserviceable one starts location
     * selection, and with no fix the camera returns to the last user location.
     */
    fun onLocationButtonClicked() {
        viewModelScope.launch {
            if (mapBottomState.value is MapBottomState.SelectLocation) {
                locationRepository.getLocationFromGps()?.toLatLng()?.let { moveCameraTo(it) }
                return@launch
            }
            if (permissionGrantedFlow.value != true) {
                sendEvent(EvviNoEvent.RequestLocationPermission)
                return@launch
            }
            val location = locationRepository.getLocationFromGps()
            if (location != null) {
                initialFitPending = true
                moveCameraTo(location.toLatLng())
                if (!isLocationServiceable(location.toLatLng())) {
                    startSelectLocation(location)
                } else {
                    locationMode.value = LocationMode.LIVE
                    userLatLng.value = location
                }
            } else {
                userLatLng.value?.let { current ->
                    initialFitPending = true
                    moveCameraTo(current.toLatLng())
                }
            }
            // Any open food court is closed after the button is handled.
            if (foodCourt.value != null) foodCourt.value = null
        }
    }

    /**
     * Opens the list only when the Idle state offers the see-all action.
     */
    fun onSeeAllRequested() {
        val idle = mapBottomActualState.value as? MapBottomState.Idle ?: return
        if (!idle.showSeeAll) return
        onRetry()
    }

    /**
     * Steps back one level: a selected merchant is deselected and the camera returns to it or to
     * the food court; otherwise an open food court is closed and the camera moves to it; otherwise
     * the screen is dismissed.
     */
    fun onStart() {
        val currentState = mapBottomState.value
        if (currentState is MapBottomState.MerchantSelected) {
            onBackPressed()
            if (foodCourt.value == null) {
                moveCameraTo(currentState.location)
            } else {
                refreshMerchants()
            }
            return
        }
        val currentFoodCourt = foodCourt.value
        if (currentFoodCourt != null) {
            foodCourt.value = null
            setMapBottomStateToIdle()
            moveCameraTo(currentFoodCourt.location)
            return
        }
        sendEvent(EvviNoEvent.Dismiss)
    }

    fun getMapZoom(): Float {
        return 16.5F
    }

    override fun getItemQuantity(item: MenuData): Int {
        return cartHelper.getItemQuantity(item)
    }

    /**
     * Derived from the current tab each time it is read.
     */
    override val deliveryType: DeliveryType
        get() = selectedDeliveryOptionsTab.value.toDeliveryType()

    fun onMapMoveStarted() {
        if (mapBottomState.value is MapBottomState.SelectLocation) {
            productLoadState.update { Result2.Loading }
        }
    }

    /**
     * Uses the map center, not the address's own coordinates, as the new location, with the
     * address text as its name.
     */
    fun handleAction(placeAddress: PlaceAddress) {
        val center = mapCenter.value ?: return
        val location = Location("").apply {
            latitude = center.latitude
            longitude = center.longitude
        }
        applyLocationAndAddress(location, getPlaceAddressName(placeAddress))
    }

    /**
     * Tells the UI whether confirming is possible, based only on whether the user is logged in.
     */
    fun clearMap() {
        val canBeConfirmed = userStore.isLoggedIn()
        sendEvent(EvviNoEvent.SetCanBeConfirmed(canBeConfirmed))
    }

    override fun checkAddToCart(item: MenuData): CartAction {
        return cartHelper.checkCanAdd(item)
    }

    /**
     * A repeated answer is ignored. A denial or an unserviceable or missing GPS fix falls back to
     * reloadMap in STATIC mode; a serviceable fix switches to LIVE mode.
     */
    fun onPermissionProcessed(allowed: Boolean) {
        if (permissionGrantedFlow.value == allowed) return
        viewModelScope.launch {
            permissionGrantedFlow.tryEmit(allowed)
            if (!allowed) {
                reloadMap()
                return@launch
            }
            val location = locationRepository.getLocationFromGps()
            if (isServiceable(location) && location != null) {
                location.provider = "detecting_location"
                locationMode.value = LocationMode.LIVE
                onLocationChanged(location)
                return@launch
            }
            reloadMap()
        }
    }

    /**
     * Cancels the load job here as well, although viewModelScope is cancelled as the ViewModel is
     * cleared.
     */
    override fun onCleared() {
        super.onCleared()
        if (isEvviNoImprovementsEnabled) {
            rotationVectorSensor.stopListening()
        }
        loadPlacesJob?.cancel()
        loadPlacesJob = null
    }

    /**
     * Switches to STATIC mode and reapplies the last chosen or stored location, which also makes a
     * location available to loadFlow.
     */
    fun reloadMap() {
        locationMode.value = LocationMode.STATIC
        onLocationChanged(getLocationOrDefault())
    }

    /**
     * Marks the item selected for the marker list, zooms in closer than the default and opens its
     * details with a click analytics event.
     */
    fun render(item: EvviNoItem) {
        selectedMerchant.value = item
        moveCameraTo(item.location, 19.5F)
        updateToMerchantSelectedState(item.id, item.location, true)
    }

    /**
     * The analytics source depends on whether the merchant was opened from a food court.
     */
    fun openMerchant(merchant: Merchant) {
        val source = if (foodCourt.value == null) {
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.MAP
        } else {
            AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType.MERCHANTS_CLUSTER
        }
        merchantPageEventSender.setSourceType(source)
        sendEvent(
            EvviNoEvent.NavigateToMerchant(
                merchant,
                deliveryType,
                source.toString()
            )
        )
    }

    /**
     * Builds filters without the target food court id; the food court is passed separately in the
     * launcher type.
     */
    fun onFoodCourtSelected(foodCourtInfo: EvviNoItem.FoodCourtInfo) {
        val filters = buildFilters(filtersState.value, selectedDeliveryOptionsTab.value)
        val type = MerchantsListLauncher.Type.FoodCourt(
            foodCourtInfo.id,
            foodCourtInfo.name,
            foodCourtInfo.count,
            filters
        )
        val deliveryType = selectedDeliveryOptionsTab.value.toDeliveryType()
        val latLng = userLatLng.value?.toLatLng()
        sendEvent(EvviNoEvent.NavigateToMerchantsList(MerchantsListLauncher(latLng, deliveryType, type)))
    }

    override fun clearMerchantCart(merchant: Merchant) {
        cartHelper.refreshCart(merchant)
    }

    /**
     * In select-location mode only the center's address is resolved; otherwise the new bounds feed
     * loadFlow.
     */
    fun moveCamera(boundaries: BoundingBox, mapCenter: LatitudeLongitude) {
        this.mapCenter.value = mapCenter
        if (isSelectLocationState()) {
            loadSelectLocationAddress(mapCenter)
            return
        }
        mapCoordinateBounds.tryEmit(boundaries)
    }

    fun onFilterNavigationRequested() {
        sendEvent(EvviNoEvent.NavigateToFilters(createFiltersLauncher()))
    }

    fun onClickCartButton() {
        sendEvent(EvviNoEvent.Refresh)
    }

    /**
     * Keys under which the navigation arguments are read from the SavedStateHandle.
     */
    companion object {
        private const val CATEGORY_ID = "CATEGORY_ID"
        private const val SEARCH_TERM = "SEARCH_TERM"
        private const val FAST_FILTERS = "FAST_FILTERS"
        private const val SOURCE_TYPE = "SOURCE_TYPE"
        private const val USE_DRIVE_THRU = "USE_DRIVE_THRU"
        private const val TAGS = "TAGS"
        private const val TARGET_FOOD_COURT_ID = "TARGET_FOOD_COURT_ID"
    }

    /**
     * hasLocationGranted is never read here but still takes part in equality, since it is a data
     * class property.
     */
    data class LoadFlowParams(
        val boundaries: BoundingBox,
        private val hasLocationGranted: Boolean,
        val filters: AppliedFilters,
        val selectedTab: DeliveryOptionsTab,
        val targetFoodCourtId: String?,
    )

    /**
     * LIVE follows GPS fixes and reverse-geocodes the top address; STATIC keeps a chosen or
     * fallback location.
     */
    enum class LocationMode { LIVE, STATIC }

    /**
     * Parcelable so that it can travel inside the FiltersLauncher; it keeps only chips whose id is
     * in the given set.
     */
    @Parcelize
    class MapFilteringStrategy(
        private val idsToInclude: Set<Int>
    ) : FiltersLauncher.FilteringStrategy {

        override fun shouldInclude(chip: FilterItem): Boolean {
            return idsToInclude.contains(chip.id)
        }
    }

    /**
     * Wraps the full address text shown at the top of the map.
     */
    @JvmInline
    value class TopAddress(val name: String)
}
