/*
 * Backs a favorites screen for one merchant: it fetches the merchant's details, syncs that
 * merchant's favorite and recommended products, and publishes a UI state that views observe
 * through favorites. Two parallel copies are kept: _productList holds the MenuData used for cart
 * calls, while _favorites holds the displayed ProductItemData, whose in-cart counts are patched
 * locally after each add or remove. Outcomes that need the view, such as an alert or a product
 * page, are sent as ProductAction values over a buffered channel. Until onMerchantChanged with
 * isOutLet true has loaded merchantDetails, adds return false and rebuilds do nothing. Failures in
 * the IO coroutines are logged and turn the state into Error.
 */
package com.albevo.feature_favorite_product.presentation.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.favorite.product.FavoriteProductsMapper
import app.favorite.product.ProductDataMapper
import app.favoriteproduct.FavoriteProductGateway
import logging.ErrorLogger
import cart.panel.CartButtonInfo
import cart.panel.CartPanelData
import com.obnerel.albevo.core.cart.domain.entity.CartType
import app.cart.CartAction
import app.cart.CartAnalyticsData
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.core.merchant.domain.usecase.MerchantUseCase
import com.calleria.core.merchant.entity.Merchant
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.feature_favorite_product.presentation.ProductItemData
import com.albevo.product_card.discountPercent
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import app.fee.DeliveryProgressState
import app.fee.DialogState
import app.fee.MerchantDetails
import app.fee.ProductMerchantData
import productlist.FavoritesUiState
import productlist.ProductListState
import product.query.BusinessBranchKey
import favoriteanalytics.FavoriteListEvent
import kotlin.coroutines.CoroutineContext

class FavoriteProductViewModel(
    private val favoriteProductUseCase: FavoriteProductGateway,
    private val favoriteProductsMapper: ProductDataMapper,
    private val combinedCartUseCase: CartOperations,
    private val cartPanelUseCase: CartPanelUseCase,
    private val checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    private val cartUseCase: CartUseCase,
    private val merchantUseCase: MerchantUseCase,
    private val favoriteProductStateMapper: FavoriteProductsMapper,
    private val deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    private val analyticsSender: AnalyticsSender
) : ViewModel() {

    /**
     * Moves from Initial to Loading when a load starts, then to whatever buildState returns, or to
     * Error when a scopeContext coroutine throws.
     */
    private val _favorites = MutableStateFlow<FavoritesUiState>(FavoritesUiState.Initial)
    val favorites: StateFlow<FavoritesUiState> get() = _favorites
    /**
     * Null until loadInitialData's coroutine gets a merchant response; onProductAdded, updateItems
     * and deleteCart all read it and degrade when it is still null.
     */
    private var merchantDetails: MerchantDetails? = null
    /**
     * With a buffered channel, send in emitNavigation only suspends once the buffer is full;
     * receiveAsFlow hands each action to a single collector, so an action is consumed once rather
     * than replayed.
     */
    private val navigationChannel = Channel<ProductAction>(Channel.BUFFERED)
    val navigationActions: Flow<ProductAction> = navigationChannel.receiveAsFlow()
    val cartPanelData: Flow<CartPanelData> = cartPanelUseCase.observeCartPanel()
    private val _deliveryProgress = MutableLiveData<DeliveryProgressState>()
    val deliveryProgress: LiveData<DeliveryProgressState> get() = _deliveryProgress

    /**
     * Cache of the MenuData lists from the last sync; findMenuData looks products up here and
     * updateItems rebuilds the UI state from it without a network call.
     */
    private val _productList = MutableStateFlow(ProductListState())

    /**
     * Resolves a displayed item back to its MenuData by id, checking favorites before
     * recommendations, and returns null when neither list holds it, which makes add and remove do
     * nothing.
     */
    private fun findMenuData(item: ProductItemData): MenuData? {
        return _productList.value.run {
            val inFavorites = favorites.find { it.id == item.id }
            if (inFavorites != null) return inFavorites
            // A recommended product takes over the item's count in cart
            val inRecommendations = recommendation.find {
                it.id == item.id
            }?.also {
                it.position = item.countInCard
            }
            return inRecommendations
        }
    }

    /**
     * Reached only through onMerchantChanged; the merchant fetch must come first because its
     * businessUnitId and branchId form the key for the favorites sync.
     */
    private fun loadInitialData(merchantId: Int) {
        _favorites.value = FavoritesUiState.Loading
        viewModelScope.launch(scopeContext) {
            val merchantResponse = merchantUseCase.getRemoteMerchantDetailById(merchantId)
            // Stored before the sync runs, so a sync failure still leaves merchantDetails set and
            // the state becomes Error.
            merchantDetails = merchantResponse
            val merchants = merchantResponse.merchant
            val recommendations = favoriteProductUseCase.syncFavorites(
                BusinessBranchKey(
                    businessUnitId = merchants.businessUnitId,
                    branchId = merchants.branchId.orEmpty()
                )
            )
            val favorites = recommendations.favourites.map { favoriteProductsMapper.toMenuData(it) }
            val recommendation =
                recommendations.recommendations.map { favoriteProductsMapper.toMenuData(it) }
            // The cache is filled before the UI state is published, so taps on the newly shown
            // items can already find their MenuData.
            _productList.value = ProductListState(
                favorites = favorites,
                recommendation = recommendation,
            )
            _favorites.value =
                favoriteProductStateMapper.buildState(favorites, recommendation, merchants)
            // The first flag is about favorites and the second about recommendations: no favorites
            // and three recommendations gives true, true.
            trackFavoritesLoaded(favorites.isEmpty(), recommendation.isNotEmpty(), merchants)
        }
    }

    private fun trackFavoritesLoaded(
        isEmpty: Boolean,
        withRecommendation: Boolean,
        merchant: Merchant
    ) {
        analyticsSender.track(
            FavoriteListEvent(
                isEmpty,
                withRecommendation,
                merchant.businessUnitId,
                merchant.branchId.orEmpty(),
                merchant.englishName
            )
        )
    }

    /**
     * Only entries whose id matches get a new count and remaining-stock text, computed from the
     * new count and the entry's stockCount; every other entry is returned unchanged.
     */
    private fun updateItemsCount(list: List<ProductItemData>, item: ProductItemData, newCount: Int): List<ProductItemData> {
        return list.map {
            if (it.id == item.id) {
                val newStockCount = favoriteProductStateMapper.buildRemainingText(
                    newCount,
                    it.stockCount
                )
                it.copy(
                    countInCard = newCount,
                    stockLimit = newStockCount
                )
            } else it
        }
    }

    /**
     * Patches counts only while the screen shows the Favorites or EmptyProductsWithRecommendation
     * states; in any other state the change is dropped. The two branches stay separate because
     * each state type has its own copy.
     */
    private fun updateCountInCard(item: ProductItemData, newCount: Int) {
        _favorites.value.run {
            when (this) {
                is FavoritesUiState.Favorites -> {
                    _favorites.value = copy(
                        items = updateItemsCount(items, item, newCount)
                    )
                }
                is FavoritesUiState.EmptyProductsWithRecommendation -> {
                    _favorites.value = copy(
                        items = updateItemsCount(items, item, newCount)
                    )
                }
                else -> return
            }
        }
    }

    private fun emitNavigation(action: ProductAction) {
        // Launched without scopeContext, so a failure here does not switch the screen to Error.
        viewModelScope.launch {
            navigationChannel.send(action)
        }
    }

    fun getDeliveryInfoDialog(context: Context): DialogState {
        return deliveryConfigUseCase.getInfoDialogContent(context)
    }

    fun onCartButtonClick(cartButtonInfo: CartButtonInfo) {
        cartPanelUseCase.handleCartButton(cartButtonInfo.cartType)
    }

    fun onCartClick() {
        // Always opens the single cart, unlike onCartButtonClick, which uses the cart type of the
        // tapped button.
        cartPanelUseCase.handleCartButton(CartType.SINGLE)
    }

    /**
     * When the item has no MenuData nothing happens; otherwise the cart removal is requested and
     * the shown count drops by one, e.g. from 2 to 1.
     */
    fun onProductRemoved(productItemData: ProductItemData) {
        val menuData = findMenuData(productItemData) ?: return
        combinedCartUseCase.removeFromCart(
            item = menuData,
            sourceScreen = AnalyticsConstants.Events.ProductDeleted.Params.SourceType.MERCHANT.toString()
        )
        updateCountInCard(productItemData, productItemData.countInCard - 1)
    }

    /**
     * An outlet change reloads everything for merchantId; otherwise the state is rebuilt from the
     * cached lists and the current merchant, and merchantId is not used.
     */
    fun onMerchantChanged(merchantId: Int, isOutLet: Boolean) {
        if (isOutLet) loadInitialData(merchantId)
        else updateItems()
    }

    /**
     * Returns true only when the cart check answers Idle and the add is issued; every other answer
     * leads to navigation or nothing, and returns false.
     */
    fun onProductAdded(productItemData: ProductItemData): Boolean {
        val menuData = findMenuData(productItemData)
        val merchant = merchantDetails?.merchant
        if (merchant == null || menuData == null) return false
        val sourceType =
            AnalyticsConstants.Events.ProductAdded.Params.SourceType.FAVORITES_LIST.toString()
        val checkAddAction = checkAddToCombinedCartUseCase.checkAddToCart(menuData)
        val successfullyAdded = checkAddAction is CartAction.Idle
        when (checkAddAction) {
            is CartAction.Idle -> {
                val merchantInfo = ProductMerchantData(
                    merchantId = merchant.id,
                    merchantName = merchant.name,
                    merchantEnglishName = merchant.englishName,
                    brandId = merchant.businessUnitId,
                    mainCategoryId = merchant.mainCategoryId,
                )
                val analytics = CartAnalyticsData.create(menuData)
                    .copy(productDiscount = discountPercent(menuData))
                // Falls back to DELIVERY when the cart has no delivery type yet.
                val currentDeliveryType = cartUseCase.getDeliveryType()
                    ?: DeliveryType.DELIVERY
                combinedCartUseCase.addToCart(
                    item = menuData,
                    merchant = merchantInfo,
                    deliveryType = currentDeliveryType,
                    source = sourceType,
                    analyticsData = analytics,
                )
            }
            is CartAction.Pending -> emitNavigation(ProductAction.ShowProductFragment(menuData.id))
            is CartAction.MerchantSelected -> {
                emitNavigation(
                    ProductAction.ShowAlertDeleteCart(
                        productItemData,
                        checkAddAction.merchantInfo
                    )
                )
            }
            is CartAction.Empty -> emitNavigation(ProductAction.StockLimitReached)
            else -> {}
        }
        // The count rises only after the add is issued, e.g. countInCard 2 becomes 3 on screen.
        if (successfullyAdded) {
            updateCountInCard(productItemData, productItemData.countInCard + 1)
        }
        return successfullyAdded
    }

    fun deleteCart() {
        // The merchant's English name is passed as the clear reason, or null before
        // merchantDetails is loaded; the group order is kept.
        cartUseCase.clearSingleCart(clearReason = merchantDetails?.merchant?.englishName, clearGroupOrder = false)
    }

    fun onMerchantClick(id: Int) {
        emitNavigation(ProductAction.ShowMerchantPage(merchantId = id))
    }

    fun updateItems() {
        // The cached lists are read before the coroutine starts, so the rebuild uses this snapshot
        // even if a sync replaces the cache meanwhile.
        val state = _productList.value
        viewModelScope.launch(scopeContext) {
            // Ends quietly when no merchant has been loaded yet.
            val merchant = merchantDetails?.merchant ?: return@launch
            _favorites.value = favoriteProductStateMapper.buildState(
                favorites = state.favorites,
                recommendation = state.recommendation,
                merchant = merchant
            )
        }
    }

    // Logs failures and switches the screen to the error state
    private val scopeContext: CoroutineContext =
        object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
            // Runs for uncaught exceptions from loadInitialData and updateItems, which launch with
            // this context on Dispatchers.IO; it is declared last but only read inside methods, so
            // it is initialized before any use.
            override fun handleException(context: CoroutineContext, exception: Throwable) {
                ErrorLogger.d(exception)
                _favorites.value = FavoritesUiState.Error
            }
        } + Dispatchers.IO
}
