/*
 * A ViewModel that shows a list of favorite merchants, with a title and a delivery type. It reads
 * its spec from saved state and publishes a single UI state. The items come from the store's
 * paging flow, cached in viewModelScope. The title is the spec's businessUnitId or a collection
 * name loaded once. On a separate main-thread scope it feeds favorite changes from the repository
 * into the store. When the store refuses a change, it sets needsRefresh, and the next location
 * change rebuilds the list. Cart updates from the parent class also rebuild the list, and
 * navigation members are forwarded to navigationDelegate.
 */
package com.obnerel.albevo.favorites.merchant_list.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import app.address.usecase.AddressUseCase
import app.analytics.events9.FavoriteMerchantsViewedEvent
import app.catalog2.CatalogItem as ProductItem
import app.core.logging.Logger2 as ErrorLogger
import app.favorites.FavoriteMerchantStore
import app.favorites.changes.MerchantFavoriteChanges
import app.favorites.model.CollectionName
import app.favorites.source.FavoritesSource
import app.merchant.model.CartRelatedAnalytics
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.MerchantItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.MerchantPageViewed.Params.SourceType
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import merchant.mapping.ProductViewTypeMapper
import ui.PropertyDelegate
import java.util.concurrent.CancellationException

/**
 * Most dependencies pass straight to BaseCartRelatedViewModel; only the saved-state, favorites,
 * analytics and navigation ones are kept as fields.
 */
class FavoriteMerchantListViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val favoritesUseCase: FavoritesSource,
    private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
    private val favoriteMerchantListUseCase: FavoriteMerchantStore,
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
    private val navigationDelegate: NavigationEvents<FavoriteMerchantListNavigation>
) :
    BaseCartRelatedViewModel(
        combinedCartUseCase,
        cartUseCase,
        cartPanelUseCase,
        deliveryFeePanelUseCase,
        checkAddToCombinedCartUseCase,
        deliveryConfigUseCase,
        restrictedZoneUseCase,
        userStore,
        featureManager,
    ), NavigationEvents<FavoriteMerchantListNavigation> by navigationDelegate {

    // Screen spec is read from the saved state and must be present
    private val spec: FavoriteMerchantListScreenSpec by PropertyDelegate<Any, FavoriteMerchantListScreenSpec> { _, _ ->
        requireNotNull(savedStateHandle.get<FavoriteMerchantListScreenSpec>("favorite_merchant_list_spec")) {
            "argument with key favorite_merchant_list_spec is empty"
        }
    }

    /**
     * The initial value uses DELIVERY, no title and an empty item flow until the first
     * updateMerchantList call in init replaces them.
     */
    private val mutableState =
        MutableStateFlow(
            FavoriteMerchantListUiState(
                DeliveryType.DELIVERY,
                null,
                emptyFlow())
        )
    val state: StateFlow<FavoriteMerchantListUiState> = mutableState.asStateFlow()

    /**
     * Passed through unchanged from the store, so the screen reads the same statuses the store
     * keeps.
     */
    val favoriteStates = favoriteMerchantListUseCase.favoriteStatuses

    /**
     * This scope is separate from viewModelScope. SupervisorJob stops one failed child from
     * cancelling the others, and CoroutineErrorHandler is the scope's default handler.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CoroutineErrorHandler())

    // Set when a favorite change could not be applied to the current list
    @Volatile
    private var needsRefresh: Boolean = false
    /**
     * Once loaded, this lets later rebuilds reuse the name instead of fetching it again.
     */
    private var collectionInfo: CollectionName? = null
    /**
     * Kept so that loadCollectionInfo does not start a second fetch while one is running.
     */
    private var collectionInfoJob: Job? = null
    /**
     * Ensures the viewed event is sent at most once per ViewModel instance.
     */
    private var viewTracked = false

    companion object {}

    /**
     * init is declared after the properties, so mutableState and scope are already initialized
     * when these calls run.
     */
    init {
        observeFavoriteChanges()
        updateMerchantList()
    }

    private fun observeFavoriteChanges() {
        // Collects for the whole life of scope; each change goes through FavoriteChangeCollector.
        scope.launch(exceptionHandler) {
            favoriteMerchantChangesUseCase.getFavoriteMerchants().collect(FavoriteChangeCollector())
        }
    }

    private fun updateMerchantList() {
        // Cleared at the start, since this rebuild takes the store's current paging data.
        needsRefresh = false

        // cachedIn keeps loaded pages so the flow can be collected again without reloading them,
        // and distinctUntilChanged drops equal PagingData emitted one after another.
        val merchantsByIds = favoriteMerchantListUseCase.merchantPagingData
            .distinctUntilChanged()
            .cachedIn(viewModelScope)

        // Falls back to DELIVERY while the parent class has no delivery type yet.
        val deliveryType = getDeliveryTypeState().value ?: DeliveryType.DELIVERY

        val businessUnitId = spec.businessUnitId
        // The title is chosen in this order: a non-null businessUnitId (for example "42" gives the
        // title "42"), then the cached collection name; with neither, the title is left unchanged
        // until loadCollectionInfo sets it.
        if (businessUnitId != null) {
            mutableState.update {
                it.copy(
                    deliveryType = deliveryType,
                    title = businessUnitId,
                    itemsFlow = merchantsByIds
                )
            }
        } else {
            // Copied into a local val so the null check smart-casts; the mutable field itself
            // could not be smart-cast.
            val collectionInfo = collectionInfo
            if (collectionInfo == null) {
                mutableState.update {
                    it.copy(deliveryType = deliveryType, itemsFlow = merchantsByIds)
                }
                loadCollectionInfo()
            } else {
                mutableState.update {
                    it.copy(deliveryType = deliveryType, title = collectionInfo.name, itemsFlow = merchantsByIds)
                }
            }
        }
    }

    private fun loadCollectionInfo() {
        // Returns early only while a fetch is active; a finished or failed job lets the next
        // rebuild try again.
        if (collectionInfoJob?.isActive == true) return
        collectionInfoJob = viewModelScope.launch(exceptionHandler) {
            val collection = favoritesUseCase.getCollection(FavoriteCollectionType.MERCHANTS)
            // Stored before the state update so the next updateMerchantList uses it directly.
            collectionInfo = collection

            mutableState.update {
                // Only the title changes here; the delivery type and items stay as
                // updateMerchantList set them.
                it.copy(title = collection.name)
            }
        }
    }

    fun trackScreenViewed() {
        if (!viewTracked) {
            viewTracked = true
            analyticsSender.send(FavoriteMerchantsViewedEvent(spec.sourceType))
        }
    }

    fun toggleFavorite(item: MerchantItem, favorite: Boolean) {
        // The merchant's businessUnitId and the requested flag are passed to the store.
        favoriteMerchantListUseCase.removeFavorite(item.businessUnitId, favorite)
    }

    fun onMerchantClicked(item: MerchantItem) {
        navigateToMerchant(item)
    }

    fun navigateBack() {
        emitNavigation(FavoriteMerchantListNavigation.ToBack)
    }

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {

    }

    override fun dismissProductDialog() {

    }

    override fun onLocationChanged() {
        // The list is rebuilt only if a favorite change was refused since the last rebuild;
        // otherwise a location change leaves the list as it is.
        if (needsRefresh) {
            onCartUpdated()
            needsRefresh = false
        }
    }

    override fun onCartUpdated() {
        // Every cart update rebuilds the state, which creates a new cached paging flow.
        updateMerchantList()
    }

    private fun navigateToMerchant(item: MerchantItem) {
        // The source is FAVORITES_LIST, and the view type is mapped from the merchant's own
        // productViewType.
        emitNavigation(
            FavoriteMerchantListNavigation.ToMerchantPage(
                item.id, SourceType.FAVORITES_LIST, -1, "",
                ProductViewTypeMapper.map(item.productViewType)
            )
        )
    }

    fun retry() {
        // Retry refreshes the cart rather than rebuilding the list directly.
        refreshCart()
    }

    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics =
        CartRelatedAnalytics("", "")

    override fun onCleared() {
        super.onCleared()

        // scope is not tied to viewModelScope, so it must be cancelled here; otherwise the
        // favorite-change collection would outlive the ViewModel.
        scope.cancel()
        collectionInfoJob?.cancel()
    }

    private inner class FavoriteChangeCollector : FlowCollector<MerchantFavoriteChanges> {
        override suspend fun emit(value: MerchantFavoriteChanges) {
            // The store's result says whether it applied the change. A false result only sets
            // needsRefresh, and the actual rebuild waits for onLocationChanged.
            val allowStateMutation = favoriteMerchantListUseCase.addFavorite(
                value.businessUnitId,
                value.isFavorite,
            )
            if (!allowStateMutation) {
                needsRefresh = true
            }
        }
    }

    /**
     * Registered under the CoroutineExceptionHandler key, so the coroutine machinery finds it as
     * the handler in the scope's context.
     */
    private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellation is expected when scope is cancelled in onCleared, so only other
            // failures are logged.
            if (exception !is CancellationException) ErrorLogger.logException(exception)
        }
    }
}
