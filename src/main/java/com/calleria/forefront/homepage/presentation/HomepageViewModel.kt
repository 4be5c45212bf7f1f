/*
 * Serves as the view model for the home screen: it starts the home page loads through
 * HomepageDataHolder and hands that holder's LiveData and flows to the fragment through observe
 * helpers tied to a LifecycleOwner. It keeps the fast filter flags and the selected delivery type.
 * A MutableStateFlow turns the delivery type into a tab flow, and that tab flow prunes the filter
 * chips. Cart summaries are turned into CartDiff values, and the delivery fee config is resolved
 * from the cart's merchant. Favourite changes are pushed into the already loaded merchant rows.
 * Navigation goes out through the delegated NavigationEvents. setupHomePage must run before
 * openMerchant, because it sets the lateinit params that openMerchant reads.
 */
package com.calleria.forefront.homepage.presentation

import android.content.Context
import android.os.CountDownTimer
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.base.viewmodel.BaseViewModel
import cart.CartController
import app.cart.CartDiff
import app.cart.CartSummary
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.forefront.homepage.presentation.delegate.SubcategoryList
import com.calleria.DarkModeUtil
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.core.merchant.ui.DeliveryOptionsTab
import com.calleria.core.merchant.ui.availableTabs
import com.calleria.core.merchant.ui.toTab
import com.calleria.core.merchant.ui.toDeliveryType
import com.calleria.core.merchant.ui.filter.FilterTagItem
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.filter.widgets.FastFilterState
import com.calleria.core.merchant.ui.filter.widgets.FastFilterType
import com.calleria.core.merchant.ui.filter.widgets.buildFilterStatuses
import com.calleria.core.merchant.ui.filter.widgets.applyTypeRestriction
import com.calleria.forefront.homepage.data.HomepageDataHolder
import com.calleria.forefront.homepage.domain.entity.SuperAppBlock
import com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate
import com.calleria.forefront.homepage.presentation.superAppNavigation.SuperAppCategoriesSection
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.store.Address
import com.calleria.store.ProfileInfo
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.collectWithLifecycle
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.feature.charizard.OpenRegisterState
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import com.albevo.order.domain.entity.OrderDetail
import app.checkout2.DeliveryViewState
import app.featureflags3.TaldeTecOrderFlowState as TaldeTecOrderFlowFeature
import app.featureflags3.FavoritesFeatureState as FavoritesSyncFeature
import app.featureflags3.FenteRixState as GeoZoneDetectionFeature
import app.featureflags3.CalraRaFeePanelState as CalraRaFeePanelFeature
import app.featureflags3.FenteRixState as RestrictedZoneFeature
import app.featureflags3.HomepageSuperAppNavigationValue as SuperAppNavigationFeature
import filteranalytics.FilterAnalytics
import app.view.FilterStatusHolder
import app.banner.Banner
import app.merchant.ActionItem
import app.merchant.VideoCarousel
import app.merchant.Wallet
import app.merchant.Promo
import app.fee.Brand
import analytics.events3.HomePageViewed
import homeparams.HomePageParams
import checkout.orders.OngoingOrders
import app.fee.DeliveryProgressState
import app.fee.FilterStatus
import merchantmodel.ItemPosition
import app.ramadan.ui.RamadanHeaderState
import fenterix.model.ZoneBanner
import app.result2.Result2
import app.result2.getOrNull
import app.fee.BrandSummary
import app.address.usecase.AddressUseCase
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Acts as the FilterStatusHolder and the FastFilterState for the home page, so the filter UI reads
 * and writes the flags declared below directly on this object; navigation emission is delegated to
 * the injected NavigationEvents instance.
 */
class HomepageViewModel(
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val homepageDataHolder: HomepageDataHolder,
    private val merchantUseCase: MerchantUseCase,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val featureManager: FeatureManager,
    private val userStore: UserStore,
    private val analyticsSender: AnalyticsSender,
    private val getCurrentFiltersUseCase: CategoriesUseCase,
    private val restrictedZoneUseCase: AddressUseCase,
    private val geofencingUseCase: GeofencingUseCase,
    private val ramadanTimerUseCase: RamadanTimerUseCase,
    private val merchantFavoriteUseCase: MerchantFavoriteUseCase,
    private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
    private val fastFiltersCategoryPageDelegate: FastFiltersCategoryPageDelegate,
    private val darkModeUtil: DarkModeUtil,
    navigationDelegate: NavigationEvents<HomepageAction>
) : BaseViewModel(), FilterStatusHolder, FastFilterState,
    NavigationEvents<HomepageAction> by navigationDelegate {

    /**
     * These flags are the FastFilterState and FilterStatusHolder state of this object;
     * sendFilterAppliedEvent passes the whole object to FilterMapper.toFilterStatuses, so their
     * values at that moment go into the analytics event.
     */
    override var isHalal: Boolean = false
    override var isTopRated: Boolean = false
    override var isFreeDelivery: Boolean = false
    override var isNewArrivals: Boolean = false
    override var isVegetarian: Boolean = false
    override var isFeatured: Boolean = false
    override var isOnlineNow: Boolean = false
    override var isFavorite: Boolean = false
    override var isOffersOnly: Boolean = false
    override var isUnder30Min: Boolean = false
    override var isUnder1Hour: Boolean = false

    private val isCalraRaFeePanelEnabled by lazyNone {
        featureManager.isFeatureEnabled<CalraRaFeePanelFeature>()
    }

    /**
     * The tab list, the chip pruning in getCombinedFiltersFlowByDeliveryOptionTab and the type
     * passed by selectFilter all branch on this flag, and it is read only once, through lazyNone,
     * on first access.
     */
    val isTaldeTecOrderFlowEnabled by lazyNone {
        featureManager.isFeatureEnabled<TaldeTecOrderFlowFeature>()
    }

    private val cartLiveData = MutableLiveData<CartDiff>()

    /**
     * The onEach side effect runs once per collector for every emitted panel: when a cart type is
     * selected it is pushed to the fee panel, so the fee panel follows the cart the user picked; a
     * null selectedCartType leaves the fee panel alone.
     */
    private val cartPanelState: Flow<CartPanelData> =
        cartPanelUseCase.cartPanelData.onEach { panel -> panel.selectedCartType?.let(deliveryFeePanelUseCase::setCartType) }

    private val deliveryFeePanelState: Flow<DeliveryViewState> = deliveryFeePanelUseCase.getState()
    private val deliveryFeeDialogLiveData = MutableLiveData<DeliveryProgressState>()
    private val merchantLiveData = MutableLiveData<Merchant>()
    private val addressLiveData = MutableLiveData<Address>()
    internal val restrictedZoneBannerLiveData = MutableLiveData<Result2<ZoneBanner>>()
    private val itemChangedLiveData = MutableLiveData<ItemPosition>()
    /**
     * Replaced by the collector started in initObservers. It is read synchronously by
     * appliedFiltersCount, getFilterTags and applyFilters, so before the first emission those see
     * an empty list.
     */
    internal var categoryGroups: List<FilterStatus> = emptyList()

    /**
     * The setter publishes to deliveryOptionTypeState before storing the field, so
     * deliveryOptionTabFlow and both filter flows built on it recompute. The initial value does
     * not go through the setter; it seeds deliveryOptionTypeState directly.
     */
    override var deliveryType: DeliveryType = DeliveryType.DELIVERY
        set(value) {
            deliveryOptionTypeState.value = value
            field = value
        }

    private val filterAnalytics = FilterAnalytics(analyticsSender)
    /**
     * Starts with the initial deliveryType. The setter above refers to this field, but it only
     * runs on later assignments, and by then this field is initialised.
     */
    private val deliveryOptionTypeState = MutableStateFlow(deliveryType)

    /**
     * When the order flow toggle is off this list is empty.
     */
    val deliveryOptionsTabs: List<DeliveryOptionsTab> by lazyNone {
        if (isTaldeTecOrderFlowEnabled) availableTabs() else emptyList()
    }

    private val deliveryOptionTabFlow: Flow<DeliveryOptionsTab> =
        deliveryOptionTypeState.map { it.toTab() }

    /**
     * Started eagerly in viewModelScope with an empty initial list, so .value can be read
     * synchronously from selectFilter, selectDeliveryOptionTab and appliedFiltersCount without a
     * collector.
     */
    private val fastFiltersState: StateFlow<List<FilterItem>> =
        getCombinedFiltersFlowByDeliveryOptionTab(filtersFlow)
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Not shared: each collector of getAllFiltersByDeliveryTab runs its own combine over the
     * delegate's filters and the tab flow.
     */
    private val allFiltersByDeliveryTab: Flow<List<FilterItem>> =
        getCombinedFiltersFlowByDeliveryOptionTab(getAllFiltersFlow())

    // Emits the number of applied filters whenever the category filters or the fast filters change
    private val appliedFiltersCount: Flow<Int> = merge(
        getCurrentFiltersUseCase.observeCategories()
            .map { filters -> filters.count { it.isChecked } + fastFiltersState.value.count { it.isSelected } }
            .flowOn(Dispatchers.Default),
        fastFiltersState
            .map { chips -> categoryGroups.count { it.isChecked } + chips.count { it.isSelected } }
            .flowOn(Dispatchers.Default)
    )

    /**
     * Kept apart from viewModelScope, with a SupervisorJob and an exception handler that drops
     * every error, so one failing observer neither cancels the others nor crashes; onCleared
     * cancels it explicitly.
     */
    private val observersScope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    )

    /**
     * Snapshot compared by checkLanguageChanged to decide whether a full reload is needed.
     */
    private var language: String? = userStore.language?.stringRepresentation

    /**
     * Set only by setupHomePage; openMerchant reads it, so calling openMerchant first throws
     * UninitializedPropertyAccessException.
     */
    protected lateinit var globalHomePageParams: HomePageParams

    /**
     * Runs in this order: the cart baseline is computed synchronously, the full load is launched,
     * then address, merchants, zone banner and observers are started, and the page-viewed event is
     * sent last.
     */
    init {
        updateCartState()
        viewModelScope.launch(exceptionHandler) {
            homepageDataHolder.fullLoad(getFastFilter())
        }
        refreshAddress()
        reloadMerchants()
        getRestrictedZoneBanner()
        initObservers()

        // With geo-zone detection on, the event waits until detection finishes so it can carry
        // userStore.zoneName; otherwise it is sent at once with a null zone.
        if (featureManager.isFeatureEnabled<GeoZoneDetectionFeature>()) {
            detectGeoZoneAndSendEvent()
        } else {
            analyticsSender.send(
                HomePageViewed(
                    userStore.userId,
                    userStore.isFirstOpen,
                    null,
                    darkModeUtil.isDarkModeEnabled(),
                    null
                )
            )
        }
    }

    // Reloads the recent ongoing order when the countdown finishes
    private val recentOrderTimer = object : CountDownTimer(10000L, 1000L) {
        override fun onFinish() {
            loadRecentOngoingOrder()
        }

        // The one-second tick interval is ignored; only the finish after ten seconds triggers
        // work.
        override fun onTick(millisUntilFinished: Long) {}
    }

    /**
     * Updates the favourite flag of the merchants with the given brand id
     * and notifies about every changed list position.
     */
    internal fun updateMerchantFavorite(brandId: String, isFavorite: Boolean) {
        // If no paged list has been published yet nothing happens; items that are neither merchant
        // nor slider entries are skipped.
        homepageDataHolder.merchantPagedList.value?.forEachIndexed { index, item ->
            if (item is HomeListItem.MerchantItemEntry) {
                // The inequality check makes a repeated call with the same flag a no-op, so
                // observers get no extra change events.
                if (item.data.businessUnitId == brandId && item.data.isFavourite != isFavorite) {
                    item.data.isFavourite = isFavorite
                    // A null child index marks a whole row. A slider card gets (row, child); for
                    // example, the second card of the slider at row 3 yields ItemPosition(3, 1).
                    itemChangedLiveData.value = ItemPosition(index, null)
                }
            } else if (item is HomeListItem.SliderEntry) {
                item.data.sliderData.forEachIndexed { childIndex, merchantItem: MerchantItem ->
                    if (merchantItem.businessUnitId == brandId && merchantItem.isFavourite != isFavorite) {
                        merchantItem.isFavourite = isFavorite
                        itemChangedLiveData.value = ItemPosition(index, childIndex)
                    }
                }
            }
        }
    }

    private fun updateCart(summary: CartSummary) {
        // The previous diff's newCart is the baseline (null on the first call), and the result
        // becomes the baseline for the next updateCart.
        cartLiveData.value = CartDiff.diff(cartLiveData.value?.newCart, summary)
    }

    /**
     * Detection is skipped when there is no delivery address or location, but the event is still
     * sent afterwards; the zone name is read from userStore, not from the detection result.
     */
    private fun detectGeoZoneAndSendEvent() {
        viewModelScope.launch(exceptionHandler) {
            userStore.deliveryAddress?.location?.let {
                geofencingUseCase.detectGeoZone(it)
            }
            sendHomePageViewedEvent()
        }
    }

    /**
     * Hides the fast filters that are not available for the selected delivery option tab.
     */
    private fun getCombinedFiltersFlowByDeliveryOptionTab(
        filtersFlow: Flow<List<FilterItem>>
    ): Flow<List<FilterItem>> =
        combine(filtersFlow, deliveryOptionTabFlow) { filters, tab ->
            if (isTaldeTecOrderFlowEnabled) {
                // A chip whose id is not a valid index into FastFilterType.entries is always kept.
                // For example, an id past the last entry gives null and passes. Known types stay
                // only if applyTypeRestriction allows them for the delivery tab or for the other
                // tabs.
                filters.filter { chip ->
                    val type = FastFilterType.entries.getOrNull(chip.id)
                    type == null || type.applyTypeRestriction(tab == DeliveryOptionsTab.DELIVERY)
                }
            } else {
                filters
            }
        }

    private fun initObservers() {
        // Collected on Main because updateMerchantFavorite assigns LiveData.value, which must
        // happen on the main thread.
        observersScope.launch(Dispatchers.Main + exceptionHandler) {
            favoriteMerchantChangesUseCase.getFavoriteMerchants().collect { change ->
                updateMerchantFavorite(change.businessUnitId, change.isFavorite)
            }
        }
        // Keeps categoryGroups equal to the latest emission; this collector lives in
        // viewModelScope, not in observersScope.
        viewModelScope.launch {
            getCurrentFiltersUseCase.observeCategories().collectLatest { filters ->
                categoryGroups = filters
            }
        }
    }

    private fun navigateToAddressSelection(isCancelable: Boolean) {
        emitNavigation(HomepageAction.OpenAddressSelection(isCancelable))
    }

    private fun isOpenRegisterEnabled(): Boolean =
        featureManager.getFeature<OpenRegisterState>().isEnabled

    private fun openRegistration() {
        emitNavigation(HomepageAction.OpenRegistration)
    }

    private fun showDeliveryFee(context: Context) {
        // The fee is computed from the single cart's total price.
        val price = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
        // The flag chooses between the valvabex panel and the single dialog LiveData. Only one of
        // them receives the data.
        if (isCalraRaFeePanelEnabled) {
            // When buildFeeDialogState returns null, nothing is added to the panel.
            deliveryConfigUseCase.buildFeeDialogState(context, price)?.let(deliveryFeePanelUseCase::addItem)
        } else {
            deliveryFeeDialogLiveData.value = deliveryConfigUseCase.buildFeeStateFromConfigs(context, price, emptyList(), null)
        }
    }

    private fun sendFilterAppliedEvent(filters: List<FilterStatus>) {
        // Reports the given category groups together with the current fast filter flags of this
        // object, tagged with the category source type.
        filterAnalytics.sendFilterApplied(
            62,
            "Food",
            filters,
            FilterStatusHolder.FilterMapper.toFilterStatuses(this),
            AnalyticsConstants.Events.FilterApplyClicked.Params.SourceType.CATEGORY
        )
    }

    /**
     * The fee config is updated only after the details load. Failures go to exceptionHandler and leave
     * the config unchanged.
     */
    private fun loadMerchant(merchantId: Int): Job =
        viewModelScope.launch(exceptionHandler) {
            // The merchant LiveData is published before the fee config is updated, so an observer
            // reacting to the merchant may still see the previous config.
            val merchantDetails = merchantUseCase.getMerchantDetailById(merchantId)
            merchantLiveData.value = merchantDetails.merchant
            deliveryConfigUseCase.updateConfig(merchantDetails.merchant.deliveryFeeConfig)
        }

    private fun sendHomePageViewedEvent() {
        analyticsSender.send(
            HomePageViewed(
                userStore.userId,
                userStore.isFirstOpen,
                userStore.zoneName ?: "",
                darkModeUtil.isDarkModeEnabled(),
                null
            )
        )
    }

    private fun navigateToLogin() {
        emitNavigation(HomepageAction.Login)
    }

    /**
     * Uses whatever fee config updateDeliveryFee or loadMerchant last installed, applied to the
     * current single-cart total.
     */
    fun getDeliveryFeeInfo(context: Context): String? =
        deliveryConfigUseCase.getFreeDeliveryHint(context, combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice())

    fun loadVideo() {
        homepageDataHolder.loadVideo()
    }

    fun loadBanners() {
        homepageDataHolder.loadBanners()
    }

    fun synchronizeNotSyncedItem() {
        // The toggle picks the source: the favourites use case mapped to a BrandSummary, or the
        // merchant config.
        val item = if (featureManager.isFeatureEnabled<FavoritesSyncFeature>()) {
            merchantFavoriteUseCase.getFavorites().let { BrandSummary(it.brandId, it.isSelected) }
        } else {
            merchantUseCase.getMerchantConfig()
        }
        // A null result means nothing is pending, so no row is touched.
        if (item != null) {
            updateMerchantFavorite(item.brandId, item.enabled)
        }
    }

    fun loadWallet(): Job =
        viewModelScope.launch {
            homepageDataHolder.loadWallet()
        }

    /**
     * Setting deliveryType inside the coroutine goes through the setter, so the tab flow resets to
     * delivery before getFastFilter is taken for the full load.
     */
    fun updateAll() {
        updateCartState()
        refreshAddress()
        viewModelScope.launch(exceptionHandler) {
            deliveryType = DeliveryType.DELIVERY
            homepageDataHolder.fullLoad(getFastFilter())
        }
        getRestrictedZoneBanner()
        loadSuperAppNavigationData()
    }

    fun openMerchant() {
        // Requires setupHomePage to have run first.
        emitNavigation(HomepageAction.OpenMerchant(globalHomePageParams.merchantId))
    }

    fun observeCategories(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<SubcategoryList>) -> Unit
    ) {
        homepageDataHolder.merchantCategoryInfo.observe(viewLifecycleOwner) { action(it) }
    }

    /**
     * There are four cases. With no cart merchant, the config is cleared. With reloadMerchant
     * true, the details are fetched asynchronously. With a cached merchant of the same id, its
     * config is reused. With a cached merchant of another id, the config is left as it is.
     */
    fun updateDeliveryFee(context: Context, reloadMerchant: Boolean) {
        val merchantId = cartUseCase.merchantId
        val merchant = getMerchantLiveData().value
        if (merchantId != null) {
            if (reloadMerchant) {
                loadMerchant(merchantId)
            } else if (merchant != null && merchant.id == merchantId) {
                deliveryConfigUseCase.updateConfig(merchant.deliveryFeeConfig)
            }
        } else {
            deliveryConfigUseCase.updateConfig(null)
        }
        // loadMerchant is not awaited, so this runs with whatever config is in place at this
        // moment.
        showDeliveryFee(context)
    }

    fun addToFavourites(brandId: String) {
        // Any exception is swallowed; the local row update happens only if the repository call
        // returns without throwing.
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            favoriteMerchantChangesUseCase.addMerchantToFavorites(brandId)
            updateMerchantFavorite(brandId, true)
        }
    }

    fun observeCategoryPageState(
        viewLifecycleOwner: LifecycleOwner,
        action: (Int?) -> Unit
    ) {
        homepageDataHolder.selectedSubcategoryId.observe(viewLifecycleOwner) { action(it) }
    }

    fun stopRamadanTimer() {
        ramadanTimerUseCase.stopTimer()
    }

    fun observeMerchantsCount(viewLifecycleOwner: LifecycleOwner, action: (Int) -> Unit) {
        homepageDataHolder.subcategoryCount.observe(viewLifecycleOwner) { action(it) }
    }

    fun getAppliedFiltersCount(): Flow<Int> = appliedFiltersCount

    fun observeCuisines(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<List<Brand>>) -> Unit
    ) {
        homepageDataHolder.favoriteBrands.observe(viewLifecycleOwner) { action(it) }
    }

    fun getAllFiltersFlow(): Flow<List<FilterItem>> =
        fastFiltersCategoryPageDelegate.filtersFlow

    fun getCartPanelState(): Flow<CartPanelData> = cartPanelState

    fun observeMerchants(
        viewLifecycleOwner: LifecycleOwner,
        action: (PagedList<HomeListItem>) -> Unit
    ) {
        homepageDataHolder.merchantPagedList.observe(viewLifecycleOwner) { action(it) }
    }

    /**
     * The delegate is updated first, then statuses are rebuilt from the current chip list. When
     * the order flow toggle is off, a null type is passed, so the statuses are not tied to a tab.
     */
    override fun selectFilter(item: FilterItem) {
        fastFiltersCategoryPageDelegate.selectFilter(item)
        val filters = fastFiltersState.value
        val type = deliveryType
        applyFastFilterStatuses(filters.buildFilterStatuses(if (!isTaldeTecOrderFlowEnabled) null else type))
    }

    fun getCartLiveData(): LiveData<CartDiff> = cartLiveData

    fun observeFavoritesCount(viewLifecycleOwner: LifecycleOwner, action: (Int) -> Unit) {
        // Loading or failure results count as zero favourites.
        homepageDataHolder.favoriteBrands.observe(viewLifecycleOwner) { action(it.getOrNull()?.size ?: 0) }
    }

    fun getAddressLiveData(): LiveData<Address> = addressLiveData

    fun getDeliveryFeeDialogLiveData(): LiveData<DeliveryProgressState> = deliveryFeeDialogLiveData

    fun observeOrderHistory(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<List<OrderDetail>>) -> Unit
    ) {
        homepageDataHolder.orderHistory.observe(viewLifecycleOwner) { action(it) }
    }

    fun getDeliveryFeePanelState(): Flow<DeliveryViewState> = deliveryFeePanelState

    fun onCartButtonClick(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    fun observeProfile(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<ProfileInfo?>) -> Unit
    ) {
        // While open registration is enabled, every success emission of a new profile (isNew 1)
        // navigates to registration, and this happens before the caller's action runs.
        homepageDataHolder.profile.observe(viewLifecycleOwner) { result ->
            if (isOpenRegisterEnabled()) {
                if (result is Result2.Success) {
                    val info = result.data
                    if (info != null && info.isNew == 1) {
                        openRegistration()
                    }
                }
            }
            action(result)
        }
    }

    fun observeBanners(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<List<Banner>>) -> Unit
    ) {
        homepageDataHolder.banners.observe(viewLifecycleOwner) { action(it) }
    }

    /**
     * Each category group becomes one tag carrying its filter id, its name and its checked state.
     */
    fun getFilterTags(): List<FilterTagItem> =
        FilterTagItems(categoryGroups.map { FilterTagItem(it.filter.id, it.filter.name, it.isChecked) }).items

    /**
     * Reloads with the current fast filter, then reports the current category groups.
     */
    override fun applyFilters() {
        reloadMerchants()
        sendFilterAppliedEvent(categoryGroups)
    }

    fun observeRecentOngoingOrders(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<OngoingOrders?>) -> Unit
    ) {
        homepageDataHolder.recentOngoingOrderState.collectWithLifecycle(viewLifecycleOwner.lifecycle) { action(it) }
    }

    fun getAllFiltersByDeliveryTab(): Flow<List<FilterItem>> = allFiltersByDeliveryTab

    fun observeHeader(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<ProfileInfo?>) -> Unit
    ) {
        homepageDataHolder.profile.observe(viewLifecycleOwner) { action(it) }
    }

    fun reloadMerchants() {
        // Takes the fast filter at call time; later filter changes need another call.
        homepageDataHolder.loadFoodMerchantsV1(getFastFilter())
    }

    fun getMerchantLiveData(): LiveData<Merchant> = merchantLiveData

    fun observeSuperAppServicesNavigation(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<SuperAppBlock?>) -> Unit
    ) {
        homepageDataHolder.superAppBlockFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { action(it) }
    }

    fun getRamadanTimerState(): StateFlow<RamadanHeaderState?> = ramadanTimerUseCase.getTimerFlow()

    fun observeSuperAppTopNavigation(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<SuperAppCategoriesSection>) -> Unit
    ) {
        homepageDataHolder.superAppNavigationFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { action(it) }
    }

    fun getHeader(): ProfileInfo? = homepageDataHolder.profile.value?.getOrNull()

    fun observeTopNavigation(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<List<ActionItem>>) -> Unit
    ) {
        homepageDataHolder.topNavigationFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { action(it) }
    }

    fun observePromos(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<List<Promo>>) -> Unit
    ) {
        homepageDataHolder.walletItems.observe(viewLifecycleOwner) { action(it) }
    }

    fun getRestrictedZoneBannerLiveData(): LiveData<Result2<ZoneBanner>> = restrictedZoneBannerLiveData

    fun observeVideoLiveData(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<VideoCarousel?>) -> Unit
    ) {
        homepageDataHolder.videoFlow.collectWithLifecycle(viewLifecycleOwner.lifecycle) { action(it) }
    }

    /**
     * Does nothing while the toggle is off. If the fetch throws, the empty handler swallows the
     * error and the LiveData stays at Loading.
     */
    fun getRestrictedZoneBanner() {
        if (featureManager.getFeature<RestrictedZoneFeature>().isEnabled) {
            viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
                restrictedZoneBannerLiveData.value = Result2.Loading
                val banner = restrictedZoneUseCase.fetchAddressResult()
                restrictedZoneBannerLiveData.value = Result2.Success(banner)
            }
        }
    }

    fun observeWallet(
        viewLifecycleOwner: LifecycleOwner,
        action: (Result2<Wallet?>) -> Unit
    ) {
        homepageDataHolder.walletSummary.observe(viewLifecycleOwner) { action(it) }
    }

    fun getDeliveryOptionTabFlow(): Flow<DeliveryOptionsTab> = deliveryOptionTabFlow

    fun getItemChangedLiveData(): LiveData<ItemPosition> = itemChangedLiveData

    /**
     * Choosing the tab that matches the current type is ignored. Otherwise statuses are rebuilt
     * for the new type and go through onFastFilterStatusesChanged.
     */
    fun selectDeliveryOptionTab(tab: DeliveryOptionsTab) {
        val type = tab.toDeliveryType()
        if (type == deliveryType) return
        onFastFilterStatusesChanged(fastFiltersState.value.buildFilterStatuses(type))
    }

    fun refreshAddress() {
        // With no stored address, the LiveData keeps its previous value.
        userStore.deliveryAddress?.let {
            addressLiveData.value = it
        }
    }

    /**
     * The local state is applied before the delegate is told, so both hold the same statuses.
     */
    fun onFastFilterStatusesChanged(fastFilterStatuses: FastFilterStatuses) {
        applyFastFilterStatuses(fastFilterStatuses)
        fastFiltersCategoryPageDelegate.updateFilterStatuses(fastFilterStatuses)
    }

    fun getFiltersCount(): Int = fastFiltersCategoryPageDelegate.selectedCount

    /**
     * Returns an empty string when there is no video, while getVideoThumbnailUrl returns null in
     * the same case.
     */
    fun getVideoUrl(): String = homepageDataHolder.videoFlow.value.getOrNull()?.videoList?.firstOrNull()?.videoUrl ?: ""

    fun onPause() {
        homepageDataHolder.onPause()
    }

    fun getVideoThumbnailUrl(): String? = homepageDataHolder.videoFlow.value.getOrNull()?.videoList?.firstOrNull()?.thumbUrl

    /**
     * Recomputes the cart diff so changes made on other screens show up on return.
     */
    fun onResume() {
        updateCartState()
        homepageDataHolder.onResume()
    }

    fun openSearch() {
        emitNavigation(HomepageAction.OpenSearch)
    }

    /**
     * Guests are sent to login instead; setupHomePage passes false so the dialog cannot be
     * dismissed.
     */
    fun openAddressSelection(isCancelable: Boolean = true) {
        if (userStore.isLoggedIn()) {
            navigateToAddressSelection(isCancelable)
        } else {
            navigateToLogin()
        }
    }

    fun openNotifications() {
        emitNavigation(HomepageAction.OpenNotifications)
    }

    fun openOrders() {
        emitNavigation(HomepageAction.OpenOrders)
    }

    override fun onCleared() {
        super.onCleared()
        // observersScope is not tied to viewModelScope, so it has to be cancelled here along with
        // the timer.
        observersScope.cancel()
        recentOrderTimer.cancel()
    }

    fun startRamadanTimer() {
        ramadanTimerUseCase.startTimer()
    }

    /**
     * A full reload runs only when the language differs from the snapshot, and the snapshot is
     * then updated so the next call is a no-op.
     */
    fun checkLanguageChanged() {
        if (language != userStore.language?.stringRepresentation) {
            viewModelScope.launch(exceptionHandler) { homepageDataHolder.fullLoad(getFastFilter()) }
            language = userStore.language?.stringRepresentation
        }
    }

    fun openWallet() {
        emitNavigation(HomepageAction.OpenWallet)
    }

    fun updateCartState() {
        updateCart(combinedCartUseCase.getCart())
    }

    fun loadMoreMerchants() {
        // Asks the paged list to load around its last index, which makes it fetch the next page
        // when one is available.
        homepageDataHolder.merchantPagedList.value?.let { it.loadAround(it.size - 1) }
    }

    fun removeFromFavourites(brandId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            favoriteMerchantChangesUseCase.removeMerchantFromFavorites(brandId)
            updateMerchantFavorite(brandId, false)
        }
    }

    /**
     * The checks run in priority order: a non-zero merchant id, then a deep link, then a missing
     * address or a pending location dialog. The flag is cleared before opening, so the dialog is
     * shown once.
     */
    fun setupHomePage(homePageParams: HomePageParams) {
        globalHomePageParams = homePageParams
        if (homePageParams.merchantId != 0) {
            emitNavigation(HomepageAction.OpenMerchant(homePageParams.merchantId))
        } else if (homePageParams.deepLink != null) {
            emitNavigation(HomepageAction.OpenDeepLink(homePageParams.deepLink))
        } else if (userStore.deliveryAddress == null || userStore.showLocationDialog) {
            userStore.showLocationDialog = false
            openAddressSelection(false)
        }
    }

    /**
     * Exposes the same delegate StateFlow as getAllFiltersFlow; fastFiltersState is built from it.
     */
    override val filtersFlow: StateFlow<List<FilterItem>>
        get() = fastFiltersCategoryPageDelegate.filtersFlow

    fun logCarouselView(title: String) {
        homepageDataHolder.logCarouselView(title)
    }

    fun loadOrderHistory(): Job =
        viewModelScope.launch {
            homepageDataHolder.loadOrderHistory()
        }

    fun loadRecentOngoingOrder() {
        viewModelScope.launch {
            homepageDataHolder.loadRecentOngoingOrder(false)
        }
    }

    fun loadJalroDexMerchants() {
        viewModelScope.launch {
            homepageDataHolder.loadJalroDexMerchants()
        }
    }

    /**
     * A null subcategory is passed through unchanged to the holder.
     */
    fun selectSubcategory(subcategory: Subcategory?) {
        homepageDataHolder.loadSubcategoryV1(subcategory)
    }

    fun loadSuperAppNavigationData() {
        // While the toggle is off, this does nothing.
        if (featureManager.isFeatureEnabled<SuperAppNavigationFeature>()) {
            homepageDataHolder.loadSuperAppNavigationData()
        }
    }
}
