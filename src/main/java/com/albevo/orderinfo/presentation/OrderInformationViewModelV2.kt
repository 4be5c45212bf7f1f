/*
 * Loads an order's details and its refund and tip information, and rebuilds a cart from a loaded
 * order. A feature flag picks between two backends, and both paths publish to the same LiveData.
 * Reordering and cart clearing both read the order held in orderState, so fetchOrder must have
 * succeeded first. Otherwise reorderAllItems does nothing, and clearSingleCart passes a null clear
 * reason. Each successful fetch also replaces groupOrderMembers.
 */
package com.albevo.orderinfo.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.cart.CartNavigation
import app.cart.VerticalSelection
import app.featureflags3.GroupOrderState
import app.featureflags3.KmmOrderInformationState
import app.featureflags3.ProductBundlesState
import app.fee.ProductMerchantData
import app.order.mapper2.KmmOrderMapper
import com.calleria.utils.model.Resource as Result
import result.getOrNull
import com.calleria.store.cart.MenuData
import com.calleria.utils.LazyUtils
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.entity.GroupOrderMemberDetail
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.albevo.analytics.constants.AnalyticsConstants
import com.albevo.featuretoggle.FeatureManager
import com.albevo.order.domain.entity.OrderInformation
import com.albevo.order.domain.entity.toMenuDataList
import com.albevo.orderinfo.domain.OrderInformationUseCase
import app.cart.model.RefundTipsResult as PaymentInfo
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class OrderInformationViewModelV2(
    private val orderInformationUseCase: OrderInformationUseCase,
    private val cartUseCase: CartUseCase,
    private val combinedCartUseCase: CartOperations,
    private val checkReorderUseCase: CheckReorderUseCase,
    private val featureManager: FeatureManager,
    private val kmmOrderInformationMapper: KmmOrderMapper,
    private val kmmOrderInformationUseCase: OrderRemoteService
) : BaseViewModel() {

    /**
     * Each fetch moves this from Loading to Success or Failure. Values are posted, so reading
     * value straight after a post may still return the earlier state.
     */
    val orderState = MutableLiveData<Result<OrderInformation>>()
    val refundTipsState = MutableLiveData<PaymentInfo>()
    var groupOrderMembers: List<GroupOrderMemberDetail> = emptyList()
    /**
     * On the first read of isGroupOrderEnabled, runBlocking blocks the calling thread until the
     * flag is read. Later reads reuse the cached result.
     */
    private val groupOrderEnabledLazy = LazyUtils.lazyNone {
        runBlocking {
            featureManager.getFeature(GroupOrderState::class.java).isEnabled()
        }
    }
    val isGroupOrderEnabled: Boolean by groupOrderEnabledLazy


    /**
     * Builds the merchant data once from the order and the menu's category, using an empty string
     * when the category is null. It then makes count separate addToCart calls, each tagged with
     * the reorder source, so a count of 0 adds nothing.
     */
    private fun addReorderItems(orderInformation: OrderInformation, menu: MenuData, count: Int) {
        val productMerchantData = with(orderInformation) {
            ProductMerchantData(
                merchantId = merchant.id,
                merchantName = merchant.name,
                merchantEnglishName = merchant.englishName,
                brandId = merchant.businessUnitId,
                mainCategoryId = menu.businessUnitMainCategoryId.orEmpty()
            )
        }

        repeat(count) {
            combinedCartUseCase.addToCart(
                item = menu,
                merchant = productMerchantData,
                forceNew = true,
                source = AnalyticsConstants.Events.ProductAdded.Params.SourceType.REORDER.toString()
            )
        }
    }

    fun checkReorder(orderMerchantData: VerticalSelection): CartNavigation {
        return checkReorderUseCase.getCartType(orderMerchantData)
    }

    /**
     * onSuccess runs whether clearing finishes or throws, because the exception handler calls it
     * too. The clear reason is the loaded order's merchant English name, or null when no order has
     * loaded successfully.
     */
    fun clearSingleCart(onSuccess: () -> Unit) {
        viewModelScope.launch(
            CoroutineExceptionHandler { _, _ ->
                onSuccess()
            }
        ) {

                cartUseCase.clearSingleCart(clearReason = orderState.value?.getOrNull()?.merchant?.englishName, clearGroupOrder = false)

            onSuccess()
        }
    }

    fun fetchOrder(orderId: Int) {
        // Any exception from either backend path becomes a Failure, which replaces the Loading
        // state posted below.
        viewModelScope.launch(
                CoroutineExceptionHandler { _, _ ->
                    orderState.postValue(Result.Failure())
                }
        ) {
            orderState.postValue(Result.Loading)


                // With the flag off, the order comes from the older use case. With it on, it comes
                // from the remote service and is mapped to the same OrderInformation type.
                if (!featureManager.getFeature(KmmOrderInformationState::class.java).isEnabled()) {
                    val orderInformation = orderInformationUseCase.getOrderInformation(orderId)

                    groupOrderMembers = orderInformation.groupOrderMemberDetails

                    // Status texts are cleared before publishing in both branches.
                    orderState.postValue(Result.Success(orderInformation.copy(statusTexts = null)))

                }
                else {
                    val isProductBundlesEnabled = featureManager.getFeature(ProductBundlesState::class.java).isEnabled
                    val newInformation = kmmOrderInformationUseCase.getOrderTracking(orderId, isProductBundlesEnabled)
                    val orderInformation =  kmmOrderInformationMapper.mapOrderDetails(newInformation)

                    groupOrderMembers = orderInformation.groupOrderMemberDetails


                    orderState.postValue(Result.Success(orderInformation.copy(statusTexts = null)))

                }

        }
    }

    /**
     * Adds every product and bundle of the loaded order to the cart. This relies on menus listing
     * order items first and bundles after them.
     */
    fun reorderAllItems(callback: () -> Unit) {
        orderState.value?.getOrNull()?.let { orderInformation ->
            val menus = orderInformation.toMenuDataList()
            // The fold's accumulator is the menu index. For example, with 2 order items and 1
            // bundle, the items use menus[0] and menus[1], and the bundle uses menus[2].
            orderInformation.orderItems.fold(0) { counter, product ->
                addReorderItems(orderInformation, menus[counter], product.count)
                counter.inc()
            }
            // Bundles are matched to the menu list after the order items' entries.
            orderInformation.bundleItems.fold(orderInformation.orderItems.size) { counter, bundle ->
                addReorderItems(orderInformation, menus[counter], bundle.count)
                counter.inc()
            }

            // The callback fires only when something was added. An order with no items or bundles
            // skips it silently.
            if (orderInformation.orderItems.isNotEmpty() || orderInformation.bundleItems.isNotEmpty()){
                callback()
            }
        }
    }

    fun refundTips(orderId: Int) {
        // Failures go to the base class's exceptionHandler, and refundTipsState is not posted to
        // in that case.
        viewModelScope.launch(exceptionHandler) {

            // This uses the same flag as fetchOrder, so receipts come from the same backend as the
            // order details.
            val tips = if (!featureManager.getFeature(KmmOrderInformationState::class.java).isEnabled()) {
                orderInformationUseCase.getRefundInfo(orderId)
            } else {
                val newResult = kmmOrderInformationUseCase.fetchReceipt(orderId)

                kmmOrderInformationMapper.mapRefundTipsResult(newResult)
            }

            refundTipsState.postValue(tips)

        }
    }
}
