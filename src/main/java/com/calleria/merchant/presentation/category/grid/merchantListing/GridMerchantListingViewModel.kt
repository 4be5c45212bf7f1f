/*
 * Backs a grid screen that lists one category's merchants, narrowed by a chosen subcategory, an
 * optional subcategory card and fast filter chips. Navigation arguments from the SavedStateHandle
 * seed the state. The init block then watches the delegate's chip list, auto-selects the favourite
 * chip once, prepends the all chip and, until a subcategory is chosen, runs the first selection.
 * Selections reload through updateMerchantListing, which publishes a loading PagedList and then
 * one backed by a fresh data source built from the current filter booleans and category ids.
 * Subcategory cards, chips, loading and listing state go out as StateFlows, navigation goes
 * through the delegated NavigationEvents, and delivery fee and cart panel work is handed to the
 * cart use cases.
 */
package com.calleria.merchant.presentation.category.grid.merchantListing

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import androidx.paging.PositionalDataSource
import cart.panel.CartButtonInfo
import app.cart.CartDiff
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.ui.filter.widgets.FilterItem as FastFilterChipData
import com.calleria.core.merchant.ui.filter.widgets.FastFilterItem
import com.calleria.core.merchant.ui.filter.widgets.FastFilterState
import com.calleria.core.merchant.ui.filter.widgets.FastFilterType
import com.calleria.core.merchant.ui.filter.widgets.buildFilterStatuses
import com.calleria.merchant.domain.entity.Subcategory
import com.calleria.merchant.domain.usecase.CategoriesUseCase
import com.calleria.merchant.presentation.adapter.GroceryCategories
import com.calleria.merchant.presentation.adapter.MerchantGroupPositions
import com.calleria.merchant.presentation.category.delegate.CategoryFastFiltersDelegate
import com.calleria.merchant.presentation.ui.merchantCard.NfvMerchantItem
import com.calleria.merchant.presentation.ui.subcategoryCard.SubcategoryItemState
import com.calleria.store.UserStore
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.toLowerLocale
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.GridMerchantListingViewed.Params.SourceType
import com.albevo.featuretoggle.FeatureManager
import app.featureflags3.CalraRaFeePanelState as CalraRaFeePanelFeature
import com.albevo.featuretoggle.isFeatureEnabled
import cart.CartController
import app.analytics.di.AnalyticsEvents.GridMerchantListingViewed
import app.view.FilterStatusHolder
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import logging.Logger
import app.merchant.mapper.MerchantCardMapper
import app.merchant.mapper.SubcategoryMapper
import merchant.card.MerchantCardState
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.FilterStatus as MerchantFilter
import merchant.listing.repository.MerchantListingCategoryDataSource
import resources.DrawableRes
import resources.StringIds
import app.result2.Result2
import app.result2.getOrNull
import ui.argument
import strings.StringProvider

/**
 * Implements FilterStatusHolder and FastFilterState, so the fast filter code can write the filter
 * booleans below and read filtersFlow; navigation emits are delegated to navigationDelegate.
 */
class GridMerchantListingViewModel(
    stateHandle: SavedStateHandle,
    private val featureManager: FeatureManager,
    private val merchantListingUseCase: MerchantListingCategoryDataSource,
    internal val favoriteMerchantsUseCase: NFVFavoriteMerchantsUseCase,
    private val fastFiltersCategoryPageDelegate: CategoryFastFiltersDelegate,
    private val merchantItemMapper: MerchantCardMapper,
    private val getCurrentFiltersUseCase: CategoriesUseCase,
    internal val userStore: UserStore,
    private val subcategoriesMapper: SubcategoryMapper,
    private val analyticsSender: AnalyticsSender,
    private val cartUseCase: CartUseCase,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,

    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val combinedCartUseCase: CartOperations,

    private val resourceProvider: StringProvider,
    navigationDelegate: NavigationEvents<ListingAction>,
) : ViewModel(), FilterStatusHolder,
    FastFilterState, NavigationEvents<ListingAction> by navigationDelegate {

    /**
     * These flags are written by FilterStatusHolder.FilterMapper.applyFilterStatuses after each
     * chip selection and read back by toFastFilter when a data source is built. A change therefore
     * reaches the listing only on the next updateMerchantListing.
     */
    override var isFreeDelivery: Boolean = false
    override var isOffersOnly: Boolean = false
    override var isTopRated: Boolean = false
    override var isFeatured: Boolean = false
    override var isNewArrivals: Boolean = false
    override var isOnlineNow: Boolean = false
    override var isHalal: Boolean = false
    override var isVegetarian: Boolean = false
    override var isFavorite: Boolean = false
    override var isUnder30Min: Boolean = false
    override var isUnder1Hour: Boolean = false

    /**
     * The chip with id -1 always sits first in the chip row. The id is what isAllChipItem checks,
     * and the chip is replaced by a subcategory chip once a subcategory is chosen.
     */
    private val allChipData = createAllChip(resourceProvider)

    /**
     * Shared by most coroutines here: any uncaught failure in them turns the loading flag off so
     * the spinner does not stay on. The lambda reads _loadingState only when it runs, after
     * construction has finished.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ ->
        _loadingState.value = false
    }

    private var selectedCategoryTitle = "All Categories"
    /**
     * Holds the English name of the chosen subcategory. getSelectedBlockTitle compares it and
     * analytics reports it, and the literal default is one of the values treated as no specific
     * category.
     */
    private var selectedCategoryName = "All Categories"

    internal val categoryId: Int by stateHandle.argument("category_id")

    private val categoryName: String by stateHandle.argument("category_name")

    private val mainCategoryName: String by stateHandle.argument("main_category_name")

    private val isFavoriteSelected: Boolean by stateHandle.argument("is_favorite_selected")

    private val isFromPopularBrands: Boolean by stateHandle.argument("is_from_popular_brands")

    private val isAllStoresBlockSelected: Boolean by stateHandle.argument("is_all_stores_selected")

    private val isSeeAllButtonSelected: Boolean by stateHandle.argument("is_see_all_button_selected")

    /**
     * Read directly rather than through argument, so it stays null when the screen was opened
     * without it; no subcategory position is then reported.
     */
    private val merchantGroupPositionsArg: MerchantGroupPositions? = stateHandle["merchant_group_positions"]

    private val level2CategoryPositionArg: String? = stateHandle["level_2_category_position"]

    private val isFromSearchArg: Boolean by stateHandle.argument("is_from_search")

    /**
     * Null until the first updateMerchantListing. Each reload replaces the whole PagedList rather
     * than invalidating the old one.
     */
    private val merchantsPagedList = MutableStateFlow<PagedList<MerchantCardState>?>(null)
    override var deliveryType: DeliveryType = DeliveryType.DELIVERY

    /**
     * This scope is handed to every data source. It is built lazily on first use and tied to
     * viewModelScope, so paging work stops when the ViewModel is cleared.
     */
    private val pagingScope by lazyNone { viewModelScope + Dispatchers.Main }

    /**
     * Main plus the shared handler; used for the coroutine that swaps paged lists in
     * updateMerchantListing.
     */
    private val coroutineContext: CoroutineContext = Dispatchers.Main + exceptionHandler

    /**
     * Filled by loadFilters with the latest categories list; it stays empty until the first
     * emission.
     */
    internal var subcategoryList: List<MerchantFilter> = emptyList()
    private var filterChipsState = MutableStateFlow<List<FastFilterChipData>>(emptyList())

    // Emits the selected filters count whenever the current filters or the fast filter chips change
    private val filterChipsFlow: Flow<Int> =
        merge(
            getCurrentFiltersUseCase.observeCategories()
                .map { getSelectedFiltersCount() }
                .flowOn(Dispatchers.Default),
            filtersFlow.map { getSelectedFiltersCount() }.flowOn(Dispatchers.Default),
        )

    /**
     * Grocery categories passed by the caller. Both subcategories and getLimitedGroceryCategories
     * read its data and treat a missing argument as an empty list.
     */
    private val _groceryCategoriesArg: GroceryCategories? = stateHandle["grocery_categories"]

    private val selectedGridSubcategoryArg: Subcategory? = stateHandle["selected_grid_subcategory"]

    /**
     * A new list copied from the argument, or empty when the argument is absent.
     */
    internal val subcategories: List<Subcategory> =
        (_groceryCategoriesArg?.data ?: listOf()).toMutableList()
    /**
     * Set only by applySubcategorySelection. While it is null, each chip emission in init reruns
     * refreshSelection.
     */
    internal var selectedSubcategory: Subcategory? = null
    private var selectedSubcategoryCard: SubcategoryItemState.DataState? = null
    private var selectedCategoryId: Int? = null
    private var defaultCategoryId: Int? = null
    /**
     * Starts from the string argument: "3" becomes 3, while a missing or non-numeric value gives
     * null. applySubcategorySelection later overwrites it from merchantGroupPositionsArg.
     */
    private var selectedSubcategoryPosition: Int? = level2CategoryPositionArg?.toIntOrNull()

    /**
     * Starts as Loading. updateSubcategories sets it to Success with cards, or to Failure when
     * there is no id or the fetch fails or returns nothing; card clicks rewrite it as Success.
     */
    private val subcategoryCardsState = MutableStateFlow<Result2<List<SubcategoryItemState>>>(Result2.Loading)

    internal var merchantListingState = MutableStateFlow<ListingViewState>(ListingViewState.ListingState)
    /**
     * One-shot flag that lets updateFavoriteChipState auto-select the favourite chip only once, so
     * a later manual deselect is not undone by the next chip emission.
     */
    private var favoriteAutoSelected = isFavoriteSelected
    private var _loadingState = MutableStateFlow(false)

    /**
     * Cold flow: the selected cart type is forwarded to the fee panel only while a caller collects
     * getCartPanelState, once per collector.
     */
    private val cartPanelState = cartPanelUseCase.observeCartPanel().onEach { cartPanelData ->
        cartPanelData.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
    }

    /**
     * Read from the feature manager on first use and cached for the ViewModel's lifetime.
     */
    private val isCalraRaFeePanelEnabled by lazyNone {
        featureManager.isFeatureEnabled<CalraRaFeePanelFeature>()
    }

    /**
     * Filled by showDeliveryPanel with postValue, so it may be set from any thread; observers get
     * the latest state.
     */
    private val deliveryConfigState = MutableLiveData<DeliveryProgressState>()
    private val navigationEvents = MutableLiveData<CartDiff>()

    init {
        // Starts collecting categories before the chip pipeline, so subcategoryList fills
        // independently of chip emissions.
        loadFilters()

        // For each chip list, the favourite auto-select runs before the row is rebuilt. While no
        // subcategory is chosen, the first selection is retried on every emission; once
        // applySubcategorySelection sets one, these retries stop.
        getFilterChips().onEach { filters ->
            updateFavoriteChipState(filters)
            prependAllChip(filters)

            if (hasNoSubcategory()) {
                refreshSelection()
            }
        }
            .flowOn(Dispatchers.Main + exceptionHandler)
            .launchIn(viewModelScope)

        // An opening on favourites is reported at once; other openings are reported only from
        // applySubcategorySelection.
        if (isFavoriteSelected) trackMerchantListingViewed()
    }

    fun createDeliveryPanel(context: Context): DialogState {
        return deliveryConfigUseCase.getInfoDialogContent(context)
    }

    /**
     * Builds the data source for the current state from three inputs: categoryId, the clicked
     * card's id or else defaultCategoryId, and a snapshot of the filter booleans. An initial load
     * of 0 items switches to NoResultState, and any other count switches back to ListingState. A
     * nonzero range-loading value turns the loading flag on; 0 turns it off.
     */
    private fun createDataSource(): NFVMerchantListingPageDataSource {
        Logger.d("createDataSource: categoryId=$categoryId")
        return NFVMerchantListingPageDataSource(
            defaultPageSize = categoryId,
            pageSizeOverride = selectedCategoryId ?: defaultCategoryId,
            filter = FilterStatusHolder.FilterMapper.toFastFilter(this),
            coroutineScope = pagingScope,
            merchantListingUseCase = merchantListingUseCase,
            coroutineExceptionHandler = exceptionHandler,
            onInitialLoaded = { count: Int ->
                merchantListingState.value = if (count == 0) {
                    ListingViewState.NoResultState
                } else {
                    ListingViewState.ListingState
                }
            },
            onRangeLoaded = { isLoading: Int ->
                _loadingState.value = isLoading != 0
            },
            merchantItemMapper = merchantItemMapper,
        )
    }

    /**
     * Keeps subcategoryList on the newest categories emission. collectLatest drops work for an
     * older list when a newer one arrives, and the coroutine lives until the ViewModel is cleared.
     */
    private fun loadFilters() {
        viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
            getCurrentFiltersUseCase.observeCategories().collectLatest { filters ->
                subcategoryList = filters
            }
        }
    }

    fun onBackClicked() {
        emitNavigation(ListingAction.ToBack)
    }

    fun onAllStoresClicked() {
        emitNavigation(ListingAction.ToSearch)
    }

    fun getCartPanelState() = cartPanelState

    fun onCartClicked() {
        emitNavigation(ListingAction.ToLoginPage)
    }

    /**
     * When the cart has no merchant, the fee configuration is reset with null before the panel is
     * built.
     */
    fun onDeliveryPanelClicked(context: Context) {
        if (cartUseCase.merchantId == null) deliveryConfigUseCase.updateConfig(null)

        showDeliveryPanel(context)
    }

    /**
     * Uses the total of the single cart. With the fee panel feature on, the dialog state is added
     * to the fee panel controller, and a null state adds nothing. With the feature off, the fee
     * progress state is posted to deliveryConfigState.
     */
    private fun showDeliveryPanel(context: Context) {
        val totalAmount = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()

        if (isCalraRaFeePanelEnabled) {
            val panel = deliveryConfigUseCase.buildFeeDialogState(context, totalAmount)
            panel?.let(deliveryFeePanelUseCase::addItem)
        } else {
            deliveryConfigState.postValue(deliveryConfigUseCase.buildFeeState(context, totalAmount))
        }
    }

    fun getDeliveryConfigState(): LiveData<DeliveryProgressState> = deliveryConfigState

    /**
     * Pushes the chosen cart type to both the cart panel and the fee panel so they hold the same
     * type.
     */
    fun updateCartButton(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.setCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    fun getNavigationEvents(): LiveData<CartDiff> = navigationEvents

    /**
     * Caps the categories at seven and appends a see-all entry only when more exist. For example,
     * 10 categories give the first 7 plus see-all, 8 items; exactly 7 give those 7 and no see-all.
     */
    fun getLimitedGroceryCategories(): GroceryCategories {
        val categories = _groceryCategoriesArg?.data ?: emptyList()
        val limited = categories.take(7)

        val res = if (categories.size > 7) {
            limited + Subcategory.createSeeAll(resourceProvider.getString(StringIds.seeAll))
        } else {
            limited
        }
        return GroceryCategories(res)
    }

    fun getSubcategories(): List<Subcategory> = subcategories

    /**
     * Works on a copy: drops every see-all entry, then puts a subcategory made from the all chip,
     * with the default icon, at index 0.
     */
    fun getGroceryCategoriesWithAllChip(): GroceryCategories {
        val list = subcategories.toMutableList()
        list.removeIf { it.isSeeAll }
        val fakeAllChipSubcategory =
            subcategoriesMapper.chipToSubcategory(allChipData.copy(icon = DrawableRes.defaultIcon))

        list.add(0, fakeAllChipSubcategory)
        return GroceryCategories(list)
    }

    private fun hasNoSubcategory() = selectedSubcategory == null

    fun getFilterChipsFlow(): Flow<Int> = filterChipsFlow

    fun getFilterChips(): Flow<List<FastFilterChipData>> =
        fastFiltersCategoryPageDelegate.filtersFlow

    fun getSelectedSubcategory() = selectedSubcategory

    fun getSelectedSubcategoryCard() = selectedSubcategoryCard

    fun getSubcategoryCardsFlow(): StateFlow<Result2<List<SubcategoryItemState>>> = subcategoryCardsState

    fun getMerchantsPagedList() = merchantsPagedList

    /**
     * A grid subcategory from the arguments is applied right away, which also sets
     * selectedSubcategory and ends these retries. Without one, updateSubcategories() with no id
     * sets the cards to Failure, and the listing loads now unless the screen opened on favourites.
     */
    private fun refreshSelection() {
        if (hasSelectedSubcategory()) {
            applySubcategorySelection(selectedGridSubcategoryArg)
        } else {
            updateSubcategories()
            if (!isFavoriteSelected) updateMerchantListing()
        }
    }

    private fun hasSelectedSubcategory() = selectedGridSubcategoryArg != null

    /**
     * The all chip (id -1) opens the fast filters screen instead of toggling; every other chip is
     * selected.
     */
    fun onFilterChipClicked(filter: FastFilterChipData) {
        if (filter.isAllChipItem) {
            navigateToFastFilters(filter = true)
        } else {
            selectFilter(filter)
        }
    }

    /**
     * The favourite filter needs a signed-in user; otherwise a login dialog is requested and
     * nothing changes. After the delegate updates its chips, the resulting statuses are copied
     * into the filter booleans. The listing is reloaded only through applyFilters or another call
     * to updateMerchantListing.
     */
    override fun selectFilter(item: FastFilterChipData) {
        if (item is FastFilterItem && item.type == FastFilterType.FAVOURITE && !userStore.isLoggedIn()) {
            emitNavigation(ListingAction.ToLoginRequiredDialog)
            return
        }
        fastFiltersCategoryPageDelegate.selectFilter(item)
        FilterStatusHolder.FilterMapper.applyFilterStatuses(this, filtersFlow.value.buildFilterStatuses())
    }

    /**
     * Cards that are not DataState are ignored. A selected card supplies its merchantId as the
     * listing id and is remembered; a deselected card clears both, so the listing falls back to
     * defaultCategoryId. The cards are rewritten before the listing reloads.
     */
    fun onSubcategoryClicked(subcategory: SubcategoryItemState) {
        val subcategoryData = subcategory as? SubcategoryItemState.DataState ?: return
        val position = getSelectedPosition(subcategoryData)
        updateSubcategoryCards(subcategoryData)
        selectedSubcategoryCard = subcategoryData.takeIf { it.isSelected }
        setSelectedCategoryId(position)
    }

    /**
     * Only DataState cards are kept. Cards whose merchantId matches are replaced by the clicked
     * card with its own isSelected, and all others are deselected. If getOrNull yields null, the
     * result is Success with an empty list.
     */
    private fun updateSubcategoryCards(selectedCard: SubcategoryItemState.DataState) {
        val currentCards = subcategoryCardsState.value.getOrNull().orEmpty().toMutableList()
            .filterIsInstance<SubcategoryItemState.DataState>()
        val updatedCards = currentCards.map {
            if (it.merchantId == selectedCard.merchantId) {
                selectedCard
            } else {
                it.copy(isSelected = false)
            }
        }
        subcategoryCardsState.value = Result2.Success(updatedCards)
    }

    private fun setSelectedCategoryId(id: Int?) {
        selectedCategoryId = id
        updateMerchantListing()
    }

    /**
     * The title comes from getSelectedBlockTitle for search, all-stores and category-modal
     * openings; otherwise it is "Favorites" or categoryName. The source type takes the first
     * matching case in the listed order and is empty if none match. The level 2 fields stay blank
     * unless hasSubcategorySelection holds.
     */
    private fun trackMerchantListingViewed(
        isFromCategoryModal: Boolean = false,
        isSearchSelected: Boolean = false,
    ) {
        val blockSelectedTitle = if (
            isSearchSelected ||
            isAllStoresBlockSelected ||
            isFromCategoryModal
        ) {
            getSelectedBlockTitle()
        } else {
            if (isFavoriteSelected) {
                "Favorites"
            } else {
                categoryName
            }
        }
        val sourceType = when {
            isFromCategoryModal -> SourceType.CATEGORY_MODAL.toString()
            isSearchSelected -> SourceType.SEARCH_CATEGORY_BLOCK.toString()
            isFavoriteSelected -> SourceType.FAVORITES_BLOCK.toString()
            isAllStoresBlockSelected -> SourceType.ALL_STORES_BLOCK.toString()
            isSeeAllButtonSelected -> SourceType.CATEGORY_GRID.toString()
            else -> ""
        }
        // Shadows the categoryId property; the property is still sent as main_category_id through
        // this. An id of -1, the all chip id, is sent as blank.
        val categoryId = selectedSubcategory?.id ?: defaultCategoryId
        val hasSelectedSubcategory = hasSubcategorySelection()
        val subcategoryId = if (categoryId == null) "" else if (categoryId != -1) categoryId.toString() else ""
        val subcategoryNameEnglish = selectedSubcategory?.englishName ?: selectedCategoryName
        val subcategoryPosition = selectedSubcategoryPosition?.toString().orEmpty()

        analyticsSender.send(
            GridMerchantListingViewed(
                merchantListingName = blockSelectedTitle,
                mainCategoryName = mainCategoryName,
                main_category_id = this.categoryId,
                sourceType = sourceType,
                level2CategoryId = if (hasSelectedSubcategory) subcategoryId else "",
                level2CategoryName = if (hasSelectedSubcategory) subcategoryNameEnglish else "",
                level2CategoryPosition = if (hasSelectedSubcategory) subcategoryPosition else "",
            ),
        )
    }

    /**
     * Replaces only the all chip with a chip for the subcategory, and records the subcategory's
     * title and English name as a side effect of the map. The all chip must be a Base, or the cast
     * throws.
     */
    private fun updateChipSelection(subcategory: Subcategory) {
        filterChipsState.update { filters ->
            filters.map { filter ->
                if (filter.isAllChipItem) {
                    selectedCategoryTitle = subcategory.name
                    selectedCategoryName = subcategory.englishName
                    createSubcategoryChip(filter as FastFilterChipData.Base, subcategory)
                } else {
                    filter
                }
            }
        }
    }

    /**
     * The row always starts with one extra chip: a chip for the selected subcategory when there is
     * one, else the plain all chip.
     */
    private fun prependAllChip(filters: List<FastFilterChipData>) {
        filterChipsState.value = filters.toMutableList().apply {
            val allChipSubcategory = selectedSubcategory?.let { createSubcategoryChip(allChipData, it) }
            add(0, allChipSubcategory ?: allChipData)
        }
    }

    /**
     * A subcategory whose name equals the localized see-all text is shown under the all categories
     * title. Without an image URL the fallback icon is used and iconUrl becomes empty; with a URL
     * the icon is null. The chip is always marked selected.
     */
    private fun createSubcategoryChip(
        chip: FastFilterChipData.Base,
        subcategory: Subcategory,
    ): FastFilterChipData.Base {
        val title = if (subcategory.name != resourceProvider.getString(StringIds.seeAll)) {
            subcategory.name
        } else {
            resourceProvider.getString(StringIds.allCategories)
        }
        val imageUrl = subcategory.imageUrl.orEmpty()
        return chip.copy(
            title = title,
            icon = if (subcategory.imageUrl.isNullOrBlank()) fallbackIconRes else null,
            isSelected = true,
            iconUrl = imageUrl,
        )
    }

    /**
     * Compares the English name, case-insensitively for see all. For example, "Bakery" is returned
     * as is, while "SEE ALL" or "All Categories" give "All Stores".
     */
    private fun getSelectedBlockTitle(): String =
        if (
            selectedCategoryName.toLowerLocale() !=
            "See all".toLowerLocale() &&
            selectedCategoryName != "All Categories"
        ) {
            selectedCategoryName
        } else {
            "All Stores"
        }

    /**
     * The card's merchantId is used as the listing id only while the card is selected; a
     * deselected card gives null.
     */
    private fun getSelectedPosition(subcategoryData: SubcategoryItemState.DataState) =
        if (subcategoryData.isSelected) subcategoryData.merchantId else null

    /**
     * Also sets defaultCategoryId, which createDataSource and analytics read, even when the id is
     * null. A null id fails at once without a request. Otherwise the cards go to Loading and are
     * fetched on Default. Cancellation is rethrown so the coroutine still stops; any other failure
     * turns loading off and sets Failure, and an empty result also ends in Failure.
     */
    private fun updateSubcategories(categoryId: Int? = null) {
        defaultCategoryId = categoryId
        if (categoryId != null) {
            subcategoryCardsState.value = Result2.Loading
            viewModelScope.launch(Dispatchers.Default + exceptionHandler) {
                val subcategories = try {
                    merchantListingUseCase.fetchCategoriesForMerchant(categoryId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    _loadingState.value = false
                    subcategoryCardsState.value = Result2.Failure("No subcategories found")
                    return@launch
                }.map {
                        // Each fetched subcategory becomes a card whose merchantId holds the
                        // subcategory id; onSubcategoryClicked later uses it as the listing id.
                        SubcategoryItemState.DataState(
                            merchantId = it.id,
                            imageUrl = it.imageUrl,
                            name = it.name,
                            englishName = it.englishName,
                        )
                    }
                subcategoryCardsState.value = if (subcategories.isEmpty()) {
                    Result2.Failure("No subcategories found")
                } else {
                    Result2.Success(subcategories)
                }
            }
        } else {
            subcategoryCardsState.value = Result2.Failure("No subcategories found")
        }
    }

    /**
     * Runs on each chip emission but acts once, and only when the screen opened on favourites and
     * the favourite chip exists and is not yet selected. The flag is cleared even if selectFilter
     * stopped at the login check.
     */
    private fun updateFavoriteChipState(filters: List<FastFilterChipData>) {
        val favoriteChip = filters
            .find { item -> item is FastFilterItem && item.type == FastFilterType.FAVOURITE }

        if (isFavoriteSelected && favoriteChip != null && !favoriteChip.isSelected && favoriteAutoSelected) {
            selectFilter(favoriteChip)
            favoriteAutoSelected = false
        }
    }

    /**
     * Only a true argument emits; false does nothing.
     */
    fun navigateToFastFilters(filter: Boolean) {
        if (filter) {
            emitNavigation(ListingAction.EmptyAction())
        }
    }

    fun onMerchantClicked(item: NfvMerchantItem) {
        emitNavigation(ListingAction.ToMerchantItem(item))
    }

    /**
     * Requires sign-in. The save or remove runs on Default under a local handler that ignores
     * failures, so a failed call skips the card update and leaves the loading flag alone. Saving
     * passes the screen's categoryId.
     */
    fun onFavoriteClicked(
        isSelected: Boolean,
        businessUnitId: String,
        position: Int,
    ) {
        if (!userStore.isLoggedIn()) {
            emitNavigation(ListingAction.ToLoginRequiredDialog)
            return
        }
        val exceptionHandler = CoroutineExceptionHandler { _, _ -> } + Dispatchers.Default
        viewModelScope.launch(exceptionHandler) {
            if (isSelected) {
                favoriteMerchantsUseCase.saveFavoriteMerchant(businessUnitId, categoryId)
            } else {
                favoriteMerchantsUseCase.removeFavoriteMerchant(businessUnitId)
            }
            updateMerchantSelection(businessUnitId, position, isSelected)
        }
    }

    /**
     * Checks bounds against a copy of the loaded items: with 10 items, position 10 or -1 returns.
     * The card is changed only if it is a DataState with the same businessUnitId, so a list
     * replaced since the click is not marked at the wrong card. The flag is set on the card object
     * the PagedList holds, then UpdateFavorite is emitted with the position and value.
     */
    internal suspend fun updateMerchantSelection(
        merchantId: String,
        position: Int,
        isFavourite: Boolean,
    ) {
        val pagedList = merchantsPagedList.value ?: return
        val merchants = pagedList.toMutableList()
        if (merchants.size <= position || position < 0) return
        val merchantState = merchants[position] as? MerchantCardState.DataState
        if (merchantState?.merchantData?.businessUnitId == merchantId) {
            merchantState.merchantData.isFavorite = isFavourite
            emit(ListingAction.UpdateFavorite(position, isFavourite))
        }
    }

    /**
     * Null is ignored, and the order of steps matters. The chosen card is cleared before the
     * reload so createDataSource falls back to defaultCategoryId, and updateSubcategories sets
     * that id before tracking reads it. A see-all subcategory maps to a null id, which gives
     * Failure cards. A search origin from the arguments is always reported as search.
     */
    fun applySubcategorySelection(
        subcategory: Subcategory?,
        isFromCategoryModal: Boolean = false,
        isSearchSelected: Boolean = false,
    ) {
        subcategory?.let {
            selectedSubcategory = subcategory
            selectedSubcategoryPosition = merchantGroupPositionsArg?.findPosition(subcategory)
            val subcategoryId = subcategory.toSubcategoryId()
            updateChipSelection(subcategory)
            clearSelectedSubcategory()
            updateSubcategories(subcategoryId)
            updateMerchantListing()
            trackMerchantListingViewed(
                isFromCategoryModal = isFromCategoryModal,
                isSearchSelected = isSearchSelected || isFromSearchArg,
            )
        }
    }

    private fun clearSelectedSubcategory() {
        selectedCategoryId = null
        selectedSubcategoryCard = null
    }

    /**
     * See-all entries yield null; all others yield their id.
     */
    private fun Subcategory.toSubcategoryId() = this.takeIf { it.isNotSeeAll }?.id

    override val filtersFlow: StateFlow<List<FastFilterChipData>>
        get() = fastFiltersCategoryPageDelegate.filtersFlow

    fun getSelectedFiltersCount(): Int = fastFiltersCategoryPageDelegate.selectedCount

    /**
     * FastFilterState hook that reloads the listing with the current filter booleans.
     */
    override fun applyFilters() {
        updateMerchantListing()
    }

    fun getListingStateFlow(): StateFlow<ListingViewState> = merchantListingState

    fun getLoadingFlow(): StateFlow<Boolean> = _loadingState

    fun getFilterChipsStateFlow(): StateFlow<List<FastFilterChipData>> = filterChipsState

    /**
     * True for any id other than null or -1. A selected subcategory with id 12 gives true; the all
     * chip id -1, or no subcategory and no default id, give false.
     */
    fun hasSubcategorySelection(): Boolean {
        val categoryId = selectedSubcategory?.id ?: defaultCategoryId
        return categoryId != null && categoryId != -1
    }

    /**
     * Reloads the listing and the cards for the current subcategory; a see-all or absent
     * subcategory sets the cards to Failure.
     */
    fun resetSelection() {
        merchantListingState.value = ListingViewState.ListingState
        updateMerchantListing()
        updateSubcategories(selectedSubcategory?.takeIf { it.isNotSeeAll }?.id)
    }

    /**
     * Each call starts a new coroutine on Main and does not cancel earlier ones. It first
     * publishes a PagedList backed by the loading data source, then replaces it with one backed by
     * a new data source built from the current state.
     */
    private fun updateMerchantListing() {
        merchantListingState.value = ListingViewState.ListingState
        viewModelScope.launch(coroutineContext) {
            val loadingDataSource = NFVMerchantListingLoadingDataSource(viewModelScope, exceptionHandler)
            getMerchantsPagedList().value = buildPagedList(loadingDataSource)

            val dataSource = createDataSource()
            getMerchantsPagedList().value = buildPagedList(dataSource)
        }
    }

    /**
     * Uses pages of 10 with an initial hint of 10 and no placeholders, so the list size counts
     * only loaded items, which the bounds check in updateMerchantSelection relies on. Fetching
     * runs on IO and change notifications on Main.
     */
    private fun buildPagedList(
        dataSource: PositionalDataSource<MerchantCardState>,
    ): PagedList<MerchantCardState> {
        val config = PagedList.Config.Builder()
            .setEnablePlaceholders(false)
            .setPageSize(10)
            .setInitialLoadSizeHint(10)
            .build()
        return PagedList.Builder(dataSource, config)
            .setNotifyDispatcher(Dispatchers.Main)
            .setFetchDispatcher(Dispatchers.IO)
            .build()
    }

    companion object {
        private val fallbackIconRes = DrawableRes.fallbackIcon

        /**
         * The all chip has id -1, the localized all categories title and the fallback icon, and it
         * is selected by default.
         */
        fun createAllChip(resourceProvider: StringProvider) = FastFilterChipData.Base(
            id = -1,
            title = resourceProvider.getString(StringIds.allCategories),
            icon = fallbackIconRes,
            isSelected = true,
            clearIcon = DrawableRes.clearIcon,
        )

        /**
         * The id -1 alone marks the all chip, so no other chip may use it.
         */
        private val FastFilterChipData.isAllChipItem: Boolean
            get() = id == -1
    }
}
