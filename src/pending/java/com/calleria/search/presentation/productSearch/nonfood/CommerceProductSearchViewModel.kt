package com.calleria.search.presentation.productSearch.nonfood

import analyticsevents.SearchAnalyticsEvents
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cartdomain.AddToCartCheck
import app.cart.CartAnalyticsData
import cartdomain.CartUiState
import cartdomain.CombinedCart
import cart.panel.CartButtonInfo
import cartpanel.CartPanelState
import com.calleria.core.merchant.DeliveryConfigUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.search.analytics.SearchEventCreatorDelegate
import com.calleria.search.analytics.SearchMadeEvent
import com.calleria.search.presentation.AbstractSearchViewModel
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegate
import com.calleria.search.presentation.delegates.popularSearch.PopularSearchLoaderDelegateImpl
import com.calleria.search.presentation.delegates.searchHistory.SearchHistoryDelegateImpl
import com.calleria.search.presentation.productSearch.nonfood.adapter.CartCountChangedItem
import com.calleria.search.presentation.productSearch.nonfood.mapper.CommerceProductSearchMapper
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationDelegate
import com.calleria.utils.navigation.emitNavigationEvent
import com.calleria.utils.unsafeLazy
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchSource
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchTab
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SearchType
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchMade.Params.SuggestionType
import com.albevo.featuretoggle.FeatureManager
import com.albevo.featuretoggle.isFeatureEnabled
import deliveryfeepanel.DeliveryFeePanelUseCase
import deliveryfeepanelstate.DeliveryFeePanelState
import featureflags.ChangeComplexProductDialogFeature
import featureflags.CalraRaFeePanelFeature
import historymodel.SearchHistoryItem
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import merchantdelivery.DeliveryDialogData
import merchantdelivery.DeliveryProgress
import merchantdelivery.MerchantData
import search.suggestion2.SuggestionFlowSource as MerchantSearchUseCase
import popularsearch.PopularSearchUseCase
import searchdomain.SearchProductUseCase
import searchevents.SearchEvent
import searchflags.SearchSuggestionsFeature
import searchflags.ShopListBuilderFeature
import searchhistory.SearchHistoryUseCase
import searchresult.SearchResultItem
import searchresult.SearchResultUiModel
import suggestionmapper.SearchSuggestionUiMapper
import suggestionui.SuggestionItem
import uistate.UiState

class CommerceProductSearchViewModel(
    private val searchProductUseCase: SearchProductUseCase,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CombinedCartUseCase,
    private val cartPanelUseCase: CartPanelUseCase,
    private val deliveryFeePanelUseCase: DeliveryFeePanelUseCase,
    private val deliveryConfigUseCase: DeliveryConfigUseCase,
    private val merchantSearchUseCase: MerchantSearchUseCase,
    private val searchHistoryUseCase: SearchHistoryUseCase,
    private val commerceProductSearchMapper: CommerceProductSearchMapper,
    private val analyticsSender: AnalyticsSender,
    private val userStore: UserStore,
    private val searchSuggestionUiMapper: SearchSuggestionUiMapper,
    private val featureManager: FeatureManager,
    popularSearchUseCase: PopularSearchUseCase,
    searchEvenCreatorDelegate: SearchEventCreatorDelegate,
    navigationDelegate: NavigationDelegate<CommerceProductSearchNavigation>,
) : AbstractSearchViewModel(),
    NavigationDelegate<CommerceProductSearchNavigation> by navigationDelegate,
    SearchEventCreatorDelegate by searchEvenCreatorDelegate,
    PopularSearchLoaderDelegate {

    private val popularSearchLoader = PopularSearchLoaderDelegateImpl(popularSearchUseCase, featureManager)
    private val searchHistoryDelegate = SearchHistoryDelegateImpl(userStore, searchHistoryUseCase)

    private val _searchResult = MutableLiveData<SearchResultUiModel>()

    private val _highlightedItem = MutableStateFlow<CartCountChangedItem?>(null)

    private val _searchState = MutableStateFlow<UiState<List<SuggestionItem>>?>(null)

    private val _cartState = MutableLiveData<CartUiState>()

    /**
     * Each emitted panel state also pushes its selected cart into the delivery fee panel, so the
     * two panels follow the same cart while this flow is collected.
     */
    val cartPanelState: Flow<CartPanelState> = cartPanelUseCase.cartPanel().onEach {
        deliveryFeePanelUseCase.onCartSelected(it.selectedCart)
    }

    val deliveryFeePanelState: Flow<DeliveryFeePanelState> = deliveryFeePanelUseCase.state()

    private val _deliveryFeeState = MutableLiveData<DeliveryProgress>()

    private val _merchantState = MutableLiveData<Merchant>()

    private val _loadingState = MutableStateFlow(false)

    private var isFromHistory = false

    private var page = 0

    var searchType: SearchType = SearchType.RESULT

    var isSearchLocked = false

    var isInitialSearchDone = false

    /**
     * These flags are read once, blocking the calling thread on the first access. A flag change
     * after that is not seen by this instance.
     */
    private val isCalraRaFeePanelEnabled by unsafeLazy {
        runBlocking { featureManager.isFeatureEnabled<CalraRaFeePanelFeature>() }
    }

    private val isSuggestionsFeatureEnabled by unsafeLazy {
        runBlocking { featureManager.isFeatureEnabled<SearchSuggestionsFeature>() }
    }

    private val isChangeComplexProductDialogEnabled by unsafeLazy {
        runBlocking { featureManager.isFeatureEnabled<ChangeComplexProductDialogFeature>() }
    }

    private val isShopListBuilderEnabled by unsafeLazy {
        runBlocking { featureManager.isFeatureEnabled<ShopListBuilderFeature>() }
    }

    init {
        // The cart state is seeded before anything observes it, so the first diff has a cart to
        // compare against.
        resetCart()
        searchEvenCreatorDelegate.events().onEach {
            when (it) {
                is SearchEvent.CategoryClicked -> trackCategoryClicked(it)
                is SearchEvent.SearchMade -> trackSearchMade(it)
                is SearchEvent.SuggestionSelected -> trackSuggestionSelected(it)
            }
        }.launchIn(viewModelScope)
    }

    fun isShopListBuilderOn(): Boolean = isShopListBuilderEnabled

    override fun isSuggestionsEnabled(): Boolean = isSuggestionsFeatureEnabled

    private fun setCartDiff(cartSummary: CombinedCart) {
        // The previous cart is passed with the new summary so the UI state can describe the change
        // between them. On the first call the previous cart is null.
        _cartState.value = CartUiState.create(_cartState.value?.cart, cartSummary)
    }

    private fun hideLoading() {
        _loadingState.value = false
    }

    private fun findResultItemById(data: MenuData) {
        val result = _searchResult.value ?: return
        // The product list is read from the result captured before launch, so a result posted
        // while this runs is not considered.
        viewModelScope.launch(Dispatchers.Default) {
            // When the header is shown it takes the first adapter position
            val increment = if (!result.hideHeader) 1 else 0
            val position = result.items
                .filterIsInstance<SearchResultItem.ProductItem>()
                .map { it.product.menuItem.id }
                .indexOf(data.id)
            // No highlight is emitted when the item is not among the current results, so the
            // previous highlighted item stays in the flow.
            if (position >= 0) {
                _highlightedItem.value = CartCountChangedItem(position + increment, data)
            }
        }
    }

    private fun trackCategoryClicked(event: SearchEvent.CategoryClicked) {
        analyticsSender.send(
            SearchAnalyticsEvents.MenuCategoryClicked(
                event.position,
                event.merchantName,
                event.categoryName,
                event.sourceType,
                null,
                null,
                null
            )
        )
    }

    private fun trackSearchMade(event: SearchEvent.SearchMade) {
        // Terms shorter than three characters are not reported, and the search type stays as it
        // was until a reported search resets it.
        if (event.term.length >= 3) {
            analyticsSender.send(
                SearchMadeEvent(
                    event.term,
                    searchType,
                    SearchSource.MERCHANT_SEARCH,
                    0,
                    "Groceries",
                    null,
                    event.merchantName,
                    event.businessUnitId,
                    event.slug,
                    null,
                    null,
                    event.resultsCount,
                    event.searchId,
                    SearchTab.PRODUCTS,
                    null,
                    null,
                    event.suggestionType,
                    event.isSuggestion
                )
            )
            // Resetting to RESULT here means a voice search counts as voice only for the first
            // reported search after setInitialData.
            searchType = SearchType.RESULT
        }
    }

    private fun trackSuggestionSelected(event: SearchEvent.SuggestionSelected) {
        analyticsSender.send(
            SearchAnalyticsEvents.SuggestionSelected(
                event.term,
                event.suggestion,
                event.position,
                event.merchantName,
                event.businessUnitId,
                event.slug,
                event.suggestionType
            )
        )
    }

    private fun loadMerchantData(merchantId: Int) {
        viewModelScope.launch(ioDispatcher()) {
            val merchantData = cartUseCase.getMerchantDetails(merchantId)
            // Setting value directly from the IO dispatcher throws unless ioDispatcher() resolves
            // to the main thread, because LiveData.setValue requires the main thread.
            _merchantState.value = merchantData.merchant
            deliveryFeePanelUseCase.setMerchant(merchantData.merchant)
        }
    }

    private fun loadSearchSuggestions(businessUnitId: String, branchId: String, storeId: Int) {
        merchantSearchUseCase.suggestionFlow(businessUnitId, storeId, branchId)
            .map { searchSuggestionUiMapper.map(it, getSearchTerm()) }
            .onEach(_searchState::emit)
            .launchIn(viewModelScope)
    }

    private fun updateCartDeliveryFee(context: Context) {
        // The fee is based on the single cart's subtotal only, whatever the multi cart holds.
        val subtotal = combinedCartUseCase.getCart().singleCart.subtotal
        if (isCalraRaFeePanelEnabled) {
            val deliveryFee = deliveryConfigUseCase.deliveryFeeInfo(context, subtotal)
            deliveryFeePanelUseCase.update(deliveryFee)
        } else {
            _deliveryFeeState.value = deliveryConfigUseCase.deliveryProgress(context, subtotal)
        }
    }

    private fun searchProduct(query: String) {
        if (!isSearchLocked) {
            viewModelScope.launch(ioDispatcher()) {
                val result = searchProductUseCase.search(query, page, isFromHistory)
                // The term is saved only after the search call returns, so a search that throws
                // leaves no saved term.
                saveSearchTerm(query)
                // postValue is used because this runs on the IO dispatcher. The mapped result may
                // not yet be visible through _searchResult.value when other main-thread code reads
                // it.
                _searchResult.postValue(commerceProductSearchMapper.map(result, query))

                // The merchant can still be null if merchant details have not loaded yet. In that
                // case the event goes out with null name, business unit and slug.
                val merchant = _merchantState.value
                onSearchMade(
                    merchant?.name,
                    merchant?.businessUnitId,
                    merchant?.slug,
                    query,
                    products = commerceProductSearchMapper.trackedProducts().toList()
                )
            }
        } else {
            // While the search is locked, the term goes to the merchant search use case instead of
            // running a product search, and no search event is sent from here.
            merchantSearchUseCase.submitSearchTerm(query)
        }
    }

    fun getDeliveryFeeFormatter(context: Context): DeliveryDialogData {
        return deliveryConfigUseCase.deliveryDialog(context)
    }

    override fun updateSearchBusinessUnit(searchTerm: String, businessUnitId: String) {
        popularSearchLoader.updateSearchTerm(searchTerm, businessUnitId)
    }

    fun addItemToCart(
        item: MenuData,
        merchantData: MerchantData,
        cartAnalyticsData: CartAnalyticsData,
        deliveryType: DeliveryType,
        sourceType: String,
        searchTerm: String
    ) {
        val businessUnitId = getMerchantLiveData().value?.businessUnitId
        // With no merchant loaded, an empty business unit id is passed.
        updateSearchBusinessUnit(getSearchTerm(), businessUnitId ?: "")
        setCartDiff(
            combinedCartUseCase.addItem(item, merchantData, deliveryType, sourceType, cartAnalyticsData, searchTerm)
        )
        findResultItemById(item)
    }

    fun cancelSearch() {
        merchantSearchUseCase.cancel()
    }

    override fun setBusinessUnit(businessUnitId: String) {
        searchHistoryDelegate.setBusinessUnit(businessUnitId)
    }

    fun getCartState(): LiveData<CartUiState> = _cartState

    override fun updateSearchHistory(businessUnitId: String, item: SearchHistoryItem) {
        searchHistoryDelegate.updateSearchHistory(businessUnitId, item)
    }

    fun removeCartItem(item: MenuData) {
        setCartDiff(combinedCartUseCase.removeItem(item, SourceType.IN_MERCHANT_SEARCH.toString()))
    }

    fun navigateBack() {
        emitNavigationEvent(CommerceProductSearchNavigation.Back)
    }

    fun getMerchantLiveData(): LiveData<Merchant> = _merchantState

    override fun getPopularSearchFlow(): StateFlow<UiState<List<String>>> = popularSearchLoader.popularSearches()

    fun onCartButtonClicked(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.selectCart(cartButtonInfo.cart)
        deliveryFeePanelUseCase.onCartSelected(cartButtonInfo.cart)
    }

    override fun getSearchHistoryFlow(): StateFlow<UiState<List<SearchHistoryItem>>> = searchHistoryDelegate.history()

    fun getSearchResultLiveData(): MutableLiveData<SearchResultUiModel> = _searchResult

    fun getSuggestionsState(): MutableStateFlow<UiState<List<SuggestionItem>>?> = _searchState

    fun getLoadingState(): StateFlow<Boolean> = _loadingState

    fun getHighlightedItemState(): MutableStateFlow<CartCountChangedItem?> = _highlightedItem

    fun resetSearch() {
        cartUseCase.refreshCart(merchantId = null, forceUpdate = false)
        resetCart()
    }

    fun isCartEmpty(): Boolean {
        val result = _searchResult.value
        // When there is no result yet, this reports empty.
        return result?.isEmpty ?: true
    }

    fun getCartQuantity(item: MenuData): Int {
        return combinedCartUseCase.getQuantity(item)
    }

    fun getDeliveryType(): DeliveryType {
        // DELIVERY is used when the cart has no delivery type.
        return cartUseCase.getDeliveryType() ?: DeliveryType.DELIVERY
    }

    override fun hasSearchHistory(): Boolean {
        return searchHistoryDelegate.hasHistory()
    }

    fun resetCart() {
        setCartDiff(combinedCartUseCase.getCart())
    }

    override fun onSearch(term: String) {
        searchProduct(term)
    }

    override suspend fun loadSearchHistory(businessUnitId: String): List<SearchHistoryItem> {
        return searchHistoryDelegate.loadHistory(businessUnitId)
    }

    fun updateDeliveryFee(context: Context) {
        val cartMerchantId = cartUseCase.getCartMerchantId()
        val currentMerchant = getMerchantLiveData().value

        // When the cart belongs to a different merchant, the delivery config is left unchanged, so
        // the fee keeps following the cart's merchant. With no cart merchant, the current
        // merchant's config is used, and that may be null.
        if (cartMerchantId != null) {
            if (currentMerchant != null && currentMerchant.id == cartMerchantId) {
                deliveryConfigUseCase.setDeliveryConfig(currentMerchant.deliveryConfig)
            }
        } else {
            deliveryConfigUseCase.setDeliveryConfig(currentMerchant?.deliveryConfig)
        }

        updateCartDeliveryFee(context)
    }

    fun canAddMultipleItems(item: MenuData): Boolean {
        if (!isChangeComplexProductDialogEnabled) return false
        if (combinedCartUseCase.getCartType(item) != CartType.MULTI) return false
        // A product with variants that is already in the cart is treated as able to take several
        // lines, with no need to inspect twins.
        if (item.variantCount > 0 && combinedCartUseCase.getQuantity(item) > 0) return true
        val combinedCart = combinedCartUseCase.getCart()

        combinedCart.singleCart.items.forEach {
            if (it.productCode == item.productCode) {
                val twins = it.twins
                // An empty twins string counts the same as no twins.
                if (twins != null && twins.length > 0) return true
            }
        }

        combinedCart.valvaBex.items.forEach {
            if (it.product.productCode == item.productCode && it.product.twins.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun canIncreaseQuantity(item: MenuData): Boolean {
        if (!isChangeComplexProductDialogEnabled) return false
        if (combinedCartUseCase.getCartType(item) != CartType.MULTI) return false
        // With variants spread over more than one unique line, a plain increase is ambiguous, so
        // this returns true before the quantity check.
        if (item.variantCount > 0 && combinedCartUseCase.getUniqueItemCount(item) > 1) return true
        // A single unit with no twin data needs no dialog when increased.
        if (combinedCartUseCase.getQuantity(item) == 1) return false
        val combinedCart = combinedCartUseCase.getCart()

        combinedCart.singleCart.items.forEach {
            if (it.productCode == item.productCode) {
                val twins = it.twins
                if (twins != null && twins.length > 0) return true
            }
        }

        combinedCart.valvaBex.items.forEach {
            if (it.product.productCode == item.productCode && it.product.twins.isNotEmpty()) {
                return true
            }
        }
        return false
    }

    fun openSearch(term: String) {
        emitNavigationEvent(CommerceProductSearchNavigation.Search(term))
    }

    fun checkAddToCart(item: MenuData): AddToCartCheck {
        return checkAddToCombinedCartUseCase.check(item)
    }

    override fun loadPopularSearches(businessUnitId: String?, merchantId: Int?) {
        popularSearchLoader.loadPopularSearches(businessUnitId, merchantId)
    }

    fun startDeliveryFeePanel() {
        deliveryFeePanelUseCase.start()
    }

    fun stopDeliveryFeePanel() {
        deliveryFeePanelUseCase.stop()
    }

    override fun onCleared() {
        super.onCleared()
        // The delivery fee panel is released only after the base class has cleared itself.
        deliveryFeePanelUseCase.release()
    }

    fun getDeliveryFeeState(): LiveData<DeliveryProgress> = _deliveryFeeState

    fun navigateToProduct(productId: Int, merchantId: Int) {
        emitNavigationEvent(CommerceProductSearchNavigation.Product(productId, merchantId))
    }

    fun navigateToSearch(query: String) {
        // A locked search reports the keyword here because searchProduct sends no event while
        // locked.
        if (isSearchLocked) {
            val merchant = _merchantState.value
            onSearchMade(
                merchant?.name,
                merchant?.businessUnitId,
                merchant?.slug,
                query,
                suggestionType = SuggestionType.KEYWORD
            )
        }
        emitNavigationEvent(CommerceProductSearchNavigation.KeywordSearch(query))
    }

    fun navigateToMerchant(merchantId: Int, position: Int) {
        emitNavigationEvent(CommerceProductSearchNavigation.MerchantPage(position, merchantId))
    }

    fun navigateToMerchantMenu() {
        // Navigation is skipped quietly when the merchant or its name has not loaded.
        val merchant = getMerchantLiveData().value ?: return
        val merchantName = merchant.name ?: return
        emitNavigationEvent(
            CommerceProductSearchNavigation.MerchantMenu(merchantName, merchant.id, merchant.businessUnitId, merchant.slug)
        )
    }

    fun setInitialSearchData(
        isFromHistory: Boolean,
        isVoiceSearch: Boolean,
        pageNumber: Int,
        merchantId: Int,
        businessUnitId: String,
        branchId: String,
        storeId: Int
    ) {
        // Loading is cleared and the search state reset before setInitialData, so a repeated start
        // does not keep the previous spinner or results.
        hideLoading()
        resetSearchState()
        setInitialData(isFromHistory, isVoiceSearch, pageNumber, merchantId, businessUnitId, branchId, storeId)
    }

    fun setInitialData(
        isFromHistory: Boolean,
        isVoiceSearch: Boolean,
        pageNumber: Int,
        merchantId: Int,
        businessUnitId: String,
        branchId: String,
        storeId: Int
    ) {
        searchType = if (isVoiceSearch) {
            SearchType.VOICE
        } else {
            SearchType.RESULT
        }
        // Page and history origin are stored before any search, because searchProduct reads them
        // on each call.
        this.isFromHistory = isFromHistory
        this.page = pageNumber

        loadPopularSearches(businessUnitId)
        loadSearchSuggestions(businessUnitId, branchId, storeId)

        // A failed history lookup falls back to the search lock state
        val exceptionHandler = CoroutineExceptionHandler { _, _ ->
            _loadingState.value = !isSearchLocked
        }
        viewModelScope.launch(exceptionHandler) {
            if (isSearchLocked) {
                _loadingState.value = false
                return@launch
            }

            val history = loadSearchHistory(businessUnitId)
            // Loading stays visible when there is no history to show, and is cleared once history
            // exists.
            _loadingState.value = history.isEmpty()
        }

        // Merchant details load last and asynchronously, so searches made before they arrive see
        // no merchant.
        loadMerchantData(merchantId)
    }
}
