/*
 * Backs a category screen that lists merchants in pages, along with its subcategories, popular
 * brands, timed banners, restricted-zone banner, cart diff and delivery fee state, each exposed
 * through LiveData or Flow getters. Each paged list is built on a MerchantCategoryPageDataSource
 * made from the category id, the chosen subcategory and the filter state this object holds as
 * FilterStatusHolder and FastFilterState. applyFilters, updateData and loadSubcategory rebuild
 * that list. Favourite changes from the repository or the UI change loaded items in place and
 * report the row through viewHolderUpdateState. Filter analytics waits for the category name,
 * which updateFilters loads through each data source's onLoaded callback.
 */
package com.calleria.merchant.presentation.category

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import app.banner.Banner
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import app.cart.CartDiff
import app.cart.CartSummary
import com.calleria.merchant.analytics.FiltersApplied
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.ui.filter.FilterTagItem
import com.calleria.core.merchant.ui.filter.FilterTagItems
import com.calleria.core.merchant.ui.filter.widgets.FastFilterState
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.filter.widgets.buildFilterStatuses
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase
import com.calleria.merchant.presentation.category.adapter.MerchantCategoryLoadingDataSource
import com.calleria.merchant.presentation.category.adapter.MerchantCategoryPageDataSource
import com.calleria.merchant.presentation.category.delegate.CategoryFastFiltersDelegate
import com.calleria.store.Address
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.lazyNone
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.CategoryPageViewed.Params.SourceType as CategoryPageSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.FilterApplyClicked.Params.SourceType as FilterApplySourceType
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import cart.CartController
import app.checkout2.DeliveryViewState as DeliveryFeePanelState
import app.featureflags3.KmmMerchantsPopularState as FeatureFlagBrands
import app.featureflags3.CalraRaFeePanelState as FeatureFlagValvabex
import app.featureflags3.KmmMerchantsBrimeDexState as FeatureFlagSubcategories
import app.featureflags3.KmmMerchantFavoriteState as FeatureFlagSync
import app.featureflags3.FenteRixState as RestrictedZoneFeature
import app.view.FilterStatusHolder
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.FilterStatus
import app.fee.PopularBrand
import merchantmodel.ViewHolderUpdate
import app.fee.toBrandSummary
import merchantmodel.toPopularBrand
import app.ramadan.ui.RamadanHeaderState as RamadanTimerState
import app.address.usecase.AddressUseCase
import app.result2.Result2
import app.inject.session.GroceryBannersFetcher
import ui.argument
import app.merchant.model.Category
import app.base.viewmodel.BaseViewModel
import fenterix.model.ZoneBanner

class MerchantCategoryViewModel(
    private val stateHandle: SavedStateHandle,
    private val featureManager: FeatureManager,
    private val getCategoryListDataUseCase: MerchantDetailUseCase,
    private val getCategoryUseCase: MerchantItemsUseCase,
    private val getCurrentFiltersUseCase: CategoriesUseCase,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val restrictedZoneUseCase: AddressUseCase,
    private val merchantUseCase: MerchantUseCase,
    private val userStore: UserStore,
    private val fastFiltersSelectDelegate: CategoryFastFiltersDelegate,
    private val getTimedBannersUseCase: GroceryBannersFetcher,
    private val ramadanTimerUseCase: RamadanTimerUseCase,
    private val kmpMerchantUseCase: MerchantUseCase2,
    private val merchantFavoriteUseCase: MerchantFavoriteUseCase,
    private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
    analyticsSender: AnalyticsSender,
) : BaseViewModel(), FilterStatusHolder, FastFilterState {

    /**
     * Both values come from the SavedStateHandle through the argument delegate, under the
     * companion keys.
     */
    private val categoryId: Int by stateHandle.argument(KEY_CATEGORY_ID)
    private val sourceType: String by stateHandle.argument(KEY_SOURCE_TYPE)

    // Set while the filter analytics event waits for the category name.
    private var isFilterAnalyticsPending = false
    /**
     * These overrides are the filter state of the two interfaces. createDataSource and
     * applyFilterAnalytics pass this object to FilterMapper, so the values held at that moment are
     * what reach the page request and the analytics event.
     */
    override var isHalal: Boolean = false
    override var isOnlineNow: Boolean = false
    override var isVegetarian: Boolean = false
    override var isFreeDelivery: Boolean = false
    override var isFavorite: Boolean = false
    override var isTopRated: Boolean = false
    override var isFeatured: Boolean = false
    override var isOffersOnly: Boolean = false
    override var isNewArrivals: Boolean = false
    override var isUnder30Min: Boolean = false
    override var isUnder1Hour: Boolean = false
    /**
     * Both stay null until loadSubcategory sets them. The current id goes to the data source as
     * startPage.
     */
    private var subcategory: Int? = null
    private var subcategoryName: String? = null
    /**
     * Stays empty until updateFilters stores the loaded name. applyFilterAnalytics treats an empty
     * name as not yet known.
     */
    private var categoryName = ""
    /**
     * Holds the diff that updateCartPanelState works out against lastCart, the snapshot from the
     * previous call.
     */
    private val cartState = MutableLiveData<CartDiff>()
    private var lastCart: CartSummary? = null
    /**
     * onEach runs only while this flow is collected. While it is, each emission with a selected
     * cart type also sets that type on the fee panel controller, which keeps both panels on the
     * same cart.
     */
    val cartPanelState: Flow<CartPanelData> = cartPanelUseCase.observeCartPanel().onEach {
        it.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
    }
    val deliveryFeePanelStateFlow: Flow<DeliveryFeePanelState> = deliveryFeePanelUseCase.getState()
    /**
     * Used only when the valvabex fee panel flag is off; see loadDeliveryFee.
     */
    private val deliveryFeePanelState = MutableLiveData<DeliveryProgressState>()
    /**
     * Replaced by each emission of the categories use case in initObservers. applyFilters,
     * filtersCount and getFilterTagItems read it.
     */
    internal var selectedFilters: List<FilterStatus> = emptyList()
    private val merchantList = MutableLiveData<PagedList<CategoryViewState>>()
    private val categoryStateList = MutableLiveData<List<Subcategory>>()
    /**
     * Property initialisers run in order, so subcategory is still null here and the LiveData
     * starts with null.
     */
    private val categoryIdList = MutableLiveData<Int?>(subcategory)
    private val productAnalytics = analyticsSender
    private val categoryViewState = MutableLiveData<Result2<Category>>()
    /**
     * Either source yields checked category filters plus the fast-filter count. For example, 2
     * checked filters and 1 selected fast filter give 3. The second branch ignores its emitted
     * list and recounts selectedFilters, so the badge is recomputed whenever the fast filters
     * change.
     */
    private val filtersCount: Flow<Int> = merge(
        getCurrentFiltersUseCase.observeCategories()
            .map { filters -> filters.count { it.isChecked } + selectedCount }
            .flowOn(Dispatchers.Default),
        filtersFlow
            .map { selectedFilters.count { it.isChecked } + selectedCount }
            .flowOn(Dispatchers.Default),
    )
    internal val timedBannersState = MutableLiveData<Result2<List<Banner>>>()
    internal val restrictedZoneBannerState = MutableLiveData<Result2<ZoneBanner>>()
    private val viewHolderUpdateState = MutableLiveData<ViewHolderUpdate>()
    private val deliveryAddressState = MutableLiveData<Address>()
    internal val popularProducts = MutableLiveData<Result2<List<PopularBrand>>>()

    /**
     * Chooses which fee path loadDeliveryFee takes.
     */
    private val isCalraRaFeePanelEnabled: Boolean by lazyNone {
        featureManager.isFeatureEnabled<FeatureFlagValvabex>()
    }

    /**
     * The context keeps viewModelScope's Job, so work here is cancelled with the view model but
     * runs on the IO dispatcher. It is handed to every data source.
     */
    private val dataScope = CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO)
    /**
     * Has its own SupervisorJob, so it is not cancelled with viewModelScope; onCleared cancels it.
     * The empty handler drops uncaught failures from its children.
     */
    private val backgroundThreadExecutor = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + CoroutineExceptionHandler { _, _ -> }
    )
    override var deliveryType: DeliveryType = DeliveryType.DELIVERY

    /**
     * These steps run in this order on every construction. Taking the cart snapshot first gives
     * lastCart a value for later diffs. Subcategories, banners and brands load in coroutines, so
     * their results can arrive in any order.
     */
    init {
        updateCartState()
        getSubcategory()
        initObservers()
        loadTimedBanners()
        updateData()
        loadPopularBrands()
    }

    /**
     * Rebuilds the list with the current filter state, then reports the filters. If the category
     * name has not loaded yet, the report is deferred until updateFilters stores it.
     */
    override fun applyFilters() {
        updateData()
        applyFilterAnalytics(selectedFilters)
    }

    fun getDeliveryConfig(context: Context): DialogState {
        return deliveryConfigUseCase.getInfoDialogContent(context)
    }

    /**
     * The repository call must succeed before the loaded items are updated. If it throws, the
     * empty handler swallows the error and the list keeps its old state.
     */
    fun addToFavourites(brandId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            favoriteMerchantChangesUseCase.addMerchantToFavorites(brandId)
            updateMerchantFavourite(brandId, true)
        }
    }

    fun stopRamadanTimer() {
        ramadanTimerUseCase.stopTimer()
    }

    fun startRamadanTimer() {
        ramadanTimerUseCase.startTimer()
    }

    fun getRamadanTimerState(): StateFlow<RamadanTimerState?> {
        return ramadanTimerUseCase.getTimerFlow()
    }

    /**
     * Posts a list backed by the loading data source first, so the screen shows a loading state.
     * It then preloads LOAD_SIZE items from the real source before posting it. postValue is used
     * because the coroutine runs on Dispatchers.Default. Passing null clears the subcategory.
     */
    fun loadSubcategory(subcategory: Subcategory?) {
        this.subcategory = subcategory?.id
        this.subcategoryName = subcategory?.name
        categoryIdList.value = this.subcategory
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            merchantList.postValue(createPagedList(MerchantCategoryLoadingDataSource(dataScope, exceptionHandler)))
            val dataSource = createDataSource()
            dataSource.loadPage(LOAD_SIZE)
            merchantList.postValue(createPagedList(dataSource))
        }
    }

    /**
     * With no merchant in the cart, the delivery config is reset with null before the fee is
     * rebuilt.
     */
    fun onContextChanged(context: Context) {
        if (cartUseCase.merchantId == null) {
            deliveryConfigUseCase.updateConfig(null)
        }
        loadDeliveryFee(context)
    }

    /**
     * Called through onLoaded of each page data source. It sets Loading, fetches the merchant
     * detail for categoryId, stores its name and sends any deferred filter analytics before
     * posting Success. Any failure goes to the handler, which posts Failure with the message.
     */
    fun updateFilters() {
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            categoryViewState.postValue(Result2.Failure(throwable.localizedMessage))
        }) {
            categoryViewState.value = Result2.Loading
            val result = getCategoryListDataUseCase.getMerchantDetail(categoryId)
            categoryName = result.name
            if (isFilterAnalyticsPending) {
                applyFilterAnalytics(selectedFilters)
            }
            categoryViewState.value = Result2.Success(result)
        }
    }

    /**
     * Mirrors addToFavourites: the local update happens only after the repository call returns.
     */
    fun removeFromFavourites(brandId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, _ -> }) {
            favoriteMerchantChangesUseCase.removeMerchantFromFavorites(brandId)
            updateMerchantFavourite(brandId, false)
        }
    }

    /**
     * Returns the mutable LiveData itself, so callers can also write to it.
     */
    fun getSubcategoryState(): MutableLiveData<List<Subcategory>> {
        return categoryStateList
    }

    /**
     * Both the cart panel and the fee controller receive the cart type, so they stay on the same
     * cart.
     */
    fun onCartButtonClicked(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    /**
     * Favourite changes are collected off the main thread but applied on Main, because
     * updateMerchantFavourite sets LiveData values with setValue. The second collector keeps
     * selectedFilters equal to the latest category filters.
     */
    private fun initObservers() {
        backgroundThreadExecutor.launch(exceptionHandler) {
            favoriteMerchantChangesUseCase.getFavoriteMerchants().collect { change ->
                withContext(Dispatchers.Main) {
                    updateMerchantFavourite(change.businessUnitId, change.isFavorite)
                }
            }
        }
        viewModelScope.launch {
            getCurrentFiltersUseCase.observeCategories().collectLatest { filters ->
                selectedFilters = filters
            }
        }
    }

    /**
     * Placeholders are off, and both the page size and the initial load hint are LOAD_SIZE (10).
     * Loading runs on IO and results are delivered on Main.
     */
    private fun createPagedList(dataSource: PositionalDataSource<CategoryViewState>): PagedList<CategoryViewState> {
        val pageConfig = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(LOAD_SIZE)
            .setInitialLoadSizeHint(LOAD_SIZE)
            .build()
        return PagedList.Builder(dataSource, pageConfig)
            .setFetchDispatcher(Dispatchers.IO)
            .setNotifyDispatcher(Dispatchers.Main)
            .build()
    }

    /**
     * When the feature is off, nothing is posted and the state keeps its previous value.
     */
    fun getRestrictedZoneBanner() {
        val feature = featureManager.getFeature<RestrictedZoneFeature>()
        if (feature.isEnabled) {
            viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
                restrictedZoneBannerState.postValue(Result2.Failure(throwable.localizedMessage))
            }) {
                restrictedZoneBannerState.value = Result2.Loading
                val banner = restrictedZoneUseCase.fetchAddressResult()
                restrictedZoneBannerState.value = Result2.Success(banner)
            }
        }
    }

    /**
     * The alternative empty state is used only when sourceType equals the DEEPLINK_QR_CODE source
     * string. The filter is built from this object when the source is created, so later filter
     * changes need a new data source.
     */
    private fun createDataSource(): MerchantCategoryPageDataSource {
        val fromDeepLink =
            sourceType == CategoryPageSourceType.DEEPLINK_QR_CODE.toString()
        return MerchantCategoryPageDataSource(
            getCategoryUseCase = getCategoryUseCase,
            pageSize = categoryId,
            startPage = subcategory,
            filter = FilterStatusHolder.FilterMapper.toFastFilter(this),
            featureManager = featureManager,
            useAltEmptyState = fromDeepLink,
            coroutineScope = dataScope,
            coroutineExceptionHandler = exceptionHandler,
            onLoaded = { updateFilters() },
        )
    }

    /**
     * With the brands flag off, the legacy use case returns brands directly. With it on, the KMP
     * filters are mapped to PopularBrand, and a null result becomes an empty Success list.
     */
    private fun loadPopularBrands() {
        popularProducts.value = Result2.Loading
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            popularProducts.postValue(Result2.Failure(throwable.localizedMessage))
        }) {
            if (!featureManager.isFeatureEnabled<FeatureFlagBrands>()) {
                val brands = getCategoryUseCase.getMerchantsByCategory(categoryId)
                popularProducts.value = Result2.Success(brands)
            } else {
                val brands = kmpMerchantUseCase.getMerchantFilters(categoryId).orEmpty()
                popularProducts.value = Result2.Success(brands.map { it.toPopularBrand() })
            }
        }
    }

    /**
     * Reloads brands and banners only; the merchant list is left as it is.
     */
    private fun reloadData() {
        loadPopularBrands()
        loadTimedBanners()
    }

    /**
     * Unlike loadSubcategory, this posts the new list without a loading placeholder or a preload.
     * The restricted-zone banner is refreshed in the same call.
     */
    fun updateData() {
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            merchantList.postValue(createPagedList(createDataSource()))
        }
        getRestrictedZoneBanner()
    }

    /**
     * Walks the current paged list and changes only entries whose favourite flag differs, so
     * repeated events cause no extra updates. A single merchant or item row reports (row, null). A
     * merchant inside a list row reports (row, inner index); for example, the second merchant in
     * row 3 gives ViewHolderUpdate(3, 1). setValue requires the main thread.
     */
    internal fun updateMerchantFavourite(id: String, isFavourite: Boolean) {
        merchantList.value?.forEachIndexed { i, category ->
            when (category) {
                is CategoryViewState.MerchantLoaded -> {
                    if(category.data.businessUnitId == id && category.data.isFavourite != isFavourite) {
                        category.data.isFavourite = isFavourite
                        viewHolderUpdateState.value = ViewHolderUpdate(i, null)
                    }
                }
                is CategoryViewState.MerchantListLoaded -> {
                    category.data.forEachIndexed { ii, merchant ->
                        if(merchant.businessUnitId == id && merchant.isFavourite != isFavourite) {
                            merchant.isFavourite = isFavourite
                            viewHolderUpdateState.value = ViewHolderUpdate(i, ii)
                        }
                    }
                }
                is CategoryViewState.ItemLoaded -> {
                    if(category.data.businessUnitId == id && category.data.isFavourite != isFavourite) {
                        category.data.isFavourite = isFavourite
                        viewHolderUpdateState.value = ViewHolderUpdate(i, null)
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * The sync flag picks the source of the item. A null result changes nothing.
     */
    fun synchronizeNotSyncedItem() {
        val id = if (featureManager.isFeatureEnabled<FeatureFlagSync>()) {
            merchantFavoriteUseCase.getFavorites().toBrandSummary()
        } else {
            merchantUseCase.getMerchantConfig()
        }
        id?.let {
            updateMerchantFavourite(it.brandId, it.enabled)
        }
    }

    fun getSubcategoryIdState(): MutableLiveData<Int?> {
        return categoryIdList
    }

    fun getPopularProductsState(): LiveData<Result2<List<PopularBrand>>> {
        return popularProducts
    }

    fun getCategoriesViewState(): LiveData<Result2<Category>> {
        return categoryViewState
    }

    fun getTimedBannersState(): LiveData<Result2<List<Banner>>> {
        return timedBannersState
    }

    fun getMerchantList(): MutableLiveData<PagedList<CategoryViewState>> {
        return merchantList
    }

    fun getDeliveryAddressState(): LiveData<Address> {
        return deliveryAddressState
    }

    /**
     * With the subcategories flag off, the list comes from the merchant detail. With it on, KMP
     * categories are mapped field by field into Subcategory.
     */
    private fun getSubcategory() {
        viewModelScope.launch(exceptionHandler) {
            if (!featureManager.isFeatureEnabled<FeatureFlagSubcategories>()) {
                val result = getCategoryListDataUseCase.getMerchantDetail(categoryId)
                categoryStateList.value = result.subcategories
            } else {
                categoryStateList.value =
                    kmpMerchantUseCase.getCategoryList(categoryId).subcategories
                        .map { Subcategory(it.id, it.name, it.englishName, it.imageUrl) }
            }
        }
    }

    /**
     * With no category name yet, the event is marked pending and dropped; updateFilters calls this
     * again once the name arrives. Otherwise only checked filters are reported. For example, A
     * checked and B unchecked send names [A] and A's id, with the four flags from FilterMapper and
     * the CATEGORY source.
     */
    private fun applyFilterAnalytics(filters: List<FilterStatus>) {
        val hasCategoryName = categoryName.isNotEmpty()
        isFilterAnalyticsPending = !hasCategoryName
        if (!hasCategoryName) {
            return
        }
        val checked = filters.filter { it.isChecked }.map { it.filter }
        val statuses = FilterStatusHolder.FilterMapper.toFilterStatuses(this)
        productAnalytics.trackEvent(FiltersApplied(
            categoryId,
            categoryName,
            checked.map { it.name }, checked.map { it.id }, null, null, null,
            statuses.isFreeDeliveryFilter, statuses.isFavouriteFilter, statuses.isPromoFilter, statuses.isTopRatedFilter,
            FilterApplySourceType.CATEGORY
        ))
    }

    /**
     * Reads the combined cart and stores its diff against the previous snapshot.
     */
    fun updateCartState() {
        updateCartPanelState(combinedCartUseCase.getCart())
    }

    /**
     * Compares the new cart with the cart seen on the previous call. On the first call there
     * is no previous cart, so the old cart is null.
     */
    private fun updateCartPanelState(cartPanel: CartSummary) {
        cartState.value =
            CartDiff.diff(lastCart, cartPanel)
        lastCart = cartPanel
    }

    /**
     * A null stored address changes nothing. On the first call with a stored address, the current
     * id is null, so a reload runs unless the address id is also null. After the check, the stored
     * address becomes the current one.
     */
    fun checkAddressChanged() {
        val currentAddress = deliveryAddressState.value
        val address = userStore.deliveryAddress
        if (address != null) {
            if (address.id != currentAddress?.id) {
                reloadData()
            }
            deliveryAddressState.value = address
        }
    }

    /**
     * The background scope is not tied to viewModelScope, so it must be cancelled here.
     */
    override fun onCleared() {
        super.onCleared()
        backgroundThreadExecutor.cancel()
    }

    /**
     * The cart total drives the fee. The valvabex flag chooses between pushing the fee into the
     * shared panel controller and posting the older progress state.
     */
    private fun loadDeliveryFee(context: Context) {
        val cartTotal = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
        if (isCalraRaFeePanelEnabled) {
            // A null dialog state adds nothing to the panel.
            deliveryConfigUseCase.buildFeeDialogState(context, cartTotal)?.let(deliveryFeePanelUseCase::addItem)
        } else {
            deliveryFeePanelState.value = deliveryConfigUseCase.buildFeeState(context, cartTotal)
        }
    }

    /**
     * The timed banner argument counts only by whether it is present. objectId may be null, and a
     * missing grocery flag is read as false. Loading is posted before the fetch starts.
     */
    private fun loadTimedBanners() {
        val isOpenWelviZa = stateHandle.get<Any?>(IS_BANNER_TIMED_POSITION) != null
        val objectId = stateHandle.get<String?>(OBJECT_ID)
        val isFromGrocery =
            stateHandle.get<Boolean>(IS_FROM_GROCERY).booleanOrFalse()
        timedBannersState.postValue(Result2.Loading)
        viewModelScope.launch(CoroutineExceptionHandler { _, throwable ->
            timedBannersState.postValue(Result2.Failure(throwable.localizedMessage))
        }) {
            val banners = getTimedBannersUseCase.getBanners(objectId, isOpenWelviZa, isFromGrocery)
            timedBannersState.postValue(Result2.Success(banners))
        }
    }

    fun getCartState(): LiveData<CartDiff> {
        return cartState
    }

    fun getRestrictedZoneBannerState(): LiveData<Result2<ZoneBanner>> {
        return restrictedZoneBannerState
    }

    fun getViewHolderUpdateState(): LiveData<ViewHolderUpdate> {
        return viewHolderUpdateState
    }

    fun getDeliveryFeePanelState(): LiveData<DeliveryProgressState> {
        return deliveryFeePanelState
    }

    fun getFilters(): Flow<Int> {
        return filtersCount
    }

    /**
     * The statuses are applied to this object's filter state and also pushed into the delegate, so
     * both stay in step.
     */
    fun setFastFilterStatuses(fastFilterStatuses: FastFilterStatuses) {
        applyFastFilterStatuses(fastFilterStatuses)
        fastFiltersSelectDelegate.updateFilterStatuses(fastFilterStatuses)
    }

    /**
     * Both the count and the flow come from the delegate; filtersCount depends on them.
     */
    override val selectedCount: Int get() = fastFiltersSelectDelegate.selectedCount

    override val filtersFlow: StateFlow<List<FilterItem>> get() = fastFiltersSelectDelegate.filtersFlow

    fun getFilterItems(): StateFlow<List<FilterItem>> = fastFiltersSelectDelegate.filtersFlow

    /**
     * After the delegate toggles the item, statuses rebuilt from its current items are applied
     * back to this object.
     */
    override fun selectFilter(item: FilterItem) {
        fastFiltersSelectDelegate.selectFilter(item)
        applyFastFilterStatuses(getFilterItems().value.buildFilterStatuses())
    }

    /**
     * Keeps the order of selectedFilters and includes unchecked filters along with their checked
     * state.
     */
    fun getFilterTagItems(): List<FilterTagItem> {
        return selectedFilters.map {
            FilterTagItem(
                it.filter.id,
                it.filter.name,
                it.isChecked
            )
        }
    }


    companion object {
        private const val KEY_CATEGORY_ID = "category_id"
        private const val KEY_SOURCE_TYPE = "source_type"
        private const val IS_BANNER_TIMED_POSITION = "timed_banner_position"
        private const val OBJECT_ID = "object_id"
        private const val IS_FROM_GROCERY = "IS_FROM_GROCERY"
        /**
         * Used as the page size, the initial load hint and the preload size in loadSubcategory.
         */
        private const val LOAD_SIZE = 10
    }
}
