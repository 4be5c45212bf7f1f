/*
 * Runs the in-merchant product search screen: it searches by term and page, maps suggestion states
 * into list items, and exposes results, loading, suggestions and cart state through LiveData and
 * flows. In suggestion mode a term goes to the suggestion source instead of the paged product
 * search. Every cart change goes through combinedCartUseCase, and the returned cart is folded into
 * a CartSummary by applyCartSummary. Delivery-fee data goes either to a shared panel controller or
 * into dialog state, chosen by a feature flag. setInitialData (or startCategorySearch) should run
 * before searching, because it sets the page, the category tab and the suggestion subscription,
 * and loadMerchantData fills the merchant that analytics and fee logic read.
 */
package com.calleria.search.presentation.productSearch.food

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.store.factory.Listing
import search.suggestion2.SuggestionFlowSource
import app.searchhistory.SearchHistoryService
import history.model.HistoryItem
import app.catalog.SearchTrack
import cartstate.AddToCartCheckResult
import app.cart.CartSummary
import cartstate.CategoryData
import cartstate.CombinedCart
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import deliveryinfo.DeliveryFeeDialogState
import deliveryinfo.DeliveryInfo
import app.fee.ProductMerchantData
import app.checkout2.DeliveryViewState
import app.analytics.di.AnalyticsEvents
import cart.CartController
import search.ui.SearchStateMapper
import suggestion.ListItem
import app.result2.Result2
import popularsearch.PopularSearchService
import searchevent.SearchAnalyticsEvent
import featureflags.MarketplaceComplexProductChangeState
import app.featureflags3.CalraRaFeePanelState
import app.featureflags4.MerchantSearchSuggestionFlagState
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.entity.Merchant
import com.calleria.search.analytics.SearchEventCreatorDelegate
import com.calleria.search.analytics.SearchMadeEvent
import com.calleria.search.presentation.AbstractSearchViewModel
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegate
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegateImpl
import com.calleria.search.presentation.delegates.searchHistory.SearchHistoryDelegateImpl
import com.calleria.store.cart.MenuData
import com.calleria.utils.lazyNone
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.navigate
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.MenuCategoryViewed.Params.Source
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchTab
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.getFeature
import com.albevo.featuretoggle.isFeatureEnabled
import com.calleria.store.UserStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * Navigation and search-event creation are delegated by Kotlin's "by" clause to the injected
 * objects, so navigate comes from navigationDelegate. PopularSearchLoaderDelegate is implemented
 * by hand and forwarded to popularSearchDelegate.
 */
class ProductSearchViewModel(
    private val searchProductUseCase: Listing,
    private val merchantSearchUseCase: SuggestionFlowSource,
    private val searchHistoryUseCase: SearchHistoryService,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
    private val searchSuggestionUiMapper: SearchStateMapper,
    private val featureManager: FeatureManager,
    popularSearchUseCase: PopularSearchService,
    navigationDelegate: NavigationEvents<ProductSearchAction>,
    private val searchEvenCreatorDelegate: SearchEventCreatorDelegate,
    ) : AbstractSearchViewModel(), NavigationEvents<ProductSearchAction> by navigationDelegate, SearchEventCreatorDelegate by searchEvenCreatorDelegate, PopularSearchLoaderDelegate {

    /**
     * Built here rather than injected, and it shares the same featureManager that gates the other
     * flags.
     */
    private val popularSearchDelegate = PopularSearchLoaderDelegateImpl(popularSearchUseCase, featureManager)
    private val searchHistoryDelegate = SearchHistoryDelegateImpl(userStore, searchHistoryUseCase)
    /**
     * Holds the term together with the mapped items of the latest search, and is written with
     * postValue from inside a coroutine.
     */
    private val searchResults = MutableLiveData<SearchResults<MenuData>>()
    /**
     * Set from setInitialData's initialPage, passed to every product search, and reported as the
     * page in search analytics.
     */
    private var page = 0
    /**
     * Stays null until the first suggestion state has been mapped.
     */
    private val suggestions = MutableStateFlow<Result2<List<ListItem>>?>(null)
    /**
     * Name/id pairs for the products of the latest search. It is cleared and refilled on each
     * search and handed to sendSearchMadeEvent.
     */
    private val cartProducts = mutableListOf<SearchTrack>()
    /**
     * Only written through setMerchantLoaded and read through isMerchantLoaded, with no other
     * effect in this class.
     */
    private var isMerchantLoaded = false
    private val cartPanelState = MutableLiveData<CartSummary>()

    /**
     * Cold flow: the side effect of pushing the selected cart type to the fee panel controller
     * runs only while getCartPanelFlow is collected, and it runs once per collector.
     */
    private val cartPanelStateFlow =
        cartPanelUseCase.observeCartPanel().onEach { cartPanelData ->
            deliveryFeePanelUseCase.setCartType(cartPanelData.selectedCartType)
        }
    private val deliveryFeeState = deliveryFeePanelUseCase.observePanelState()

    private val deliveryFeeData = MutableLiveData<DeliveryFeeDialogState>()
    private val loading = MutableStateFlow(false)
    private val merchantLiveData = MutableLiveData<Merchant>()
    /**
     * Empty until setInitialData stores the category name. It is reported as the category tab in
     * search analytics.
     */
    private var categoryTab = ""
    /**
     * Chooses between paged product search and submitting the term to suggestions. It also gates
     * the analytics in navigateToCategory and navigateToKeyword and the loading value.
     */
    private var isSuggestionMode = false
    /**
     * Reported with each search event and put back to RESULT after every event that is actually
     * sent, so a type set through setSearchType applies to the next reported search only.
     */
    private var searchType = SearchType.RESULT

    private fun isChangeComplexProductDialogEnabled(): Boolean {
        return featureManager.getFeature<MarketplaceComplexProductChangeState>().isEnabled
    }

    private fun isCalraRaFeePanelEnabled(): Boolean {
        return featureManager.isFeatureEnabled<CalraRaFeePanelState>()
    }

    private fun isSuggestionsFeatureEnabled(): Boolean {
        return featureManager.isFeatureEnabled<MerchantSearchSuggestionFlagState>()
    }

    /**
     * The ...State accessors and isSuggestionsEnabled read these lazyNone-delegated properties
     * rather than querying featureManager directly.
     */
    private val changeComplexProductDialogEnabled by lazyNone {
        isChangeComplexProductDialogEnabled()
    }

    private val calraRaFeePanelEnabled by lazyNone {
        isCalraRaFeePanelEnabled()
    }

    private val suggestionsFeatureEnabled by lazyNone {
        isSuggestionsFeatureEnabled()
    }

    /**
     * Seeds cartPanelState from the current cart before any observer attaches. The event
     * subscription then lives for as long as viewModelScope does.
     */
    init {
        refreshCartState()
        searchEvenCreatorDelegate.searchEvents
            .onEach {
                // Category views and searches are routed to their senders, and Untracked events
                // are dropped.
                when(it) {
                    is SearchAnalyticsEvent.MenuCategory -> this@ProductSearchViewModel.sendSearchAnalytics(it)
                    is SearchAnalyticsEvent.Search -> this@ProductSearchViewModel.trackMerchantSearch(it)
                    is SearchAnalyticsEvent.Untracked -> Unit
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * The three trailing nulls leave the remaining MenuCategoryViewed parameters unset.
     */
    private fun sendSearchAnalytics(it: SearchAnalyticsEvent.MenuCategory) {
        analyticsSender.send(
            AnalyticsEvents.MenuCategoryViewed(
                it.merchantId,
                it.merchantName,
                it.menuCategoryName,
                it.sourceType,
                null,
                null,
                null
            )
        )
    }

    /**
     * Example: "ab" (length 2) sends nothing and leaves searchType unchanged, while "abc" sends a
     * SearchMadeEvent with the current page and categoryTab, then resets searchType.
     */
    private fun trackMerchantSearch(it: SearchAnalyticsEvent.Search) {
        // Terms shorter than three characters are not reported
        if (it.searchTerm.length >= 3) {
            analyticsSender.send(
                SearchMadeEvent(
                    it.searchTerm,
                    this@ProductSearchViewModel.searchType,
                    SearchSource.MERCHANT_SEARCH,
                    page,
                    categoryTab,
                    null,
                    it.categoryId,
                    it.brandId,
                    it.searchSource,
                    null,
                    null,
                    it.resultPosition,
                    it.resultName,
                    SearchTab.PRODUCTS,
                    null,
                    null,
                    it.suggestionType,
                    it.isFromHistory
                )
            )
            searchType = SearchType.RESULT
        }
    }

    /**
     * Each call starts another collection in viewModelScope, and earlier collections keep emitting
     * into suggestions until the scope ends. searchTerm is read when each state arrives, not when
     * the call is made.
     */
    private fun loadSearchSuggestions(
        businessUnitId: String,
        branchId: String
    ) {
        merchantSearchUseCase.suggestionFlow(
            businessUnitId,
            branchId = branchId
        )
            .onEach { state ->
                suggestions.emit(searchSuggestionUiMapper.toUiState(state, searchTerm))
            }
            .launchIn(viewModelScope)
    }

    /**
     * Forwarded to searchHistoryDelegate, which owns the history state.
     */
    fun getSearchHistory(): StateFlow<Result2<List<HistoryItem>>> = searchHistoryDelegate.getSearchHistory()

    private fun showCartPanel(context: Context) {
        // The subtotal comes only from the valvabex part of the combined cart.
        val subtotal = combinedCartUseCase.getCart().valvabex.subtotal
        // With the valvabex panel flag on, fee data goes to the shared panel; otherwise it is
        // exposed as dialog state through getCartPanelData.
        if (isCalraRaFeePanelEnabledState()) {
            deliveryFeePanelUseCase.updatePanel(
                deliveryConfigUseCase.createPanelData(
                    context,
                    subtotal
                )
            )
        } else {
            deliveryFeeData.value =
                deliveryConfigUseCase.createDialogState(
                    context,
                    subtotal
                )
        }
    }

    /**
     * When not in suggestion mode, the search runs with the current page. applySearchTerm runs
     * only after the search returns, so a failed search leaves the previous term in place.
     */
    private fun productSearch(term: String) {
        if (isSuggestionMode.not()) {
            viewModelScope.launch(launchContext) {
                val products = searchProductUseCase.search(term, page)
                applySearchTerm(term)
                cartProducts.clear()
                // map is used for two things at once. Example: two products returned give two
                // SearchTrack entries in cartProducts and two MenuData items in the posted
                // results.
                val items = products.map {
                    cartProducts.add(SearchTrack(it.name, it.id))
                    it.toMenuData()
                }
                searchResults.postValue(SearchResults(term, items))
                // The merchant fields are null when loadMerchantData has not finished yet, and the
                // event is still sent.
                sendSearchMadeEvent(
                    merchantLiveData.value?.branchId,
                    merchantLiveData.value?.businessUnitId,
                    merchantLiveData.value?.englishName,
                    term,
                    products = cartProducts
                )
            }
        } else {
            merchantSearchUseCase.submitSearchTerm(term)
        }
    }

    /**
     * Keeps the previous cartSelection and takes the new cart contents. On the very first call the
     * value is null, so the selection starts as null.
     */
    private fun applyCartSummary(cart: CombinedCart) {
        cartPanelState.value = CartSummary.from(cartPanelState.value?.cartSelection, cart)
    }

    fun refreshCartState() {
        applyCartSummary(combinedCartUseCase.getCart())
    }

    fun isMerchantLoaded(): Boolean = isMerchantLoaded

    fun setMerchantLoaded(loaded: Boolean) {
        isMerchantLoaded = loaded
    }

    fun getDeliveryInfo(context: Context): DeliveryInfo = deliveryConfigUseCase.getDeliveryInfo(context)

    fun cancelSearch() = merchantSearchUseCase.cancel()

    fun getDeliveryFeeState(): Flow<DeliveryViewState> = deliveryFeeState

    /**
     * The merchant goes both to merchantLiveData, which search analytics and updateMerchantCart
     * read, and to the fee panel controller.
     */
    fun loadMerchantData(merchantId: Int) {
        viewModelScope.launch(launchContext) {
            val merchantData = cartUseCase.loadMerchant(merchantId)
            merchantLiveData.value = merchantData.merchant
            deliveryFeePanelUseCase.setMerchant(merchantData.merchant)
        }
    }

    fun getMerchantLiveData(): MutableLiveData<Merchant> = merchantLiveData

    fun getCartPanelFlow(): Flow<CartPanelData> = cartPanelStateFlow

    fun getPopularSearches(): StateFlow<Result2<List<String>>> = popularSearchDelegate.getPopularSearches()

    fun loadSearchHistory(businessUnitId: String) {
        searchHistoryDelegate.loadSearchHistory(businessUnitId)
    }

    fun deleteSearchHistoryItem(businessUnitId: String, historyItem: HistoryItem) {
        searchHistoryDelegate.deleteItem(businessUnitId, historyItem)
    }

    fun getSearchResults(): MutableLiveData<SearchResults<MenuData>> = searchResults

    /**
     * Removal is tagged with IN_MERCHANT_SEARCH as its source, and the returned cart replaces the
     * panel summary.
     */
    fun removeItemFromCart(item: MenuData) {
        applyCartSummary(
            combinedCartUseCase.removeProduct(
                item,
                SourceType.IN_MERCHANT_SEARCH.toString(),
            )
        )
    }

    fun navigateBack() {
        navigate(ProductSearchAction.ToBack)
    }

    fun getSuggestions(): MutableStateFlow<Result2<List<ListItem>>?> = suggestions

    fun getLoading(): StateFlow<Boolean> = loading

    private fun isChangeComplexProductDialogEnabledState() = changeComplexProductDialogEnabled

    /**
     * The same cart type goes to the cart panel and to the fee controller. cartPanelStateFlow also
     * forwards the type whenever it emits.
     */
    fun updateCartButton(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.setSelectedCart(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    private fun isCalraRaFeePanelEnabledState(): Boolean = calraRaFeePanelEnabled

    val cartPanelLiveData: LiveData<CartSummary>
        get() = cartPanelState

    fun hasSearchHistory(): Boolean = searchHistoryDelegate.hasSearchHistory()

    fun isInSuggestionMode(): Boolean = isSuggestionMode

    suspend fun fetchRecentSearches(businessUnitId: String): List<HistoryItem> = searchHistoryDelegate.fetchRecentSearches(businessUnitId)

    fun navigateToSearchTerm(title: String) {
        navigate(ProductSearchAction.Search(title))
    }

    fun showDeliveryFeePanel() {
        deliveryFeePanelUseCase.show()
    }

    fun hideDeliveryFeePanel() {
        deliveryFeePanelUseCase.hide()
    }

    /**
     * The category-opened event is sent only in suggestion mode with a merchant loaded, while
     * navigation to the category position always happens.
     */
    fun navigateToCategory(
        title: String,
        categoryId: Int
    ) {
        if (isSuggestionMode) {
            merchantLiveData.value?.let {
                sendCategoryOpenedEvent(
                    merchantId = it.id,
                    merchantName = it.name,
                    menuCategoryName = title,
                    sourceType = Source.SEARCH_PRODUCT_CATEGORY_SUGGESTION.toString()
                )
            }
        }
        navigate(ProductSearchAction.SelectPosition(categoryId))
    }

    /**
     * Unlike navigateToCategory, the keyword event is sent in suggestion mode even without a
     * loaded merchant, with null merchant fields.
     */
    fun navigateToKeyword(title: String) {
        if (isSuggestionMode) {
            sendSearchMadeEvent(
                merchantLiveData.value?.branchId,
                merchantLiveData.value?.businessUnitId,
                merchantLiveData.value?.englishName,
                title,
                suggestionType = SuggestionType.KEYWORD
            )
        }
        navigate(ProductSearchAction.SetTitle(title))
    }

    override fun isSuggestionsEnabled() = suggestionsFeatureEnabled

    override fun onSearch(term: String) {
        productSearch(term)
    }

    fun setSearchType(type: SearchType) {
        searchType = type
    }

    fun setSuggestionMode(status: Boolean) {
        isSuggestionMode = status
    }

    /**
     * Three cases: with no merchant bound to the cart, the loaded merchant's config is applied
     * (null if none is loaded); when the cart belongs to the loaded merchant, its config is
     * applied; when the cart belongs to another merchant, the config is left unchanged. The panel
     * or dialog is shown in every case.
     */
    fun updateMerchantCart(context: Context) {
        val blockedMerchantId = cartUseCase.getCartMerchantId()
        val merchantData = merchantLiveData.value

        if (blockedMerchantId == null) {
            deliveryConfigUseCase.setDeliveryConfig(merchantData?.deliveryFeeConfig)
        } else {
            if (merchantData != null && merchantData.id == blockedMerchantId) {
                deliveryConfigUseCase.setDeliveryConfig(merchantData.deliveryFeeConfig)
            }
        }

        showCartPanel(context)


    }

    /**
     * Loading is cleared first. setInitialData may then set it again asynchronously from the
     * history lookup.
     */
    fun startCategorySearch(categoryName: String, displayPosition: Int, businessUnitId: String, branchId: String, merchantId: Int) {
        loading.value = false
        clearError()
        setInitialData(categoryName, displayPosition, businessUnitId, branchId)
        loadMerchantData(merchantId)
    }

    /**
     * setPopularTerms is called with only the unit id, so its limit takes the default of the
     * overridden declaration.
     */
    fun setInitialData(
        categoryName: String,
        initialPage: Int,
        businessUnitId: String,
        branchId: String
    ) {
        setPopularTerms(businessUnitId)
        categoryTab = categoryName
        page = initialPage
        loadSearchSuggestions(businessUnitId, branchId)
        // Loading ends up true only outside suggestion mode and when the recent-search history for
        // this unit is empty. If the lookup fails, ErrorHandler decides the value instead.
        viewModelScope.launch(ErrorHandler()) {
            loading.value = if (isInSuggestionMode()) {
                false
            } else {
                fetchRecentSearches(businessUnitId).isEmpty()
            }
        }
    }

    /**
     * Invokes the check use case directly; no state in this view model is read or changed.
     */
    fun calculateProductPrice(product: MenuData): AddToCartCheckResult =
        checkAddToCombinedCartUseCase(product)

    override fun setPopularTerms(businessUnitId: String?, limit: Int?) {
        popularSearchDelegate.setPopularTerms(businessUnitId, limit)
    }

    /**
     * Blocking applies only with the complex-product flag on and a MULTI cart type. It then blocks
     * when a product that needs additions is already in the cart, or when any cart line for the
     * same productId carries a special request.
     */
    fun isAddToCartBlocked(product: MenuData): Boolean {
        if (!isChangeComplexProductDialogEnabledState() || combinedCartUseCase.getCartType(product) != CartType.MULTI) {
            return false
        }

        val productId = product.productId

        if (
            product.additionalRequired > 0 &&
            combinedCartUseCase.getQuantity(product) > 0
        ) {
            return true
        }

        val cart = combinedCartUseCase.getCart()

        // valvabex special requests may be null, so null counts as having none. Single-cart
        // requests are checked with isNotEmpty only.
        val hasValvaBexItems = cart.valvabex.items.any { it.productId == productId && !it.specialRequest.isNullOrEmpty() }

        val hasSingleCartItems = cart
            .singleCart
            .products
            .any { it.productIdentity.productId == productId && it.productIdentity.specialRequest.isNotEmpty() }


        return hasValvaBexItems || hasSingleCartItems
    }

    /**
     * Differs from isAddToCartBlocked: required additions trigger the dialog only with more than
     * one cart line. A quantity of exactly 1 returns false before special requests are checked.
     */
    fun needsValvabexDialog(product: MenuData): Boolean {
        if (
            !isChangeComplexProductDialogEnabledState() ||
            combinedCartUseCase.getCartType(product) != CartType.MULTI
        ) {
            return false
        }

        val productId = product.productId

        if (
            product.additionalRequired > 0 &&
            combinedCartUseCase.getLineCount(product) > 1
        ) {
            return true
        }

        // Example: quantity 1 with a special-request line gives false, while quantity 2 with such
        // a line gives true. Quantity 0 falls through to the special-request checks.
        val quantity = combinedCartUseCase.getQuantity(product)
        if (quantity == 1) {
            return false
        }

        val cart = combinedCartUseCase.getCart()
        val hasComplexValvaBexItems = cart
            .valvabex
            .items
            .any { it.productId == productId && !it.specialRequest.isNullOrEmpty() }

        val hasComplexSingleCartItems = cart
            .singleCart
            .products
            .any { it.productIdentity.productId == productId && it.productIdentity.specialRequest.isNotEmpty() }

        return hasComplexValvaBexItems || hasComplexSingleCartItems
    }

    fun getCartQuantity(product: MenuData): Int {
        return combinedCartUseCase.getQuantity(product)
    }

    /**
     * Clears the cart without a merchant id and non-silently, then rebuilds the summary, since
     * clearCart does not feed applyCartSummary.
     */
    fun resetCart() {
        cartUseCase.clearCart(merchantId = null, silent = false)
        refreshCartState()
    }

    fun getCartPanelData(): LiveData<DeliveryFeeDialogState> = deliveryFeeData

    override fun sendCategoryOpenedEvent(
        merchantId: Int,
        merchantName: String,
        menuCategoryName: String,
        sourceType: String
    ) {
        searchEvenCreatorDelegate.sendCategoryOpenedEvent(
            merchantId = merchantId,
            merchantName = merchantName,
            menuCategoryName = menuCategoryName,
            sourceType = sourceType
        )
    }

    /**
     * Goes to popularSearchDelegate, not to searchHistoryDelegate.
     */
    fun addSearchToHistory(searchTerm: String, businessUnitId: String) {
        popularSearchDelegate.addSearchTerm(searchTerm, businessUnitId)
    }

    /**
     * The history entry uses the view model's current searchTerm, while the cart receives the
     * searchTerm parameter, so the two can differ. With no merchant loaded, the history entry gets
     * an empty unit id.
     */
    fun addItemToCart(item: MenuData, deliveryType: DeliveryType, sourceType: String, searchTerm: String) {
        val currentSearchTerm = this.searchTerm
        val merchant = merchantLiveData.value
        addSearchToHistory(currentSearchTerm, merchant?.businessUnitId.orEmpty())
        applyCartSummary(
            combinedCartUseCase.addProduct(
                item,
                ProductMerchantData.from(item),
                deliveryType,
                sourceType,
                CategoryData.from(item),
                searchTerm,
            )
        )
    }

    /**
     * Releases the fee panel controller together with the view model, after the base cleanup.
     */
    override fun onCleared() {
        super.onCleared()
        deliveryFeePanelUseCase.release()
    }

    // On failure the loading state is shown again unless suggestions are active
    private inner class ErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        /**
         * Registered under the CoroutineExceptionHandler key, so launch(ErrorHandler()) sends
         * uncaught failures here. The exception itself is not inspected or rethrown.
         */
        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            loading.value = !isInSuggestionMode()
        }
    }

}
