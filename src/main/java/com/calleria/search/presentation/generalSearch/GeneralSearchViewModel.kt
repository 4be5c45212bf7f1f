package com.calleria.search.presentation.generalSearch

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.address.usecase.AddressUseCase
import app.catalog.Category
import app.cart.CartAction
import app.catalog.FilterTag
import app.catalog.MenuItemWithMerchant
import app.catalog.MerchantSummary
import app.checkout2.DeliveryViewState
import app.fee.DeliveryProgressState
import app.injection.cache.BannerMapper2
import app.injection.cache.SearchItemMapper
import app.jalrodex.RecentOrderItemsUseCase
import app.jalrodex.RecentOrderPageUseCase
import app.orders.recent.RecentOrdersData
import app.orders.recent.toRecentOrdersData
import app.search.suggestion.SearchSuggestionHandler
import app.store.factory.CategoryRepository
import app.store.factory.GeneralSearchUseCase
import app.ui.listing.ListRowType
import cart.CartController
import cart.panel.CartPanelData
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted
import com.albevo.featuretoggle.FeatureManager
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.search.analytics.SearchEventCreatorDelegate
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegateImpl
import com.calleria.search.presentation.AbstractSearchViewModel
import com.calleria.search.presentation.generalSearch.datasource.GeneralSearchSuggestionDataSource
import com.calleria.search.presentation.generalSearch.datasource.SearchQuery
import com.calleria.store.UserStore
import com.calleria.ui.components.FastFilterStatuses
import com.calleria.store.cart.MenuData
import com.calleria.utils.model.Resource
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.FastFilter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import logging.ErrorLogger
import popularsearch.PopularSearchService
import usecase.FetchItemUseCase
import usecase.RefreshItemUseCase
import welviza.usecase.WelviZaProvider

/**
 * Global search: the term typed (debounced by [AbstractSearchViewModel]) is searched over the merchants of the
 * category the screen was opened from (its "category_id" argument, 0 for all) or the category chip chosen since;
 * the merchants found, each with its matching products, and whether nothing was found.
 */
class GeneralSearchViewModel(
    private val savedState: SavedStateHandle,
    private val categoryRepository: CategoryRepository,
    private val generalSearchUseCase: GeneralSearchUseCase,
    analytics: AnalyticsSender,
    private val addToCartUseCase: CheckAddToCombinedCartUseCase,
    private val cartUseCase: CartUseCase,
    private val cartOperations: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val cartController: CartController,
    private val deliveryFeeDialogBuilder: DeliveryFeeDialogBuilder,
    private val fetchItemUseCase: FetchItemUseCase,
    refreshItemUseCase: RefreshItemUseCase,
    recentOrderPageUseCase: RecentOrderPageUseCase,
    private val recentOrderItemsUseCase: RecentOrderItemsUseCase,
    addressUseCase: AddressUseCase,
    private val featureManager: FeatureManager,
    private val userStore: UserStore,
    welviZaProvider: WelviZaProvider,
    val uiTimerBannerMapper: BannerMapper2,
    private val searchSuggestionHandler: SearchSuggestionHandler,
    popularSearchService: PopularSearchService,
    private val searchItemMapper: SearchItemMapper,
    gridCategoryUseCase: GridCategoryUseCase,
    navigator: NavigationEvents<SearchEvent>,
    searchEventCreator: SearchEventCreatorDelegate,
) : AbstractSearchViewModel() {

    private var categoryId: Int? = savedState.get<Int>(KEY_CATEGORY_ID)

    /** The category chips: "all categories" first, then the categories offered, the searched one selected. */
    val filterItemsState = MutableStateFlow<List<CategoryViewData>>(emptyList())

    private val suggestedCategories = MutableStateFlow<List<Category>>(emptyList())
    val categorySuggestions: StateFlow<List<Category>> = suggestedCategories

    private val results = MutableStateFlow<List<MerchantSummary>>(emptyList())
    val searchResults: StateFlow<List<MerchantSummary>> = results

    private val emptyPage = MutableStateFlow(false)
    val isEmptyPage: StateFlow<Boolean> = emptyPage

    private val tagFilters = MutableStateFlow<List<FilterTag>>(emptyList())
    val searchTags: StateFlow<List<FilterTag>> = tagFilters

    private val searchErrorState = MutableStateFlow<String?>(null)
    /** The message of the last search that failed; null once a search succeeds. */
    val searchError: StateFlow<String?> = searchErrorState

    /** The filters chosen on the filters sheet; searches ask for them. */
    var filterStatuses = FastFilterStatuses()
        private set

    private val mapRow = MutableStateFlow(false)
    /** The results open with the merchants map's row: some found, not for delivery, the deals-and-map flag on. */
    val showOnMap: StateFlow<Boolean> = mapRow

    private val suggestionQuery = MutableStateFlow(SearchQuery())
    private var suggestionSource: GeneralSearchSuggestionDataSource? = null
    private var suggestionScope: CoroutineScope? = null

    /** What the term typed suggests (terms, categories, merchants, subcategories); each term is loaded by a new source. */
    val suggestions: Flow<PagingData<ListRowType>> = Pager(PagingConfig(PAGE_SIZE)) {
        suggestionScope?.cancel()
        val scope = CoroutineScope(viewModelScope.coroutineContext + Job(viewModelScope.coroutineContext.job))
        suggestionScope = scope
        GeneralSearchSuggestionDataSource(searchSuggestionHandler, scope, suggestionQuery, searchItemMapper, ::onSuggestionLoadingData)
            .also { suggestionSource = it }
    }.flow.cachedIn(viewModelScope)

    private val merchantOpened = MutableSharedFlow<Pair<Int, ProductViewType>>(extraBufferCapacity = 1)
    /** A merchant suggested and tapped: its page is to open. */
    val openMerchant: SharedFlow<Pair<Int, ProductViewType>> = merchantOpened

    private val orderAgainState = MutableStateFlow<Resource<RecentOrdersData>>(Resource.Loading)
    /** The merchants the signed-in customer ordered from, offered before anything is searched. */
    val orderAgain: StateFlow<Resource<RecentOrdersData>> = orderAgainState

    private val popularSearchLoader = PopularSearchLoaderDelegateImpl(popularSearchService, featureManager)
    /** The terms searched most, offered before anything is typed. */
    val popularSearch = popularSearchLoader.popularSearchState

    init {
        popularSearchLoader.loadPopularSearch(null, null)
        viewModelScope.launch(launchContext) { loadCategories(categoryId ?: 0, this@GeneralSearchViewModel) }
        if (userStore.isLoggedIn()) viewModelScope.launch(launchContext) { loadOrderAgain() }
    }

    override fun shouldSearchImmediately(): Boolean = false

    /** The first page of the global search's recently ordered merchants, from the shared module when its flag is on. */
    private suspend fun loadOrderAgain() {
        orderAgainState.value = try {
            Resource.Success(if (isKmmJalroDexEnabled(featureManager)) recentOrderItemsUseCase.execute(FIRST_PAGE).toRecentOrdersData()
                else fetchItemUseCase(FIRST_PAGE))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Resource.Failure(e.localizedMessage)
        }
    }

    /** How many of a product the cart holds. */
    fun getCountInCart(menuData: MenuData): Int = cartOperations.getQuantity(menuData)

    /** Whether a product found can go in the cart now ([CartAction.Idle]) or why not. */
    fun checkAddToCart(item: MenuData): CartAction = addToCartUseCase.checkAddToCart(item)

    fun addToCart(product: MenuItemWithMerchant) {
        cartOperations.addToCart(product.menuData, product.merchantData, source = ProductAdded.Params.SourceType.SEARCH.toString())
    }

    /** The cart emptied, for a product of another merchant. */
    fun clearCart() {
        cartUseCase.clearSingleCart(clearReason = cartUseCase.merchantName, clearGroupOrder = false)
    }

    fun removeFromCart(product: MenuItemWithMerchant) {
        cartOperations.removeFromCart(product.menuData, ProductDeleted.Params.SourceType.SEARCH.toString())
    }

    /** The cart panel: what each cart holds, as the cart changes; the fee panel follows the cart shown. */
    fun getCartPanelState(): Flow<CartPanelData> =
        cartPanelUseCase.cartPanelData.onEach { panel -> panel.selectedCartType?.let(cartController::setCartType) }

    /** The cart's fee row, when the delivery fee panel's flag is on. */
    val deliveryFeePanelState: Flow<DeliveryViewState> = cartController.getState()

    private val deliveryFeeState = MutableLiveData<DeliveryProgressState>()
    /** The cart's fee progress, when the delivery fee panel's flag is off. */
    val deliveryFeeConfig: LiveData<DeliveryProgressState> = deliveryFeeState

    /** The cart's delivery fee, by the fee tiers of the cart's merchant, for the panel the flag chooses. */
    fun updateDeliveryFee(context: Context) {
        viewModelScope.launch(launchContext) {
            deliveryFeeDialogBuilder.updateConfig(cartUseCase.merchantId?.let { cartUseCase.getCartItem(it).merchant.deliveryFeeConfig })
            val total = cartOperations.getCart().singleCartShortInfo.getTotalPrice()
            if (isCalraRaFeePanelEnabled(featureManager)) deliveryFeeDialogBuilder.buildFeeDialogState(context, total)?.let(cartController::addItem)
            else deliveryFeeState.value = deliveryFeeDialogBuilder.buildFeeState(context, total)
        }
    }

    fun getCategoryListUseCase(): CategoryRepository = categoryRepository

    suspend fun isMarketButtonEnabledFor(): Boolean = isMarketButtonEnabled(featureManager)

    fun setSuggestions(categories: List<Category>) {
        suggestedCategories.value = categories
    }

    /** The category searched in; 0 when searching in all of them. */
    fun selectedCategoryId(): Int = categoryId ?: 0

    /** The category the screen opened with, once the list is loaded: searches go to it, nothing is searched now. */
    fun selectCategoryDefault(category: Category) {
        categoryId = category.id
        savedState[KEY_CATEGORY_ID] = category.id
    }

    /** A chip tapped: it alone is selected and the current term (or [term]) is searched again in it. */
    fun selectCategory(category: Category, term: String = searchTerm) {
        selectCategoryDefault(category)
        filterItemsState.update { items -> items.map { it.copy(isSelected = it.category.id == category.id) } }
        if (term.isNotBlank()) performSearch(term)
    }

    /** A category suggested for [term] tapped: the term is searched in that category. */
    fun onSuggestionCategoryClicked(term: String, categoryId: Int) {
        selectCategory(findCategoryViewData(categoryId)?.category ?: Category(categoryId, "", "", 0), term)
    }

    /** A subcategory suggested tapped: its name is searched at once. */
    fun onSuggestionSubcategoryClicked(subcategory: String) {
        performSearch(subcategory)
    }

    /** The tag filters the last search's answer offers. */
    fun onSearchTagsLoaded(tags: List<FilterTag>) {
        tagFilters.value = tags
    }

    private var searchJob: Job? = null

    override fun performSearch(term: String) {
        previousTerm = term
        savedState[KEY_QUERY] = term
        searchJob?.cancel()
        searchJob = viewModelScope.launch(launchContext) {
            val found = try {
                generalSearchUseCase.search(term, categoryId, FIRST_PAGE, PAGE_SIZE, MAX_ITEMS, filterStatuses.run {
                    FastFilter(isFavouriteFilter, isTopRatedFilter, isPromoFilter, isFreeDeliveryFilter, isUnder30minFilter,
                        isCheapFilter, isPremiumFilter, isNormalPrice, isUnder1hourFilter, deliveryType)
                }, emptyList())
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                SearchErrorFunction(this@GeneralSearchViewModel).onSearchError(e)
                return@launch
            }
            searchErrorState.value = null
            SearchTagsLoadedFunction(this@GeneralSearchViewModel).onSearchTagsLoaded(found.tagFilters)
            results.value = found.merchants
            emptyPage.value = found.merchants.isEmpty()
            mapRow.value = found.merchants.isNotEmpty() && filterStatuses.deliveryType != DeliveryType.DELIVERY &&
                loadDealsAndMapState(featureManager).isEnabled()
        }
    }

    /** The filters sheet's answer: kept, and the term searched again with them. */
    fun setFastFilterStatuses(statuses: FastFilterStatuses) {
        filterStatuses = statuses
        previousTerm?.takeIf { it.isNotBlank() }?.let(::performSearch)
    }

    fun onSearchError(error: Throwable?) {
        searchErrorState.value = error?.localizedMessage
    }

    /** The term typed: its suggestions are asked for (the repository waits for the typing to stop). */
    fun loadSuggestions(term: String) {
        suggestionQuery.value = SearchQuery(term, selectedCategoryId().takeIf { it != 0 })
        suggestionSource?.invalidate()
    }

    fun onSuggestionLoadingData(isEmpty: Boolean?, isLoading: Boolean?, error: Throwable?) {
        error?.let(ErrorLogger::d)
    }

    fun onSuggestionMerchantClicked(merchantId: Int, productViewType: ProductViewType) {
        merchantOpened.tryEmit(merchantId to productViewType)
    }

    /** A popular term tapped is searched at once, without the typing delay. */
    fun onPopularSearchTerm(term: String) {
        performSearch(term)
    }

    /** A suggestion tapped is searched at once, like a popular term. */
    fun onSuggestionItemClicked(term: String) {
        performSearch(term)
    }

    companion object {
        const val KEY_CATEGORY_ID = "category_id"
        const val KEY_QUERY = "query"
        private const val FIRST_PAGE = 0
        private const val PAGE_SIZE = 20
        private const val MAX_ITEMS = 10
    }
}
