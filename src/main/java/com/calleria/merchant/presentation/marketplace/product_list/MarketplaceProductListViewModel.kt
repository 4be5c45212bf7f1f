/*
 * Drives a paged product list screen: it reads a screen spec from saved state, builds a paged list
 * on a background coroutine and exposes that list with a screen state and title. The data source
 * reports its first load through two callbacks. These turn the result into Content, Empty or
 * Problem states and send at most one view analytics event per view model. Cart changes signalled
 * by the base class restart the whole load. User actions become navigation events emitted through
 * the delegated NavigationEvents.
 */
package com.calleria.merchant.presentation.marketplace.product_list

import app.address.usecase.AddressUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import cart.CartController
import app.catalog2.CatalogItem as ProductItem
import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.merchant.analytics.ProductListViewed
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.store.UserStore
import com.calleria.store.cart.MenuData
import com.calleria.utils.MainThreadExecutor
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.obnerel.albevo.core.marketplace.paging.MarketplaceProductListDataSource
import com.albevo.analytics.Analytics
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.marketplace.MarketplaceRepository
import app.merchant.model.CartRelatedAnalytics
import com.calleria.merchant.presentation.marketplace.product_list.state.ProductListState as ScreenState
import app.delegates.PropertyDelegate
import kotlin.reflect.KProperty

class MarketplaceProductListViewModel(
    stateHandle: SavedStateHandle,
    userStore: UserStore,
    private val marketplaceRepository: MarketplaceRepository,
    private val analyticsSender: Analytics,
    combinedCartUseCase: CartOperations,
    cartUseCase: CartUseCase,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    navigationDelegate: NavigationEvents<ProductListAction>,
    restrictedZoneUseCase: AddressUseCase,
    featureManager: FeatureManager
) : BaseCartRelatedViewModel(
    combinedCartUseCase,
    cartUseCase,
    cartPanelUseCase,
    deliveryFeePanelUseCase,
    checkAddToCombinedCartUseCase,
    deliveryConfigUseCase,
    restrictedZoneUseCase,
    userStore,
    featureManager
),
    NavigationEvents<ProductListAction> by navigationDelegate {

    /**
     * Each access reads the saved state again. A missing or null "spec" throws
     * IllegalArgumentException, and because screenTitle reads it during construction, that failure
     * happens when the view model is created.
     */
    private val spec: MarketplaceProductListScreenSpec by ArgumentDelegate(stateHandle, "spec")
    private val screenTitle = MutableLiveData(spec.title)
    internal val uiState = MutableLiveData<ScreenState>()
    internal val pagedProducts = MutableLiveData<PagedList<ProductItem>>()

    /**
     * Never reset, so reloads after cart updates do not send the view event again.
     */
    private var initialLoadDone = false

    /**
     * Property initializers and init blocks run in textual order, so this block must stay below
     * the fields above; otherwise uiState and screenTitle would still be null when loading starts.
     */
    init {
        startProductListLoading()
    }

    /**
     * Receives spec.sourceId, not a page counter. The callbacks are passed as function references
     * so the data source can report its first result back here.
     */
    private fun createProductListDataSource(page: Int) = MarketplaceProductListDataSource(
        page,
        marketplaceRepository,
        ::onProductListInitialLoadingSuccess,
        ::onProductListInitialLoadingFail
    )

    /**
     * Uses postValue because the data source may call back off the main thread.
     */
    private fun onProductListInitialLoadingFail() {
        uiState.postValue(ScreenState.Problem(screenTitle.value))
    }

    /**
     * With sourceTag "Snacks" and products present, the title becomes "Snacks" and the state is
     * Content("Snacks"). With a null tag and no products, the state is Empty with the current
     * title, which starts as spec.title. The tag is used directly because postValue applies later,
     * so screenTitle.value may not yet hold it.
     */
    private fun onProductListInitialLoadingSuccess(
        sourceTag: String?,
        hasProduct: Boolean
    ) {
        if (initialLoadDone.not()) {
            initialLoadDone = true
            if (hasProduct) {
                analyticsSender.sendEvent(
                    ProductListViewed(
                        spec.limit ?: 0,
                        spec.category,
                        spec.sortOrder,
                        spec.query.orEmpty(),
                        sourceTag,
                        spec.sourceId,
                        spec.page,
                        spec.sourceType
                    )
                )
            }
        }
        sourceTag?.also { screenTitle.postValue(it) }
        uiState.postValue(
            if (hasProduct) {
                ScreenState.Content(sourceTag ?: screenTitle.value)
            } else {
                ScreenState.Empty(sourceTag ?: screenTitle.value)
            }
        )
    }

    private fun startProductListLoading() {
        // Every reload, including one after a cart update, shows Loading again before the new list
        // arrives.
        uiState.postValue(ScreenState.Loading(screenTitle.value))
        viewModelScope.launch(Dispatchers.Default) {
            // Pages of 10 items, a first load of 10, and prefetching when the user scrolls within
            // 5 items of the end. Without placeholders, the list size grows only as items load.
            val config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .setInitialLoadSizeHint(10)
                .setPrefetchDistance(5)
                .build()

            // Every call builds a new data source and PagedList that replace the old one for
            // observers. Building happens on Dispatchers.Default, while list change callbacks are
            // delivered on the main thread.
            pagedProducts.postValue(
                PagedList.Builder(
                    createProductListDataSource(spec.sourceId),
                    config
                )
                    .setNotifyExecutor(MainThreadExecutor())
                    .build()
            )
        }
    }

    override fun onCartUpdated() {
        startProductListLoading()
    }

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {
        emitNavigation(ProductListAction.ToChangeProductDialog(spec))
    }

    override fun dismissProductDialog() {
        emitNavigation(ProductListAction.ToRestrictedBanner)
    }

    fun onBack() {
        emitNavigation(ProductListAction.ToEmptyAction)
    }

    fun getPagedProducts(): LiveData<PagedList<ProductItem>> = pagedProducts

    fun getUiState(): LiveData<ScreenState> = uiState

    /**
     * The item is ignored, so every product gets the same product-list source types for add and
     * delete events.
     */
    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics {
        return CartRelatedAnalytics(
            addProductSourceType = AnalyticsConstants.Events.ProductAdded.Params.SourceType.PRODUCT_LIST.toString(),
            deleteProductSourceType = AnalyticsConstants.Events.ProductDeleted.Params.SourceType.PRODUCT_LIST.toString()
        )
    }

    /**
     * Retry and refresh share one path, which refreshes the cart through the base class instead of
     * rebuilding the list here.
     */
    fun onRetry() {
        refreshCart()
    }

    fun onRefresh() {
        refreshCart()
    }

    fun onProductClicked(productItem: ProductItem) {
        openProductPage(productItem.product)
    }

    /**
     * The page spec tags the open as coming from the product list. The last three arguments are
     * always null, null and false.
     */
    fun openProductPage(productItem: MenuData) {
        emitNavigation(
            ProductListAction.ToProductPage(
                spec = ProductPageSpec(
                    productItem.merchantId,
                    productItem.id,
                    AnalyticsConstants.Events.ProductAdded.Params.SourceType.PRODUCT_LIST.toString(),
                    null,
                    null,
                    false
                )
            )
        )
    }

    fun onCartClicked() {
        emitNavigation(ProductListAction.ToChangeLocation)
    }

    /**
     * Reads the key on each access with no caching, and fails with "argument with key … is empty"
     * when the value is absent or null.
     */
    private class ArgumentDelegate<T>(
        private val stateHandle: SavedStateHandle,
        private val key: String
    ) : PropertyDelegate<Any, T> {

        @Suppress("UNCHECKED_CAST")
        override fun getValue(thisRef: Any, property: KProperty<*>): T {
            return requireNotNull(stateHandle.get<T>(key)) { "argument with key $key is empty" }
        }
    }

    companion object
}
