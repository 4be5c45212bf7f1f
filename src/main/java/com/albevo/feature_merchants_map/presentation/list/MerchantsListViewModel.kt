/*
 * Backs a paged list of merchants and their products that is opened either from a food court or
 * from a map list, with the launcher in saved state choosing the title and the analytics source
 * values. Pages come from MerchantsListPagingSource with a page size of 10, and any load error is
 * turned into a ShowMessage action on the navigation bus. While the view model lives, it watches
 * the combined cart and keeps productCounters up to date for the UI. Saved state must hold
 * "params_launcher" before construction, because init reads the launcher at once.
 */
package com.albevo.feature_merchants_map.presentation.list

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn

import app.merchant.model.CartRelatedAnalytics
import app.catalog2.CatalogItem as ProductItem
import cart.CartController
import app.cart2.ProductIds
import app.address.usecase.AddressUseCase

import com.calleria.core.merchant.DeliveryFeeDialogBuilder
import com.calleria.feature_product.contract.ChangeProductDialogSpec
import com.calleria.merchant.presentation.marketplace.core.BaseCartRelatedViewModel
import com.calleria.store.UserStore
import com.calleria.ui.ResourceHolder
import com.calleria.ui.ResourceHolder.StrRes
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase
import com.albevo.analytics.AnalyticsSender
import com.albevo.analytics.constants.AnalyticsConstants.Events.MapClusterListViewed.SourceType as MapClusterListViewedSourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType as ProductAddedSourceType
import com.albevo.feature_merchants_map.MerchantsStrings
import com.albevo.featuretoggle.FeatureManager
import evvino.domain.EvviNoRepository
import analyticsevents.ListViewedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.reflect.KProperty
import app.delegates.PropertyDelegate

class MerchantsListViewModel(
    stateHandle: SavedStateHandle,
    userStore: UserStore,
    featureManager: FeatureManager,
    cartUseCase: CartUseCase,
    cartPanelUseCase: CartPanelUseCase,
    deliveryFeePanelUseCase: CartController,
    checkAddToCombinedCartUseCase: CheckAddToCombinedCartUseCase,
    deliveryConfigUseCase: DeliveryFeeDialogBuilder,
    restrictedZoneUseCase: AddressUseCase,
    private val combinedCartUseCase: CartOperations,
    private val evviNoUseCase: EvviNoRepository,
    private val merchantsListMapper: MerchantsListMapper,
    private val analyticsSender: AnalyticsSender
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
), NavigationEvents<MerchantsListAction> {

    private val navigator = NavigationEventBus<MerchantsListAction>()

    /**
     * Reads saved state again on every access instead of caching it. A missing key throws
     * IllegalArgumentException with the key in the message.
     */
    private val launcher: MerchantsListLauncher by object : PropertyDelegate<MerchantsListViewModel, MerchantsListLauncher> {
        override fun getValue(thisRef: MerchantsListViewModel, property: KProperty<*>): MerchantsListLauncher {
            val key = "params_launcher"
            return requireNotNull(stateHandle.get<MerchantsListLauncher>(key)) { "argument with key $key is empty" }
        }
    }

    /**
     * A Compose snapshot map, so composables that read a product's count recompose when it
     * changes. Keys are set to 0 rather than removed once a product leaves the cart.
     */
    val productCounters = mutableStateMapOf<ProductIds, Int>()

    /**
     * Built once, on first access, from the launcher type.
     */
    val title: ResourceHolder.Parcelable<CharSequence> by lazy { launcher.buildTitle() }

    /**
     * cachedIn keeps loaded pages in viewModelScope so collectors share them. The factory lambda
     * makes a fresh paging source on each refresh or invalidation.
     */
    val pagingDataFlow = Pager(
        config = PagingConfig(pageSize = 10),
        pagingSourceFactory = { createPagingSource() }
    ).flow.cachedIn(viewModelScope)

    /**
     * Property initializers above run before this block. The list-viewed event is sent before cart
     * collection starts, and the delivery type is set last.
     */
    init {
        trackListViewed()
        collectProductCounters()
        onCartUpdated()

        setDeliveryType(launcher.deliveryType)
    }

    private fun collectProductCounters() {
        // Runs on Main because it writes to the snapshot state map that the UI reads.
        viewModelScope.launch(Dispatchers.Main) {
            combinedCartUseCase
                .observeCart()
                .collect { combinedCartResponse ->
                    val items = combinedCartResponse.singleCartShortInfo.items
                    // Counts cart entries per product key, not a quantity field. For example,
                    // items with keys A, A, B give A=2 and B=1. If the map already held C=3 and C
                    // is no longer in the cart, the next statement sets C to 0.
                    val currentProductKeys = items.groupBy { item -> item.productKey }.also { groups ->
                        groups.entries.forEach { productCounters[it.key] = it.value.size }
                    }.keys

                    // Products that left the cart are reset to zero
                    productCounters.entries.forEach { if (it.key !in currentProductKeys) productCounters[it.key] = 0 }
                }
        }
    }

    override fun onCartUpdated() {}

    /**
     * This screen never asks the base class to refresh a banner.
     */
    @Suppress("KotlinConstantConditions")
    override fun shouldRefreshBanner() = false

    override fun showChangeProductDialog(spec: ChangeProductDialogSpec) {}

    override fun dismissProductDialog() {}

    private fun trackListViewed() {
        // The when covers both launcher types, so each screen origin maps to exactly one
        // list-viewed source.
        val source = when (launcher.type) {
            is MerchantsListLauncher.Type.FoodCourt -> MapClusterListViewedSourceType.FOOD_COURT_SEE_ALL_LIST
            is MerchantsListLauncher.Type.MerchantsList -> MapClusterListViewedSourceType.MAP_SEE_ALL_LIST
        }
        analyticsSender.send(ListViewedEvent(source))
    }

    /**
     * Actions go through the private bus, and eventFlow exposes that same bus for the screen to
     * collect.
     */
    override suspend fun emit(action: MerchantsListAction) = navigator.emit(action)

    override val eventFlow get() = navigator.eventFlow

    /**
     * The source type string fills both fields of CartRelatedAnalytics.
     */
    override fun buildCartItemUiModel(productItem: ProductItem): CartRelatedAnalytics {
        val sourceType = when (launcher.type) {
            is MerchantsListLauncher.Type.FoodCourt -> ProductAddedSourceType.FOOD_COURT_SEE_ALL_LIST
            is MerchantsListLauncher.Type.MerchantsList -> ProductAddedSourceType.MAP_SEE_ALL_LIST
        }.toString()
        return CartRelatedAnalytics(sourceType, sourceType)
    }

    /**
     * Uses the launcher read at creation time. The onError callback suspends on emit, so the error
     * message reaches eventFlow collectors.
     */
    private fun createPagingSource(): PagingSource<Int, MerchantsListWithProduct> =
        MerchantsListPagingSource(
            launcher = launcher,
            evviNoUseCase = evviNoUseCase,
            merchantsListMapper = merchantsListMapper,
            onError = { emit(MerchantsListAction.ShowMessage(StrRes(MerchantsStrings.merchantsListLoadError))) }
        )

    /**
     * A food court title is a string resource formatted with the count and the court name. A
     * merchants list uses the title already carried by its launcher type.
     */
    private fun MerchantsListLauncher.buildTitle(): ResourceHolder.Parcelable<CharSequence> = when (type) {
        is MerchantsListLauncher.Type.FoodCourt -> StrRes(
            MerchantsStrings.foodCourtListTitle,
            arrayOf(type.count, type.foodCourtName)
        )
        is MerchantsListLauncher.Type.MerchantsList -> type.title
    }

    companion object
}
