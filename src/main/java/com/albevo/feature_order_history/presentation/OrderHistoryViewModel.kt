package com.albevo.feature_order_history.presentation

import androidx.lifecycle.viewModelScope
import androidx.paging.PagedList
import app.base.viewmodel.BaseViewModel
import app.cart.CartNavigation
import app.cart.VerticalSelection
import app.fee.ProductMerchantData
import app.orders.history.OrderHistoryInteractor
import app.vertical.mapping.VerticalMapper
import com.calleria.store.MerchantVertical
import com.calleria.store.cart.BundleMenuData
import com.calleria.store.cart.MenuData
import com.calleria.utils.navigation.NavigationEventBus
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductAdded.Params.SourceType
import com.albevo.feature_order_history.presentation.paging.OrderHistoryDataSource
import com.albevo.featuretoggle.FeatureManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import order.mapper.OrderHistoryMapper
import order.mapper.OrderMapper
import orders.Order
import orders.list.ListItem

class OrderHistoryViewModel(
    private val orderHistoryUseCase: OrderHistoryInteractor,
    private val kmmOrderUseCase: OrderUseCase,
    private val orderItemMapper: OrderHistoryMapper,
    private val historyMapper: OrderMapper,
    private val featureManager: FeatureManager,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val checkReorderUseCase: CheckReorderUseCase
) : BaseViewModel(), NavigationEvents<OrderHistoryAction> by NavigationEventBus() {

    private val errorHandler = ErrorMessageHandler(this)

    private val pagedListFlow: MutableStateFlow<PagedList<ListItem>?> = MutableStateFlow(null)
    val pagedList: MutableStateFlow<PagedList<ListItem>?> get() = pagedListFlow

    /**
     * The data source runs its loads on IO within the view model scope, so they are cancelled when
     * the view model is cleared.
     */
    val dataSourceProperty: OrderHistoryDataSource = OrderHistoryDataSource(
        orderHistoryUseCase,
        kmmOrderUseCase,
        orderItemMapper,
        historyMapper,
        featureManager,
        CoroutineScope(viewModelScope.coroutineContext + Dispatchers.IO),
        errorHandler
    )

    fun openOrderDetail(order: Order) {
        // This emits the rated action rather than a detail action, despite the method name.
        emitNavigation(OrderHistoryAction.OrderRated(order))
    }

    /**
     * Opens order receipt page
     *
     * @param order Order to open in tracking
     */
    fun openOrderReceipt(order: Order) {
        emitNavigation(OrderHistoryAction.OrderTrackingOpened(order))
    }

    /**
     * Add all items of an order to the current cart
     *
     * @param order Order from which items will be taken
     */
    fun reorderOrder(order: Order, cartType: CartType) {
        // Orders without a merchant id are skipped entirely, so nothing is added and no navigation
        // is emitted.
        val merchantId = order.merchantId ?: return
        // Add all regular items to cart:
        for (orderLine in order.orderLines) {
            addOrderToCartRepeated(
                order,
                itemToMenuData(orderLine, merchantId, order.merchantVertical),
                orderLine.unitsCount
            )
        }
        // Add all bundle items to cart:
        for (orderLine in order.bundleOrderLines) {
            addOrderToCartRepeated(
                order,
                bundleToMenuData(orderLine, merchantId, order.merchantVertical),
                orderLine.unitsCount
            )
        }

        // Navigation fires only when at least one line was added, so an order with no lines leaves
        // the cart screen untouched.
        if (order.orderLines.isNotEmpty() || order.bundleOrderLines.isNotEmpty())
            emitNavigation(OrderHistoryAction.CartTypeChanged(cartType))
    }

    /**
     * Adds given [menuData] to cart repeatedly for [count] times
     *
     * @param order Data about order
     * @param menuData Items to be added
     * @param count Units count to be added
     */
    private fun addOrderToCartRepeated(order: Order, menuData: MenuData, count: Int) {
        val productMerchant = ProductMerchantData(
            order.merchantId ?: -1,
            order.merchantName,
            order.merchantEnglishName,
            order.businessUnitId ?: "",
            menuData.businessUnitMainCategoryId ?: ""
        )

        // The cart API adds one unit per call, so a line with unitsCount 3 makes three calls; zero
        // or negative counts add nothing.
        repeat(count) {
            combinedCartUseCase.addToCart(
                menuData,
                productMerchant,
                firstTime = true,
                source = SourceType.REORDER.toString()
            )
        }
    }

    /**
     * Ongoing orders go to [navigateToOrderDetail], the others to [navigateToReorderItem]
     *
     * @param orderItem Clicked order item
     */
    fun onOrderItemClick(orderItem: ListItem.OrderItem) {
        val order = orderItem.order
        // Ongoing orders open their detail or reorder flow, while finished ones open by id or as a
        // send order detail.
        if (orderItem.isOngoing) navigateToOrderDetail(order)
        else navigateToReorderItem(order)
    }

    private fun navigateToOrderDetail(order: Order) {
        // Snoosend orders are reordered
        emitNavigation(
            if (order.isSnoosend) {
                OrderHistoryAction.OrderReordered(order)
            } else {
                OrderHistoryAction.OrderDetailsOpened(order)
            }
        )
    }

    /**
     * Navigates by given order details
     *
     * @param order Detailed order to navigate by
     */
    private fun navigateToReorderItem(order: Order) {
        emitNavigation(
            if (order.isSnoosend)
                OrderHistoryAction.SnoosendOrderOpened(orderItemMapper.toSnoosendOrderDetail(order))
            else
                OrderHistoryAction.OrderIdSelected(order.id)
        )
    }

    fun clearSingleCart(
        cartId: String?,
        onSuccess: () -> Unit
    ) {
        // The handler also calls onSuccess, so the callback runs whether clearing succeeds or
        // throws.
        viewModelScope.launch(ClearCartErrorHandler(onSuccess)) {
            cartUseCase.clearSingleCart(clearReason = cartId, clearGroupOrder = false, singleCartItem = true)
            onSuccess()
        }
    }

    fun createPagedList(dataSource: OrderHistoryDataSource) {
        // Building runs on Main; pages are fetched on IO and change notifications are posted on
        // Main, where the list's adapter may be told of them.
        viewModelScope.launch(Dispatchers.Main + exceptionHandler) {
            val config: PagedList.Config = PagedList.Config.Builder()
                .setEnablePlaceholders(false)
                .setPageSize(10)
                .build()
            val pagedList = PagedList.Builder(dataSource, config)
                .setNotifyDispatcher(Dispatchers.Main)
                .setFetchDispatcher(Dispatchers.IO)
                .build()

            // Each call replaces the previous list; collectors get the new one and the flow starts
            // as null before the first build.
            pagedListFlow.update { pagedList }
        }
    }

    /**
     * Any failure in the launched coroutine is swallowed and reported as success to the caller.
     */
    private class ClearCartErrorHandler(private val onSuccess: () -> Unit) :
        CoroutineExceptionHandler by CoroutineExceptionHandler({ _, _ ->
            onSuccess()
        })

    private class ErrorMessageHandler(private val viewModel: OrderHistoryViewModel) :
        CoroutineExceptionHandler by CoroutineExceptionHandler({ _, throwable ->
            throwable.message?.let {
                // Only throwables with a message reach the UI; those without one are dropped
                // silently.
                viewModel.message2.postValue(it)
            }
        })

    private fun bundleToMenuData(
        orderBundleLine: Order.BundleOrderLine, merchantId: Int, vertical: MerchantVertical
    ): MenuData {
        // Extract price for bundle
        val basePrice = orderBundleLine.basePrice ?: orderBundleLine.totalPrice
        // Distinct bundle ids can hash to the same Int, so two bundles may share an item id in the
        // cart.
        val id = orderBundleLine.bundleId.hashCode() // the bundle id is a string, its hash serves as the item id
        val bundleItems = orderBundleLine.bundleItems.map { bundleLine ->
            BundleMenuData(
                bundleLine.isFreeBundleItem ?: false, itemToMenuData(bundleLine, merchantId, vertical)
            )
        }
        return MenuData(
            // Item ID
            id = id,
            // Item name
            name = orderBundleLine.productName,
            englishName = null,
            // Item description
            description = "",
            // Item price
            price = basePrice,
            priceOld = null, minPrice = basePrice, discount = 0.0, categoryId = 0, menuId = 0,
            promoted = 0, additionalRequired = 0, stockCount = null, hasInventory = 0,
            basePrice = orderBundleLine.basePrice ?: 0.0,
            images = emptyList(),
            // Bundle items
            bundleObjectItems = bundleItems,
            marketplaceMainCategories = orderBundleLine.marketplaceMainCategories,
            marketplaceSubCategories = orderBundleLine.marketplaceSubCategories,
            productId = orderBundleLine.bundleId,
            // Merchant vertical
            productVertical = VerticalMapper.toProductVertical(vertical).verticalValue,
            merchantId = merchantId,
            addons = emptyList(),
        )
    }

    /**
     * Maps [OrderLine] to [MenuData] for Cart compatibility.
     *
     * @param orderLine Order line to be mapped
     * @param merchantId ID of the merchant to associate with
     * @param vertical Vertical of the item exists in
     */
    private fun itemToMenuData(
        orderLine: Order.OrderLine, merchantId: Int, vertical: MerchantVertical
    ): MenuData = MenuData(
        // Item ID
        id = orderLine.id,
        // Item name
        name = orderLine.productName,
        // Item description
        description = "",
        // Item price
        price = orderLine.basePrice
            ?: (orderLine.totalPrice - orderLine.additionalData.sumOf { it.price }),
        // Business Unit Identifier | Product
        productId = orderLine.productId,
        // Merchant vertical
        productVertical = VerticalMapper.toProductVertical(vertical).verticalValue,

        englishName = orderLine.productEnglishName,
        priceOld = null, minPrice = orderLine.totalPrice, discount = 0.0, categoryId = 0, menuId = 0,
        promoted = 0, additionalRequired = 0, stockCount = null, hasInventory = 0,
        basePrice = orderLine.basePrice ?: 0.0,
        images = orderLine.productImageUrl?.let { listOf(it) } ?: emptyList(),
        merchantId = merchantId,
        addons = orderLine.additionalData,
        marketplaceMainCategories = orderLine.marketplaceMainCategories,
        marketplaceSubCategories = orderLine.marketplaceSubCategories,
    )

    fun checkReorder(orderMerchantData: VerticalSelection): CartNavigation {
        // Delegates the decision of whether the reorder can go to the current cart to the use
        // case.
        return checkReorderUseCase.getCartType(orderMerchantData)
    }
}
