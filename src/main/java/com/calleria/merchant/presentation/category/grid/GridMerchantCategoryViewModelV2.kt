/*
 * Backs a grid screen for one merchant category, chosen by the "category_id" saved-state argument,
 * and exposes its sections as LiveData and StateFlow: subcategories, merchant groups, popular
 * stores, favourites, timed and restricted-zone banners, cart diff and delivery fee. Construction
 * loads only the cart diff, the subcategory page and the restricted-zone banner; favourites,
 * popular stores and timed banners are first requested when onUserStoreChanged or refresh runs.
 * Most loads publish Loading, then Success or Failure, and a CoroutineExceptionHandler logs what
 * it catches. loadSubcategories feeds the subcategory list, the merchant group loader and the
 * filter chips, which selectFilter and selectFilterForGroup then match against the groups by id.
 * Snapshots of language, login and address let onUserStoreChanged reload only when one of them
 * differs.
 */
package com.calleria.merchant.presentation.category.grid

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.banner.Banner
import app.base.viewmodel.BaseViewModel
import app.cart.CartDiff
import app.cart.CartSummary
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import merchant.AllStoresData
import merchant.MerchantStoreData
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.ui.filter.widgets.FastFilterState
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.merchant.domain.usecase.MerchantGroupLoaderUseCase
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.adapter.MerchantGroupPositions
import com.calleria.merchant.presentation.category.delegate.CategoryFastFiltersDelegate
import com.calleria.store.Address
import com.calleria.store.Language
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.utils.booleanOrFalse
import com.calleria.utils.lazyNone
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase
import app.fee.DeliveryBannerState
import app.fee.DeliveryProgressState
import app.fee.FilterStatus
import cart.CartController
import app.checkout2.DeliveryViewState
import app.featureflags3.CalraRaFeePanelState as CalraRaFeePanelFeature
import app.featureflags3.FenteRixState as RestrictedZoneBannerFeature
import app.featureflags3.KmmMerchantFavoriteState as SharedFavoritesFeature
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import logging.Logger
import app.merchant.mapper.MerchantCardMapper
import app.merchant.mapper.SubcategoryMapper
import app.merchant.grid.MerchantGroupItem
import nfv.category.model.NfvSubcategory
import app.ramadan.ui.RamadanHeaderState
import strings.StringProvider
import app.address.usecase.AddressUseCase
import app.result2.Result2
import app.result2.getOrNull
import strings.StringIds
import app.inject.session.GroceryBannersFetcher
import app.delegates.PropertyDelegate
import fenterix.model.ZoneBanner

class GridMerchantCategoryViewModelV2(
    private val stateHandle: SavedStateHandle,
    private val featureManager: FeatureManager,
    private val getCurrentFiltersUseCase: CategoriesUseCase,
    private val nfvFavoriteMerchantsUseCase: NFVFavoriteMerchantsUseCase,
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
    private val newGroceryUseCase: NFVCategoryPageUseCase,
    private val merchantItemMapper: MerchantCardMapper,
    private val subcategoriesMapper: SubcategoryMapper,
    private val resourceProvider: StringProvider,
    private val merchantGroupLoaderUseCase: MerchantGroupLoaderUseCase,
    private val merchantFavoriteUseCase: MerchantFavoriteUseCase
) : BaseViewModel(), FastFilterState {

    /**
     * Built once on first use and reused, so each Success from mapSubcategories ends with the same
     * "all" instance.
     */
    private val allSubcategory: Subcategory by lazyNone {
        Subcategory.createSeeAll(resourceProvider.getString(StringIds.allSubcategoryTitle))
    }

    /**
     * Read from the saved state on every access rather than cached; a missing key throws
     * IllegalArgumentException, which the load coroutines below catch in their exception handlers.
     */
    private val categoryId: Int by object : PropertyDelegate<Any, Int> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Int =
            requireNotNull(stateHandle.get<Int>("category_id")) { "argument with key category_id is empty" }
    }

    private val cartDiff = MutableLiveData<CartDiff>()
    val cartDiffState: LiveData<CartDiff>
        get() = cartDiff

    /**
     * The side effect runs only while this flow is collected: each emitted selected cart type is
     * pushed into the fee panel so both follow the same cart.
     */
    val cartPanelState: Flow<CartPanelData> = cartPanelUseCase.cartPanelFlow().onEach {
        it.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
    }
    val deliveryFeeState: Flow<DeliveryViewState> = deliveryFeePanelUseCase.getState()

    private val deliveryDialogState = MutableLiveData<DeliveryProgressState>()
    val deliveryDialog: LiveData<DeliveryProgressState>
        get() = deliveryDialogState

    private var filterStatuses: List<FilterStatus> = emptyList()

    private val timedBanners = MutableLiveData<Result2<List<Banner>>>()
    val timedBannersState: LiveData<Result2<List<Banner>>>
        get() = timedBanners

    private val restrictedZoneBanner = MutableLiveData<Result2<ZoneBanner>>()
    val restrictedZoneBannerState: LiveData<Result2<ZoneBanner>>
        get() = restrictedZoneBanner

    private val address = MutableLiveData<Address>()
    val addressState: LiveData<Address>
        get() = address

    /**
     * Null means favourites were never requested; Loading is set when a load starts.
     */
    private var favoritesState: MutableStateFlow<Result2<MerchantStoreData>?> =
        MutableStateFlow(null)
    val favorites: StateFlow<Result2<MerchantStoreData>?>
        get() = favoritesState

    private val isCalraRaFeePanelEnabled: Boolean by lazyNone {
        featureManager.isFeatureEnabled<CalraRaFeePanelFeature>()
    }

    private var popularStoresState: MutableStateFlow<Result2<MerchantStoreData>?> =
        MutableStateFlow(null)
    val popularStores: StateFlow<Result2<MerchantStoreData>?>
        get() = popularStoresState

    /**
     * Holds the full mapped list without the "all" entry, unlike the list inside
     * subcategoriesData.
     */
    var subcategories: List<Subcategory> = emptyList()

    private val subcategoriesState: MutableStateFlow<Result2<AllStoresData>?> =
        MutableStateFlow(null)
    val subcategoriesData: StateFlow<Result2<AllStoresData>?>
        get() = subcategoriesState

    var deliveryType: DeliveryType = DeliveryType.DELIVERY
        private set

    /*
        Modals filters
     */
    private var filterItems = MutableStateFlow<List<FilterItem.Base>>(emptyList())

    /**
     * Changed only by selectFilter; selectFilterForGroup moves the chip but leaves this value as
     * it is.
     */
    private val selectedMerchantGroup = MutableStateFlow<MerchantGroupItem?>(null)
    val selectedGroup: StateFlow<MerchantGroupItem?>
        get() = selectedMerchantGroup

    val errors = MutableStateFlow<Throwable?>(null)

    /**
     * Snapshots taken at construction, so languageChanged and loggedInChanged report a change only
     * against these values.
     */
    private var language: Language? = userStore.language
    private var isLoggedIn: Boolean = userStore.isLoggedIn()

    /**
     * Filled by merchantGroupLoaderUseCase after loadSubcategories passes it the raw
     * subcategories; null until then.
     */
    val merchantGroups: StateFlow<List<MerchantGroupItem>?>
        get() = merchantGroupLoaderUseCase.merchantGroups

    val ramadanTimerState: StateFlow<RamadanHeaderState?>
        get() = ramadanTimerUseCase.getTimerFlow()

    /**
     * Favourites, popular stores and timed banners are not loaded here; they wait for
     * onUserStoreChanged or refresh.
     */
    init {
        refreshCartDiff()
        initObservers()
        loadSubcategories()
        getRestrictedZoneBanner()
    }

    private fun updateCartDiff(cartSummary: CartSummary) {
        // On the first call there is no previous diff, so the diff is taken from null to the
        // current summary; each later call diffs against the last newCart.
        cartDiff.value = CartDiff.diff(cartDiff.value?.newCart, cartSummary)
    }

    private fun initObservers() {
        viewModelScope.launch {
            // collectLatest keeps the latest emitted list in filterStatuses for as long as
            // viewModelScope lives.
            getCurrentFiltersUseCase.observeCategories().collectLatest {
                filterStatuses = it
            }
        }
    }

    private fun loadFavorites() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            favoritesState.value = Result2.Failure(exception.localizedMessage)
            Logger.logError(exception)
        }
        // Runs on IO; MutableStateFlow may be written from that thread, unlike the LiveData
        // fields, which are set with value elsewhere.
        viewModelScope.launch(exceptionHandler + Dispatchers.IO) {
            favoritesState.value = Result2.Loading
            // An exception here or in the mapper goes to the handler, which publishes Failure with
            // its message and skips the flag reset below.
            val merchants = nfvFavoriteMerchantsUseCase.getFavoriteMerchants(categoryId)
            val stores = merchantItemMapper.toFavoriteCards(merchants)
            // An empty card list is published as a Failure with no message rather than a Success
            // with no merchants.
            favoritesState.value = if (stores.isEmpty()) {
                Result2.Failure()
            } else {
                Result2.Success(
                    MerchantStoreData(
                        Subcategory.createHeader(resourceProvider.getString(StringIds.favoritesTitle)),
                        merchants = stores
                    )
                )
            }
            // Cleared only after a load that did not throw, so a failed load leaves the flag set
            // and the next onUserStoreChanged loads favourites again.
            userStore.isFavoritesChanged = false
        }
    }

    private fun loadPopularStores() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            popularStoresState.value = Result2.Failure(exception.localizedMessage)
            Logger.logError(exception)
        }
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            popularStoresState.value = Result2.Loading
            // Same flow as loadFavorites, but on Default, with the popular-stores title and no
            // flag to reset.
            val storeData = newGroceryUseCase.getCategoryItems(categoryId)
            val stores = merchantItemMapper.toCardItems(storeData)
            popularStoresState.value = if (stores.isEmpty()) {
                Result2.Failure()
            } else {
                Result2.Success(
                    MerchantStoreData(
                        Subcategory.createHeader(resourceProvider.getString(StringIds.popularStoresTitle)),
                        merchants = stores
                    )
                )
            }
        }
    }

    private fun loadSubcategories() {
        val exceptionHandler = CoroutineExceptionHandler { _, exception ->
            errors.value = exception
            Logger.logError(exception)
        }
        // Unlike the other loads, a failure is sent to errors and subcategoriesState stays at
        // Loading.
        viewModelScope.launch(exceptionHandler + Dispatchers.Default) {
            subcategoriesState.value = Result2.Loading
            val allSubcategoriesData = newGroceryUseCase.getCategoryPage(categoryId)
            // The published list is capped by mapSubcategories, while the subcategories field
            // below keeps every entry.
            subcategoriesState.value = Result2.Success(
                AllStoresData(
                    allSubcategoriesData.title,
                    allSubcategoriesData.categoryName,
                    allSubcategoriesData.categoryEnglishName,
                    allSubcategoriesData.merchantCount,
                    mapSubcategories(allSubcategoriesData.subcategories)
                )
            )
            subcategories = mapToSubcategories(allSubcategoriesData.subcategories)
            // Groups and filter chips are both built from the same raw subcategories, which lets
            // selectFilter match chip ids against group state ids.
            merchantGroupLoaderUseCase.loadMerchantGroups(allSubcategoriesData.subcategories)
            filterItems.value = subcategoriesMapper.toFilterChips(allSubcategoriesData.subcategories)
        }
    }

    private fun loadTimedBanners() {
        // forFavorites is true when any value is stored under the key, whatever its type; a
        // missing IS_FROM_GROCERY flag counts as false.
        val forFavorites = stateHandle.get<Any>("timed_banner_position") != null
        val objectID = stateHandle.get<String>("object_id")
        val isFromGrocery: Boolean = stateHandle.get<Boolean>("IS_FROM_GROCERY").booleanOrFalse()
        // postValue schedules Loading on the main thread; the Success or Failure posted from the
        // coroutine follows it.
        timedBanners.postValue(Result2.Loading)
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            timedBanners.postValue(Result2.Failure(exception.localizedMessage))
            Logger.logError(exception)
        }) {
            timedBanners.postValue(
                Result2.Success(
                    getTimedBannersUseCase.getBanners(
                        objectID,
                        forFavorites,
                        isFromGrocery
                    )
                )
            )
        }
    }

    fun getRestrictedZoneBanner() {
        // With the feature off, nothing is published and earlier values stay as they were.
        if (featureManager.isFeatureEnabled<RestrictedZoneBannerFeature>()) {
            viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
                restrictedZoneBanner.value = Result2.Failure(exception.localizedMessage)
                Logger.logError(exception)
            }) {
                restrictedZoneBanner.value = Result2.Loading
                val result = restrictedZoneUseCase.fetchAddressResult()
                restrictedZoneBanner.value = Result2.Success(result)
            }
        }
    }

    /**
     * Reloads every section; both refresh and onUserStoreChanged go through here.
     */
    private fun onConfigurationChanged() {
        Logger.log("Configuration changed detected. Updating data. $language ${userStore.deliveryAddress}")
        loadPopularStores()
        loadFavorites()
        loadTimedBanners()
        getRestrictedZoneBanner()
        loadSubcategories()
    }

    private fun addressChanged(): Boolean {
        val oldAddress = address.value
        // With no delivery address in the store, the method reports no change and keeps the last
        // published address.
        val newAddress = userStore.deliveryAddress ?: return false

        // Only ids are compared; the first non-null address always counts as a change and is
        // published to addressState.
        return if (oldAddress == null || newAddress.id != oldAddress.id) {
            true.also { address.value = newAddress }
        } else false
    }

    private fun languageChanged(): Boolean {
        val current = userStore.language

        // Stores the new language at once, so a second call with the same language returns false.
        return if (language != current) {
            language = current
            true
        } else false
    }

    private fun loggedInChanged(): Boolean {
        val current = userStore.isLoggedIn()

        return if (isLoggedIn != current) {
            isLoggedIn = current
            true
        } else false
    }

    /**
     * Keeps at most [MAX_DUMMY] subcategories and appends the "all" entry once that limit is reached.
     */
    private fun mapSubcategories(categories: List<NfvSubcategory>): List<Subcategory> {
        // With 9 entries, take keeps 7, the size reaches 7 and the result has 8; with exactly 7
        // the "all" entry is also added; with 5 the list returns as is.
        val mappedData = mapToSubcategories(categories).take(MAX_DUMMY)
        return if (mappedData.size >= MAX_DUMMY) {
            mappedData + allSubcategory
        } else {
            mappedData
        }
    }

    private fun mapToSubcategories(categories: List<NfvSubcategory>): List<Subcategory> {
        return categories.map(subcategoriesMapper::toSubcategory)
    }

    // Deselects every filter item and marks the given one as selected.
    private fun selectFilterItem(
        list: MutableList<FilterItem.Base>,
        item: FilterItem.Base
    ): List<FilterItem.Base> {
        // Found by equality, so the item must equal an entry in the list; when none does, the list
        // comes back unchanged.
        val index = list.indexOf(item)
        if (index == -1) {
            return list
        }
        // Works in place on the list passed in; both callers pass a fresh copy, so the current
        // StateFlow value is never mutated.
        list.forEachIndexed { position, filterItem ->
            list[position] = filterItem.copy(isSelected = false)
        }
        list[index] = item.copy(isSelected = true)
        return list
    }

    private fun showDeliveryFee(context: Context) {
        val cartTotal: Double = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
        // The valvabex panel and the legacy dialog are exclusive; the lazy flag is read once per
        // instance.
        if (isCalraRaFeePanelEnabled) {
            val state = deliveryConfigUseCase.buildFeeDialogState(context, cartTotal)
            state?.let(deliveryFeePanelUseCase::addItem)
        } else {
            deliveryDialogState.value = deliveryConfigUseCase.buildFeeState(context, cartTotal)
        }
    }

    // The banner of the current cart total; null when the fee config has no banner for it.
    fun getDeliveryBanner(context: Context): DeliveryBannerState? {
        // Computes the banner from the current cart total without publishing it to any state.
        return deliveryConfigUseCase.buildFeeDialogState(context, combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice())
    }

    fun onUserStoreChanged() {
        // Both checks are run before the test so that each one updates its snapshot, even when the
        // address alone would be enough.
        val addressChanged: Boolean = addressChanged()
        val languageChanged: Boolean = languageChanged()
        if (addressChanged || languageChanged) {
            onConfigurationChanged()
        }
        val isFavoritesChanged: Boolean = userStore.isFavoritesChanged
        // loggedInChanged is evaluated first and always, keeping its snapshot current; favourites
        // may load a second time when a configuration reload already started one.
        if (loggedInChanged() || isFavoritesChanged) {
            loadFavorites()
        }
    }

    fun addToFavourites(brandId: String) {
        viewModelScope.launch(CoroutineExceptionHandler { _, exception ->
            Logger.logError(exception)
        }) {
            // With the shared favourites feature off, the favourite is saved with this category's
            // id; either way errors are only logged and the favourites state is not reloaded here.
            if (!featureManager.isFeatureEnabled<SharedFavoritesFeature>()) {
                nfvFavoriteMerchantsUseCase.saveFavoriteMerchant(brandId, categoryId)
            } else {
                merchantFavoriteUseCase.addFavorite(brandId)
            }
        }
    }

    fun stopRamadanTimer() {
        ramadanTimerUseCase.stopTimer()
    }

    fun selectFilterForGroup(merchantGroupItem: MerchantGroupItem) {
        // Matches the chip whose id equals the group's state id; when no chip matches, the filters
        // stay as they are.
        val items = filterItems.value.toMutableList()
        val filterItem = items.firstOrNull { it.id == merchantGroupItem.getStateId() } ?: return
        filterItems.value = selectFilterItem(items, filterItem)
    }

    override fun selectFilter(item: FilterItem) {
        val items = filterItems.value.toMutableList()
        // Throws ClassCastException for a FilterItem that is not a Base.
        val filterItem = item as FilterItem.Base
        filterItems.value = selectFilterItem(items, filterItem)
        val selected = selectedMerchantGroup.value
        // The group is looked up again only when the chosen chip differs from the selected group,
        // and it becomes null if no loaded group has that id.
        if (selected == null || filterItem.id != selected.getStateId()) {
            selectedMerchantGroup.value = merchantGroups.value?.firstOrNull { it.getStateId() == filterItem.id }
        }
    }

    fun onCartButtonClick(cartButtonInfo: CartButtonInfo) {
        // Both use cases receive the same cart type so the cart panel and the fee panel agree.
        cartPanelUseCase.selectCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    fun getGroceryCategories(): GroceryCategories {
        // Works on a copy so the field keeps its entries.
        val categories = subcategories.toMutableList()
        categories.removeIf { it.isSeeAll }
        return GroceryCategories(categories)
    }

    // Looks up the subcategory of the loaded merchant group whose key matches the given one.
    fun findSubcategory(subcategory: NfvSubcategory?): Subcategory? {
        val groups = merchantGroupLoaderUseCase.merchantGroups.value ?: emptyList()
        val group = groups.firstOrNull {
            // Returns the group's own Subcategory instance, not a mapping of the argument; only
            // the ids are compared.
            it.state.getOrNull()?.subcategory?.id == subcategory?.id
        }
        return group?.state?.getOrNull()?.subcategory
    }

    fun getGroupPosition(subcategory: Subcategory?): Int {
        val groups = merchantGroupLoaderUseCase.merchantGroups.value ?: emptyList()
        val group = groups.firstOrNull { subcategory != null && it.getStateId() == subcategory.id }
        // Not found, or null argument: indexOf gives -1 and the result is 0; the first group gives
        // 1.
        return groups.indexOf(group) + 1
    }

    fun getMerchantGroupPositions(): MerchantGroupPositions {
        val positions = HashMap<Int, Int>()
        // Maps list index to state id: groups with ids 12 and 40 give {0: 12, 1: 40}; with no
        // groups loaded the map is empty.
        merchantGroups.value?.forEachIndexed { index, group ->
            positions[index] = group.getStateId()
        }
        return MerchantGroupPositions(positions)
    }

    fun onDeliveryFeeClick(context: Context) {
        // With no merchant in the cart, the fee config is reset to null before the fee state is
        // built.
        if (cartUseCase.merchantId == null) {
            deliveryConfigUseCase.updateConfig(null)
        }
        showDeliveryFee(context)
    }

    fun startRamadanTimer() {
        ramadanTimerUseCase.startTimer()
    }

    fun refreshCartDiff() {
        updateCartDiff(combinedCartUseCase.getCart())
    }

    override val filtersFlow: StateFlow<List<FilterItem>>
        get() = filterItems

    fun observeFilterItems(): StateFlow<List<FilterItem.Base>> {
        return filterItems
    }

    fun updateFastFilterStatuses(fastFilterStatuses: FastFilterStatuses) {
        fastFiltersSelectDelegate.updateFilterStatuses(fastFilterStatuses)
    }

    fun refresh() {
        // Cleared first so a repeated failure after the reload is published as a new value again.
        errors.value = null
        onConfigurationChanged()
        loadSubcategories()
    }

    companion object {
        /**
         * Cap on subcategory entries in subcategoriesData before the "all" entry is appended.
         */
        private const val MAX_DUMMY = 7
    }
}
