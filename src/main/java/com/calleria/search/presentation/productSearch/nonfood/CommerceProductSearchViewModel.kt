/*
 * Drives product search inside one merchant's store and keeps the shared cart, the delivery fee
 * display and search analytics in step with it. Setup data comes in through setInitialSearchData
 * or setInitialData, which load popular terms, suggestions, history, the loading flag and the
 * merchant. Searches arrive through performSearch and either run a product query or go to the
 * suggestion source when isSearchLocked is set. Cart changes go through setCartDiff, so every add,
 * remove or reset publishes a CartDiff against the previous cart. Analytics parameters from the
 * event-creator delegate are routed into analytics events by a collector started in init.
 */
package com.calleria.search.presentation.productSearch.nonfood

import app.analytics.di.AnalyticsEvents
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.cart.CartAction
import app.cart.CartAnalyticsData
import app.cart.CartDiff
import app.cart.CartSummary
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.entity.Merchant
import com.calleria.search.analytics.SearchEventCreatorDelegate
import com.calleria.search.analytics.SearchMadeEvent
import com.calleria.search.analytics.SuggestionSelectedEvent
import com.calleria.search.presentation.AbstractSearchViewModel
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegate
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegateImpl
import com.calleria.search.presentation.delegates.searchHistory.SearchHistoryDelegateImpl
import com.calleria.search.presentation.productSearch.nonfood.adapter.CartCountChangedItem
import com.calleria.search.presentation.productSearch.nonfood.mapper.CommerceProductSearchMapper
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.calleria.utils.unsafeLazy
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchTab
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import cart.CartController
import app.checkout2.DeliveryViewState
import app.featureflags3.MarketplaceComplexProductChangeState
import app.featureflags3.CalraRaFeePanelState
import history.model.HistoryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.fee.DialogState
import app.fee.DeliveryProgressState
import app.fee.ProductMerchantData
import search.suggestion2.SuggestionFlowSource as MerchantSearchUseCase
import popularsearch.PopularSearchService
import app.store.factory.Listing
import search.analytics.SearchParams
import app.featureflags4.SearchSuggestionsFlagState
import app.featureflags4.ShoppingListBuilderFlagState
import app.searchhistory.SearchHistoryService
import app.search.SearchResult
import app.search.CommerceSearchResult
import search.ui.SearchStateMapper
import search.model.ListItem
import app.result2.Result2

/**
 * Navigation and event-creation calls are delegated to the injected delegates, while
 * popular-search loading is implemented here by forwarding to popularSearchLoader.
 */
class CommerceProductSearchViewModel(
    private val searchProductUseCase: Listing,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: CartController,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val merchantSearchUseCase: MerchantSearchUseCase,
    private val searchHistoryUseCase: SearchHistoryService,
    private val commerceProductSearchMapper: CommerceProductSearchMapper,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
    private val searchSuggestionUiMapper: SearchStateMapper,
    private val featureManager: FeatureManager,
    popularSearchUseCase: PopularSearchService,
    searchEvenCreatorDelegate: SearchEventCreatorDelegate,
    navigationDelegate: NavigationEvents<SearchNavigation>,
) : AbstractSearchViewModel(),
    NavigationEvents<SearchNavigation> by navigationDelegate,
    SearchEventCreatorDelegate by searchEvenCreatorDelegate,
    PopularSearchLoaderDelegate {

    /**
     * Built here rather than injected, so popular and history state live exactly as long as this
     * view model.
     */
    private val popularSearchLoader = PopularSearchLoaderDelegateImpl(popularSearchUseCase, featureManager)
    private val searchHistoryDelegate = SearchHistoryDelegateImpl(userStore, searchHistoryUseCase)

    /**
     * Holds the latest mapped product result. findResultItemById and isCartEmpty read it, and it
     * stays null until the first search finishes.
     */
    private val _searchResult = MutableLiveData<CommerceSearchResult>()

    /**
     * Null until a cart change matches a product in the current results. It then holds that
     * product's adapter position.
     */
    private val _highlightedItem = MutableStateFlow<CartCountChangedItem?>(null)

    /**
     * Null until the suggestion flow emits its first mapped state.
     */
    private val _searchState = MutableStateFlow<Result2<List<ListItem>>?>(null)

    /**
     * Each value is a diff whose newCart becomes the baseline for the next diff.
     */
    private val _cartState = MutableLiveData<CartDiff>()

    /**
     * Cold flow, so the selected cart type reaches the delivery fee panel only while something
     * collects it. A null selectedCartType leaves the panel's type unchanged.
     */
    val cartPanelState: Flow<CartPanelData> = cartPanelUseCase.cartFlow().onEach {
        it.selectedCartType?.let(deliveryFeePanelUseCase::setCartType)
    }

    /**
     * Exposes the delivery fee panel's state. With the panel feature on, updateCartDeliveryFee
     * adds its fee items there instead of to _deliveryFeeState.
     */
    val deliveryFeePanelState: Flow<DeliveryViewState> = deliveryFeePanelUseCase.getState()

    /**
     * Only written when the fee panel feature is off; see updateCartDeliveryFee.
     */
    private val _deliveryFeeState = MutableLiveData<DeliveryProgressState>()

    private val _merchantState = MutableLiveData<Merchant>()

    /**
     * Set by setInitialData from the search lock and the history lookup, and cleared by
     * setInitialSearchData.
     */
    private val _loadingState = MutableStateFlow(false)

    /**
     * Passed to the search call and set only in setInitialData.
     */
    private var isFromHistory = false

    /**
     * Page number sent with every product search. setInitialData overwrites it and nothing here
     * advances it.
     */
    private var page = 0

    /**
     * Voice or result, set in setInitialData. trackSearchMade puts it back to RESULT after
     * sending, so a voice type labels only the next recorded search.
     */
    var searchType: SearchType = SearchType.RESULT

    /**
     * When true, typed terms go to the suggestion source instead of a product query, the loading
     * flag stays off, and navigateToSearch reports a keyword search.
     */
    var isSearchLocked = false

    var isInitialSearchDone = false

    /**
     * Each flag is read through unsafeLazy on first use instead of at construction.
     */
    private val isCalraRaFeePanelEnabled by unsafeLazy {
        featureManager.isFeatureEnabled<CalraRaFeePanelState>()
    }

    private val isSuggestionsFeatureEnabled by unsafeLazy {
        featureManager.isFeatureEnabled<SearchSuggestionsFlagState>()
    }

    private val isChangeComplexProductDialogEnabled by unsafeLazy {
        featureManager.isFeatureEnabled<MarketplaceComplexProductChangeState>()
    }

    private val isShopListBuilderEnabled by unsafeLazy {
        featureManager.isFeatureEnabled<ShoppingListBuilderFlagState>()
    }

    /**
     * The cart diff starts from a null previous cart, so the first diff compares against nothing.
     */
    init {
        resetCart()
        // The collector runs in viewModelScope and stops when the view model is cleared.
        searchEvenCreatorDelegate.eventFlow2.onEach {
            when (it) {
                is SearchParams.MenuCategoryParams -> trackCategoryClicked(it)
                is SearchParams.SearchMadeParams -> trackSearchMade(it)
                is SearchParams.MerchantViewedParams -> trackSuggestionSelected(it)
            }
        }.launchIn(viewModelScope)
    }

    fun isShopListBuilderOn(): Boolean = isShopListBuilderEnabled

    /**
     * With suggestions on, the base class is told to search as the user types.
     */
    override fun shouldSearchImmediately(): Boolean = isSuggestionsFeatureEnabled

    /**
     * Diffs against the last published cart. Example: if the previous newCart held one item and
     * the summary holds two, the diff describes the added item.
     */
    private fun setCartDiff(cartSummary: CartSummary) {
        _cartState.value = CartDiff.diff(_cartState.value?.newCart, cartSummary)
    }

    private fun hideLoading() {
        _loadingState.value = false
    }

    /**
     * Works out which list row shows a product whose cart count changed, so the view can refresh
     * that row.
     */
    private fun findResultItemById(data: MenuData) {
        val result = _searchResult.value ?: return
        // Runs the list scan off the main thread. It writes the result to a StateFlow, which
        // accepts values from any thread.
        viewModelScope.launch(Dispatchers.Default) {
            // When the header is shown it takes the first adapter position
            val increment = if (!result.isSubCategoryEmpty) 1 else 0
            // The index counts only product rows. Example: third product with a sub-category
            // header shown gives 2 + 1 = 3.
            val position = result.contentList
                .filterIsInstance<SearchResult.ProductResult>()
                .map { it.item.data.id }
                .indexOf(data.id)
            // A product missing from the current results leaves the highlighted item unchanged.
            if (position >= 0) {
                _highlightedItem.value = CartCountChangedItem(position + increment, data)
            }
        }
    }

    private fun trackCategoryClicked(event: SearchParams.MenuCategoryParams) {
        analyticsSender.send(
            AnalyticsEvents.MenuCategoryViewed(
                event.merchantId,
                event.merchantName,
                event.menuCategoryName,
                event.sourceType,
                null,
                null,
                null
            )
        )
    }

    /**
     * Sends a search-made event with fixed source, vertical and tab values and the parameters
     * carried by the event.
     */
    private fun trackSearchMade(event: SearchParams.SearchMadeParams) {
        // Terms shorter than three characters are not reported. "ab" is dropped, while "abc" is
        // sent.
        if (event.searchTerm.length >= 3) {
            analyticsSender.send(
                SearchMadeEvent(
                    event.searchTerm,
                    searchType,
                    SearchSource.MERCHANT_SEARCH,
                    0,
                    "Groceries",
                    null,
                    event.categoryId,
                    event.categoryName,
                    event.brandId,
                    null,
                    null,
                    event.resultCount,
                    event.suggestedId,
                    SearchTab.PRODUCTS,
                    null,
                    null,
                    event.suggestionType,
                    event.isFromHistory
                )
            )
            // Only reset after a sent event, so a voice type survives short terms until a
            // reportable search.
            searchType = SearchType.RESULT
        }
    }

    private fun trackSuggestionSelected(event: SearchParams.MerchantViewedParams) {
        analyticsSender.send(
            SuggestionSelectedEvent(
                event.itemName,
                event.itemId,
                event.itemPosition,
                event.merchantName,
                event.brandId,
                event.merchantId.toString(),
                event.sourceType
            )
        )
    }

    /**
     * Loads the merchant through the cart use case, publishes it and hands it to the delivery fee
     * panel.
     */
    private fun loadMerchantData(merchantId: Int) {
        viewModelScope.launch(launchContext) {
            val merchantData = cartUseCase.getCartItem(merchantId)
            _merchantState.value = merchantData.merchant
            deliveryFeePanelUseCase.setMerchant(merchantData.merchant)
        }
    }

    private fun loadSearchSuggestions(businessUnitId: String, branchId: String, storeId: Int) {
        // Each emission is mapped with the searchTerm current at that moment, not the term at
        // subscription. Every call starts another collector in viewModelScope.
        merchantSearchUseCase.suggestionFlow(businessUnitId, storeId, branchId)
            .map { searchSuggestionUiMapper.toUiState(it, searchTerm) }
            .onEach(_searchState::emit)
            .launchIn(viewModelScope)
    }

    /**
     * The fee is based on the single cart's total price.
     */
    private fun updateCartDeliveryFee(context: Context) {
        val subtotal = combinedCartUseCase.getCart().singleCartShortInfo.getTotalPrice()
        // With the panel feature on, a non-null dialog state is added to the panel. Otherwise the
        // fee state goes to _deliveryFeeState LiveData.
        if (isCalraRaFeePanelEnabled) {
            val deliveryFee = deliveryConfigUseCase.buildFeeDialogState(context, subtotal)
            deliveryFee?.let(deliveryFeePanelUseCase::addItem)
        } else {
            _deliveryFeeState.value = deliveryConfigUseCase.buildFeeState(context, subtotal)
        }
    }

    /**
     * Without the lock this queries products for the current page. With it, the term is only
     * submitted to the suggestion source.
     */
    private fun searchProduct(query: String) {
        if (!isSearchLocked) {
            viewModelScope.launch(launchContext) {
                val result = searchProductUseCase.search(query, page, isFromHistory)
                // Stores the term as previousTerm once the search call has returned.
                previousTerm = query
                // postValue publishes the result even if launchContext is not the main thread.
                _searchResult.postValue(commerceProductSearchMapper.mapTo(result, query))

                // The merchant may still be loading, in which case the event carries null merchant
                // fields.
                val merchant = _merchantState.value
                sendSearchMadeEvent(
                    merchant?.name,
                    merchant?.businessUnitId,
                    merchant?.branchId,
                    query,
                    products = commerceProductSearchMapper.items.toList()
                )
            }
        } else {
            // Nothing is published to _searchResult in this branch.
            merchantSearchUseCase.submitSearchTerm(query)
        }
    }

    fun getDeliveryFeeFormatter(context: Context): DialogState {
        return deliveryConfigUseCase.getInfoDialogContent(context)
    }

    fun updateSearchBusinessUnit(searchTerm: String, businessUnitId: String) {
        popularSearchLoader.addPopularTermOnMerchantSearch(searchTerm, businessUnitId)
    }

    /**
     * Records the popular term, applies the add through setCartDiff, then tries to highlight the
     * changed row.
     */
    fun addItemToCart(
        item: MenuData,
        merchantData: ProductMerchantData,
        cartAnalyticsData: CartAnalyticsData,
        deliveryType: DeliveryType,
        sourceType: String,
        searchTerm: String
    ) {
        // Null when the merchant has not loaded yet, so an empty string is passed on.
        val businessUnitId = getMerchantLiveData().value?.businessUnitId
        // Uses the view model's current searchTerm, while the searchTerm parameter is passed only
        // to addToCart.
        updateSearchBusinessUnit(this.searchTerm, businessUnitId ?: "")
        setCartDiff(
            combinedCartUseCase.addToCart(item, merchantData, deliveryType, sourceType, cartAnalyticsData, searchTerm)
        )
        findResultItemById(item)
    }

    fun cancelSearch() {
        merchantSearchUseCase.cancel()
    }

    /**
     * Clears all stored search history for the given business unit.
     */
    fun setBusinessUnit(businessUnitId: String) {
        searchHistoryDelegate.clearAllSearchHistory(businessUnitId)
    }

    fun getCartState(): LiveData<CartDiff> = _cartState

    /**
     * Removes one history entry for the business unit.
     */
    fun updateSearchHistory(businessUnitId: String, item: HistoryItem) {
        searchHistoryDelegate.clearSearchHistoryItem(businessUnitId, item)
    }

    fun removeCartItem(item: MenuData) {
        setCartDiff(combinedCartUseCase.removeFromCart(item, SourceType.IN_MERCHANT_SEARCH.toString()))
    }

    fun navigateBack() {
        emitNavigation(SearchNavigation.ToBack)
    }

    fun getMerchantLiveData(): LiveData<Merchant> = _merchantState

    fun getPopularSearchFlow(): StateFlow<Result2<List<String>>?> = popularSearchLoader.popularSearchState

    /**
     * Updates both the cart panel and the fee panel, so they show the same cart type.
     */
    fun onCartButtonClicked(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.updateCartType(cartButtonInfo.cartType)
        deliveryFeePanelUseCase.setCartType(cartButtonInfo.cartType)
    }

    fun getSearchHistoryFlow(): StateFlow<Result2<List<HistoryItem>>> = searchHistoryDelegate.getHistoryState()

    fun getSearchResultLiveData(): MutableLiveData<CommerceSearchResult> = _searchResult

    fun getSuggestionsState(): MutableStateFlow<Result2<List<ListItem>>?> = _searchState

    fun getLoadingState(): StateFlow<Boolean> = _loadingState

    fun getHighlightedItemState(): MutableStateFlow<CartCountChangedItem?> = _highlightedItem

    /**
     * Clears the single cart without a reason and keeps any group order. It then publishes a diff
     * against the emptied cart.
     */
    fun resetSearch() {
        cartUseCase.clearSingleCart(clearReason = null, clearGroupOrder = false)
        resetCart()
    }

    /**
     * Reports whether the last search result is empty, and returns true before any result exists.
     */
    fun isCartEmpty(): Boolean {
        val result = _searchResult.value
        return result?.isResultEmpty ?: true
    }

    fun getCartQuantity(item: MenuData): Int {
        return combinedCartUseCase.getQuantity(item)
    }

    /**
     * Falls back to DELIVERY when the cart has no delivery type.
     */
    fun getDeliveryType(): DeliveryType {
        return cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY
    }

    /**
     * Reflects the user's login state, not whether any history entries exist.
     */
    fun hasSearchHistory(): Boolean {
        return searchHistoryDelegate.isLoggedIn()
    }

    /**
     * Republishes the current combined cart as a diff against the last published one.
     */
    fun resetCart() {
        setCartDiff(combinedCartUseCase.getCart())
    }

    override fun performSearch(term: String) {
        searchProduct(term)
    }

    suspend fun loadSearchHistory(businessUnitId: String): List<HistoryItem> {
        return searchHistoryDelegate.loadSearchHistory(businessUnitId)
    }

    /**
     * Picks which delivery fee config applies, then recomputes the fee display.
     */
    fun updateDeliveryFee(context: Context) {
        val cartMerchantId = cartUseCase.merchantId
        val currentMerchant = getMerchantLiveData().value

        // Example: the cart holds merchant 5 while merchant 7 is shown, so the config is left
        // unchanged. If merchant 5 is shown, its config is applied.
        if (cartMerchantId != null) {
            if (currentMerchant != null && currentMerchant.id == cartMerchantId) {
                deliveryConfigUseCase.updateConfig(currentMerchant.deliveryFeeConfig)
            }
        } else {
            // With no merchant in the cart, the shown merchant's config is used, which may be null
            // before the merchant has loaded.
            deliveryConfigUseCase.updateConfig(currentMerchant?.deliveryFeeConfig)
        }

        updateCartDeliveryFee(context)
    }

    /**
     * Returns true when adding should offer a choice between product variants. This needs the flag
     * on and a MULTI cart type.
     */
    fun canAddMultipleItems(item: MenuData): Boolean {
        if (!isChangeComplexProductDialogEnabled) return false
        if (combinedCartUseCase.getCartType(item) != CartType.MULTI) return false
        // A product that needs extra options and is already in the cart counts as complex without
        // scanning lines.
        if (item.additionalRequired > 0 && combinedCartUseCase.getQuantity(item) > 0) return true
        val combinedCart = combinedCartUseCase.getCart()

        combinedCart.singleCartShortInfo.items.forEach {
            if (it.productId == item.productId) {
                val twins = it.specialRequest
                if (twins != null && twins.length > 0) return true
            }
        }

        // Any line for the same product with a non-empty special request in either cart part also
        // qualifies.
        combinedCart.valvabexShortInfo.items.forEach {
            if (it.productIdentity.productId == item.productId && it.productIdentity.specialRequest.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    /**
     * Same checks as canAddMultipleItems with a different threshold on the cart count, and one
     * further early exit on quantity.
     */
    fun canIncreaseQuantity(item: MenuData): Boolean {
        if (!isChangeComplexProductDialogEnabled) return false
        if (combinedCartUseCase.getCartType(item) != CartType.MULTI) return false
        // Uses getCount above one, not getQuantity, for products that need extra options.
        if (item.additionalRequired > 0 && combinedCartUseCase.getCount(item) > 1) return true
        // A quantity of exactly one always returns false here, before the cart lines are scanned.
        if (combinedCartUseCase.getQuantity(item) == 1) return false
        val combinedCart = combinedCartUseCase.getCart()

        combinedCart.singleCartShortInfo.items.forEach {
            if (it.productId == item.productId) {
                val twins = it.specialRequest
                if (twins != null && twins.length > 0) return true
            }
        }

        combinedCart.valvabexShortInfo.items.forEach {
            if (it.productIdentity.productId == item.productId && it.productIdentity.specialRequest.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun openSearch(term: String) {
        emitNavigation(SearchNavigation.SectionTitle(term))
    }

    fun checkAddToCart(item: MenuData): CartAction {
        return checkAddToCombinedCartUseCase.checkAddToCart(item)
    }

    override fun loadPopularSearch(searchTerm: String?, limit: Int?) {
        popularSearchLoader.loadPopularSearch(searchTerm, limit)
    }

    fun startDeliveryFeePanel() {
        deliveryFeePanelUseCase.refresh()
    }

    fun stopDeliveryFeePanel() {
        deliveryFeePanelUseCase.clear()
    }

    /**
     * The fee panel is released after the base clean-up.
     */
    override fun onCleared() {
        super.onCleared()
        deliveryFeePanelUseCase.release()
    }

    fun getDeliveryFeeState(): LiveData<DeliveryProgressState> = _deliveryFeeState

    fun navigateToProduct(productId: Int, merchantId: Int) {
        emitNavigation(SearchNavigation.PageRange(productId, merchantId))
    }

    /**
     * Under the search lock, a keyword search event is sent first, since no product search will
     * report this term.
     */
    fun navigateToSearch(query: String) {
        if (isSearchLocked) {
            val merchant = _merchantState.value
            sendSearchMadeEvent(
                merchant?.name,
                merchant?.businessUnitId,
                merchant?.branchId,
                query,
                type = SuggestionType.KEYWORD
            )
        }
        emitNavigation(SearchNavigation.TermSelected(query))
    }

    fun navigateToMerchant(merchantId: Int, position: Int) {
        emitNavigation(SearchNavigation.ItemRange(position, merchantId))
    }

    /**
     * Does nothing until a merchant with a name is loaded. A missing branchId is sent as an empty
     * string.
     */
    fun navigateToMerchantMenu() {
        val merchant = getMerchantLiveData().value ?: return
        val merchantName = merchant.name ?: return
        emitNavigation(
            SearchNavigation.BrandFilter(merchant.branchId.orEmpty(), merchant.id, merchant.businessUnitId, merchantName)
        )
    }

    /**
     * Entry point for a new screen setup. It clears the loading flag and any pending search job
     * before applying new data.
     */
    fun setInitialSearchData(
        isFromHistory: Boolean,
        isVoiceSearch: Boolean,
        pageNumber: Int,
        merchantId: Int,
        businessUnitId: String,
        branchId: String,
        storeId: Int
    ) {
        hideLoading()
        cancelSearchJob()
        setInitialData(isFromHistory, isVoiceSearch, pageNumber, merchantId, businessUnitId, branchId, storeId)
    }

    /**
     * Also callable directly, which skips clearing the loading flag and cancelling the pending
     * job.
     */
    fun setInitialData(
        isFromHistory: Boolean,
        isVoiceSearch: Boolean,
        pageNumber: Int,
        merchantId: Int,
        businessUnitId: String,
        branchId: String,
        storeId: Int
    ) {
        // Voice sets the type used by the next reported search.
        searchType = if (isVoiceSearch) {
            SearchType.VOICE
        } else {
            SearchType.RESULT
        }
        this.isFromHistory = isFromHistory
        this.page = pageNumber

        // Passes businessUnitId as the popular-search term argument, leaving the limit at its
        // default.
        loadPopularSearch(businessUnitId)
        loadSearchSuggestions(businessUnitId, branchId, storeId)

        // A failed history lookup falls back to the search lock state
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _loadingState.value = !isSearchLocked
        }
        // The handler covers failures in the history load.
        viewModelScope.launch(exceptionHandler) {
            // A locked search never shows the loading state, and history is not read.
            if (isSearchLocked) {
                _loadingState.value = false
                return@launch
            }

            val history = loadSearchHistory(businessUnitId)
            // The loading flag is on only when the user has no history entries.
            _loadingState.value = history.isEmpty()
        }

        // Starts after the history coroutine has been launched, so the two loads run independently
        // and in no fixed order.
        loadMerchantData(merchantId)
    }
}
