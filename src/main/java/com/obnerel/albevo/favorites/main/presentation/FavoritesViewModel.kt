/*
 * Drives the favorites screen: it loads the favorite collections into a StateFlow that moves from
 * a shared loading state to data, empty or error, and sends a page-viewed analytics event after
 * each load. Product and merchant favorite changes are collected in a separate Main-thread scope
 * and only raise a flag. The list is reloaded when a location change finds that flag set, and on
 * every cart update. Selecting a collection or pressing back becomes a navigation event through
 * the delegated NavigationEvents, while cart behaviour comes from the base class and the product
 * dialog hooks are left empty.
 */
package com.obnerel.albevo.favorites.main.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.address.usecase.AddressUseCase
import app.analytics.events8.FavoritesPageViewedEvent
import app.catalog2.CatalogItem as ProductItem
import app.favorites.changes.MerchantFavoriteChanges
import app.favorites.changes.ProductFavoriteChanges
import app.favorites.model.FavoriteCollection
import app.favorites.source.FavoritesSource
import app.merchant.model.CartRelatedAnalytics
import cart.CartController
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.store.UserStore
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.favorites.main.contract.FavoritesScreenSpec
import com.obnerel.albevo.favorites.merchant_list.contract.FavoriteMerchantListScreenSpec
import com.obnerel.albevo.favorites.product_list.contract.FavoriteProductListScreenSpec
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteCollectionType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.favorites.domain.entity.FavoriteItemsCollectionType
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.core.favorites.domain.MerchantFavoritesRepository
import com.albevo.core.favorites.domain.ProductFavoritesRepository
import com.albevo.featuretoggle.FeatureManager
import logging.ErrorLogger as CrashLogger
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.PropertyDelegate
import java.util.concurrent.CancellationException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty

class FavoritesViewModel(
    private val stateHandle: SavedStateHandle,
    private val favoritesUseCase: FavoritesSource,
    private val favoriteProductChangesUseCase: ProductFavoritesRepository,
    private val favoriteMerchantChangesUseCase: MerchantFavoritesRepository,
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
    navigationDelegate: NavigationEvents<MadeDecisionContract>
) : BaseCartRelatedViewModel(
    combinedCartUseCase, cartUseCase, cartPanelUseCase,
    deliveryFeePanelUseCase, checkAddToCombinedCartUseCase,
    deliveryConfigUseCase, restrictedZoneUseCase, userStore, featureManager
), NavigationEvents<MadeDecisionContract> by navigationDelegate {

    companion object {
        /**
         * One shared instance is used for every reload, so each call to loadAllContent puts the
         * same loading value back.
         */
        private val LOADING_STATE = FavoritesState.Loading(4)
    }

    // Set when favorites change; the list is reloaded on the next location change
    @Volatile
    private var pendingRefresh = false

    /**
     * Read from the saved state on each access rather than once; it is first read when the
     * analytics event is built.
     */
    private val spec by SavedStateArgDelegate<FavoritesScreenSpec, Nothing>(stateHandle, "favorites_spec")

    private val mutableUiState = MutableStateFlow<FavoritesState>(LOADING_STATE)
    val uiState = mutableUiState.asStateFlow()

    /**
     * This scope is separate from viewModelScope, so it must be cancelled in onCleared; the
     * SupervisorJob keeps one failed coroutine from cancelling the scope itself.
     */
    private val scope = CoroutineScope(Dispatchers.Main + SupervisorJob() + CrashReportingHandler)


    /**
     * This block must stay below the property declarations, because Kotlin runs initializers in
     * order and moving it up would use the state flow and scope before they are set.
     */
    init {
        initObservers()
        loadAllContent()
    }

    private fun initObservers() {
        // Both flows are collected side by side, so merchant changes are seen while products are watched.
        scope.launch(exceptionHandler) {
            // The inner launch is a child of the outer coroutine, not of the SupervisorJob, so a
            // failure in either collector cancels both.
            launch { favoriteProductChangesUseCase.getFavoriteProducts().collect(ProductChangeCollector()) }
            favoriteMerchantChangesUseCase.getFavoriteMerchants().collect(MerchantChangeCollector())
        }
    }

    private fun loadAllContent() {
        // Clearing the flag before reloading treats changes seen so far as covered by this load;
        // only later changes set it again.
        pendingRefresh = false
        mutableUiState.update { LOADING_STATE }
        // Any exception in this coroutine, including a missing spec while the event is built, goes
        // to ErrorStateHandler and turns the state into Error.
        viewModelScope.launch(ErrorStateHandler()) {
            val collections = favoritesUseCase.getFavoriteCollections()
            // For example, an empty list gives Empty and the event reports true for emptiness;
            // three collections give Data with those three and false.
            val model = if (collections.isNotEmpty()) FavoritesState.Data(collections)
            else FavoritesState.Empty
            mutableUiState.update { model }
            analyticsSender.track(
                FavoritesPageViewedEvent(
                    spec.sourceType,
                    collections.isEmpty(),
                    false
                )
            )
        }
    }

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {
        // no-op
    }

    override fun dismissProductDialog() {
        // no-op
    }

    override fun onLocationChanged() {
        // Without a pending change a location change does nothing; with one, the reload runs
        // through onCartUpdated.
        if (pendingRefresh) {
            onCartUpdated()
            pendingRefresh = false
        }
    }

    override fun onCartUpdated() {
        loadAllContent()
    }

    fun onFavoriteCollectionSelected(favoriteCollection: FavoriteCollection) {
        // Only these two types navigate, and any other collection type emits no event; both target
        // specs carry the favorite-page source type.
        when (favoriteCollection.type) {
            FavoriteCollectionType.ALL_ITEMS -> emitNavigation(
                MadeDecisionContract.NavigateToProductList(
                    FavoriteProductListScreenSpec(
                        favoriteCollection.name,
                        FavoriteItemsCollectionType.ALL_ITEMS,
                        AnalyticsConstants.Events.FavoriteProductsViewed.SourceType.FAVORITE_PAGE
                    )
                )
            )

            FavoriteCollectionType.MERCHANTS -> emitNavigation(
                MadeDecisionContract.NavigateToMerchantList(
                    FavoriteMerchantListScreenSpec(
                        favoriteCollection.name,
                        AnalyticsConstants.Events.FavoriteMerchantsViewed.SourceType.FAVORITE_PAGE
                    )
                )
            )
        }
    }

    fun onBackClicked() {
        emitNavigation(MadeDecisionContract.ToBack)
    }

    fun refresh() {
        refreshCart()
    }

    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics {
        return CartRelatedAnalytics("", "")
    }

    override fun onCleared() {
        super.onCleared()
        scope.cancel()
    }

    /**
     * Sets Error for every failure without logging it, and a new instance is created for each
     * load.
     */
    private inner class ErrorStateHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableUiState.update { FavoritesState.Error }
        }

    }

    private inner class ProductChangeCollector :
        FlowCollector<ProductFavoriteChanges> {
        /**
         * The changed value itself is ignored; each emission only sets the flag, and the collector
         * never reloads on its own.
         */
        override suspend fun emit(value: ProductFavoriteChanges) {
            pendingRefresh = true
        }
    }

    private inner class MerchantChangeCollector :
        FlowCollector<MerchantFavoriteChanges> {
        override suspend fun emit(value: MerchantFavoriteChanges) {
            pendingRefresh = true
        }
    }

    // Reports unexpected failures of the observer scope
    private object CrashReportingHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Cancellations from onCleared are normal shutdown, so they are not logged.
            if (exception !is CancellationException) {
                CrashLogger.log(exception)
            }
        }
    }

    /**
     * Reads the value under the given key from SavedStateHandle on every property access; a
     * missing or null value makes requireNotNull throw IllegalArgumentException naming the key.
     */
    class SavedStateArgDelegate<T, V>(
        private val savedStateHandle: SavedStateHandle,
        private val key: String
    ) :
        PropertyDelegate<Any, T> {
        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            val value = savedStateHandle.get<Any>(key)
            requireNotNull(value) {
                "argument with key $key is empty"
            }
            // The cast is unchecked because T is erased, so a value of the wrong type fails only
            // where the caller uses it as T.
            return value as T
        }
    }

}
