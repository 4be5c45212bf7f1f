/*
 * Backs the favorite products screen: it builds a paging flow of favorite products for the
 * collection type in the screen spec and publishes it in a UI state together with a title. The
 * title comes from the spec's collectionId when present; otherwise it is fetched once and cached.
 * A collector on a private scope watches favorite changes and, when the facade reports one, sets
 * pendingRefresh. A later location change then rebuilds the paging flow. Cart counts and the cart
 * operations come from the base view model, and navigation is forwarded to the delegated
 * NavigationEvents.
 */
package com.obnerel.albevo.favorites.product_list.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.address.usecase.AddressUseCase
import app.analytics.events.FavoriteProductsViewedEvent
import cart.CartController
import app.cart4.ValvabexProductCardInfo
import app.catalog2.CatalogItem as ProductItem
import app.core.logging.Logger2
import app.favorites.model.CollectionName
import app.favorites.source.FavoritesSource
import app.merchant.model.CartRelatedAnalytics
import app.cart.CartCountMap
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.SingletonHolder
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import favorites.productlist.FavoriteProductListFacade
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import ui.PropertyDelegate
import java.util.concurrent.CancellationException

class FavoriteProductListViewModel(
    private val stateHandle: SavedStateHandle,
    private val favoritesUseCase: FavoritesSource,
    private val favoriteProductChangesUseCase: ProductFavoritesRepository,
    private val favoriteProductListUseCase: FavoriteProductListFacade,
    private val analyticsSender: AnalyticsSender,
    userStore: UserStore,
    featureManager: FeatureManager,
    combinedCartUseCase: CartOperations,
    cartUseCase: CartUseCase,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    restrictedZoneUseCase: AddressUseCase,
    navigationDelegate: NavigationEvents<FavoriteProductListAction>,
) : BaseCartRelatedViewModel(
    combinedCartUseCase = combinedCartUseCase,
    cartUseCase = cartUseCase,
    cartPanelUseCase = cartPanelUseCase,
    deliveryFeePanelUseCase = deliveryFeePanelUseCase,
    checkAddToCombinedCartUseCase = checkAddToCombinedCartUseCase,
    deliveryConfigUseCase = deliveryConfigUseCase,
    restrictedZoneUseCase = restrictedZoneUseCase,
    userStore = userStore,
    featureManager = featureManager,
),
    NavigationEvents<FavoriteProductListAction> by navigationDelegate {

    // Screen spec passed in through the saved state; required to be present
    private val spec: FavoriteProductListScreenSpec by object :
        PropertyDelegate<Any, FavoriteProductListScreenSpec> {
        // Reads the spec from the SavedStateHandle on every access rather than once, and throws
        // IllegalArgumentException if the key is absent, so the screen cannot run without its
        // spec.
        override fun getValue(thisRef: Any, property: KProperty<*>): FavoriteProductListScreenSpec {
            val value = stateHandle.get<FavoriteProductListScreenSpec>("favorite_product_list_spec")
            requireNotNull(value) { "argument with key favorite_product_list_spec is empty" }
            return value
        }
    }

    /**
     * Starts with no title and an empty flow; loadProducts in init replaces the flow before the UI
     * can collect meaningful data.
     */
    private val mutableState = MutableStateFlow(
        FavoriteProductListUiState(
            title = null,
            itemsFlow = emptyFlow(),
        ),
    )

    /**
     * Started eagerly in viewModelScope with an empty count map as the initial value, so readers
     * always get a value. flowOn moves only observeCart's upstream work to Dispatchers.Default.
     */
    val cartSummary = combinedCartUseCase.observeCart()
        .flowOn(Dispatchers.Default)
        .map { it.toCounts() }
        .stateIn(viewModelScope, SharingStarted.Eagerly, CartCountMap.getEmpty())

    val favoriteStates = favoriteProductListUseCase.getFavoritesFlow()

    val state = mutableState.asStateFlow()

    /**
     * A scope separate from viewModelScope: SupervisorJob keeps one failed child from cancelling
     * others, and CoroutineErrorHandler fills the exception-handler slot so uncaught failures are
     * logged. It is cancelled in onCleared.
     */
    private val scope =
        CoroutineScope(Dispatchers.Default + SupervisorJob() + CoroutineErrorHandler(CoroutineExceptionHandler))
    /**
     * Volatile because the favorite-change collector writes it on Dispatchers.Default while
     * onLocationChanged and loadProducts read and clear it elsewhere.
     */
    @Volatile
    private var pendingRefresh = false
    /**
     * Cached after the first successful fetch so later reloads set the title without another
     * request.
     */
    private var collectionInfo: CollectionName? = null
    private var collectionInfoJob: kotlinx.coroutines.Job? = null
    private var pagingJob: kotlinx.coroutines.Job? = null
    /**
     * One-shot guard for the screen-opened event, per view model instance.
     */
    private var analyticsTracked = false

    init {
        SingletonHolder
        observeFavoriteChanges()
        loadProducts()
    }

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) = Unit
    override fun dismissProductDialog() = Unit

    /**
     * Reloads only when a favorite change was flagged; with no pending change a location change
     * does nothing here.
     */
    override fun onLocationChanged() {
        if (pendingRefresh) {
            onCartUpdated()
            pendingRefresh = false
        }
    }

    /**
     * Every cart update rebuilds the paging flow, which also clears pendingRefresh.
     */
    override fun onCartUpdated() {
        loadProducts()
    }

    fun trackScreenOpened() {
        if (analyticsTracked) return
        analyticsTracked = true
        analyticsSender.send(
            FavoriteProductsViewedEvent(sourceType = spec.sourceType),
        )
    }

    /**
     * Forwards the card's product id and branch business unit id; list updates arrive through the
     * favorite-change collector, not from here.
     */
    fun toggleFavorite(item: ValvabexProductCardInfo, add: Boolean) {
        favoriteProductListUseCase.updateFavoriteInBusinessUnit(
            productId = item.productInfo.id,
            businessUnitId = item.branchInfo.businessUnitId,
            isFavorite = add,
        )
    }

    fun onBackClick() {
        emitNavigation(FavoriteProductListAction.ToBack)
    }

    /**
     * Retry delegates to the base class cart refresh rather than reloading the paging flow.
     */
    fun onRetry() {
        refreshCart()
    }

    fun onProductClick(cardItem: ValvabexProductCardInfo) {
        openProductPage(
            merchantId = cardItem.branchInfo.legacyId,
            productId = cardItem.productInfo.id,
            businessUnitId = cardItem.branchInfo.businessUnitId,
            sourceType = SourceType.FAVORITES_LIST,
        )
    }

    /**
     * Cancels the private scope, which viewModelScope cleanup would not reach, and the collection
     * fetch job.
     */
    override fun onCleared() {
        super.onCleared()
        scope.cancel()
        collectionInfoJob?.cancel()
    }

    /**
     * For each change, updateFavorite returns whether to show a toast; when it returns false,
     * pendingRefresh is set. For example, a change for product P with isFavorite false returning
     * false marks a refresh, and the next onLocationChanged calls onCartUpdated, which reloads.
     */
    private fun observeFavoriteChanges() {
        scope.launch(exceptionHandler) {
            favoriteProductChangesUseCase.getFavoriteProducts()
                .collect { change ->
                    val favoriteProductId = change.productId
                    val shouldShowToast = favoriteProductListUseCase
                        .updateFavorite(favoriteProductId, change.isFavorite)
                    if (!shouldShowToast) {
                        pendingRefresh = true
                    }
                }
        }
    }

    /**
     * Clears the refresh flag first because this load already includes the pending change.
     */
    private fun loadProducts() {
        pendingRefresh = false
        // A new paging flow is built on every load. cachedIn keeps its pages alive in
        // viewModelScope, so collectors that re-subscribe get cached data instead of a new
        // request. The previous load's cache is released when a new one is built.
        pagingJob?.cancel()
        // The job is a child of viewModelScope's job, so clearing the view model also stops the
        // cache, and cancelling it on the next load drops only this load's pages.
        val job = SupervisorJob(viewModelScope.coroutineContext[kotlinx.coroutines.Job])
        pagingJob = job
        val pagingFlow = favoriteProductListUseCase
            .loadFavoriteProducts(resolveCollectionType())
            .distinctUntilChanged()
            .cachedIn(CoroutineScope(viewModelScope.coroutineContext + job))
        // A non-null collectionId is used directly as the title, skipping the collection lookup
        // entirely.
        spec.collectionId?.let { title ->
            mutableState.update { it.copy(title = title, itemsFlow = pagingFlow) }
            return
        }

        // Local copy so the null check and the title read use the same value.
        val currentInfo = collectionInfo
        if (currentInfo == null) {
            // The new flow is published immediately; the title follows when loadCollectionInfo
            // finishes.
            mutableState.update { it.copy(itemsFlow = pagingFlow) }
            loadCollectionInfo()
        } else {
            mutableState.update { it.copy(title = currentInfo.name, itemsFlow = pagingFlow) }
        }
    }

    /**
     * Skips if a fetch is still running, so rapid reloads start one request. If the fetch fails,
     * collectionInfo stays null and the next load tries again.
     */
    private fun loadCollectionInfo() {
        val job = collectionInfoJob
        if (job != null && job.isActive) return

        collectionInfoJob = viewModelScope.launch(exceptionHandler) {
            val favoriteCollectionType = favoriteProductListUseCase
                .mapCollectionType(resolveCollectionType())
            val collection = favoritesUseCase.getCollection(favoriteCollectionType)
            collectionInfo = collection
            mutableState.update { current ->
                current.copy(title = collection.name)
            }
        }
    }

    private fun openProductPage(
        merchantId: Int?,
        productId: String,
        businessUnitId: String,
        sourceType: SourceType,
    ) {
        // Without a legacy merchant id there is no page to open, so the problem is logged and no
        // navigation is emitted.
        if (merchantId == null) {
            Logger2.log(IllegalStateException("Unable to open product page. Merchant legacy_id is null."))
            return
        }
        emitNavigation(
            FavoriteProductListAction.ToProductPage(
                ProductPageSpec(
                    merchantId = merchantId,
                    sourceType = sourceType.toString(),
                    isCommerceMerchant = false,
                    newProductId = productId,
                    businessUnitId = businessUnitId,
                    productActionType = ProductPageSpec.ProductActionType.ADD_TO_CART,
                ),
            ),
        )
    }

    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics =
        CartRelatedAnalytics("", "")

    /**
     * Falls back to ALL_ITEMS when the spec names no collection type.
     */
    private fun resolveCollectionType(): FavoriteItemsCollectionType =
        spec.collectionType ?: FavoriteItemsCollectionType.ALL_ITEMS

    /**
     * Built with CoroutineExceptionHandler's key, so it takes the exception-handler slot in the
     * scope's context.
     */
    private class CoroutineErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellations are expected when jobs or the scope are cancelled, so only other
            // failures are logged.
            if (exception !is CancellationException) {
                Logger2.log(exception)
            }
        }
    }

    companion object
}
