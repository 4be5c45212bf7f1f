/*
 * Loads the refund result for one order and publishes it as LiveData, moving from Loading to
 * Success, or to Failure when the coroutine throws. A feature flag picks the data source: the
 * order information use case when the flag is off, or a remote fetch passed through the mapper
 * when it is on. The private exception handler is installed on the launched coroutine, so a thrown
 * error ends as Failure instead of leaving Loading in place.
 */
package com.albevo.orderinfo.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.KmmOrderInformationState
import app.order.mapper2.KmmOrderMapper
import app.cart.model.RefundResult as OrderSummary
import com.calleria.utils.model.Resource as Result2
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.albevo.featuretoggle.FeatureManager
import com.albevo.orderinfo.domain.OrderInformationUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class RefundResultViewModel internal constructor(
    private val orderInformationUseCase: OrderInformationUseCase,
    private val featureManager: FeatureManager,
    private val kmmOrderInformationMapper: KmmOrderMapper,
    private val kmmOrderInformationUseCase: OrderRemoteService
) : BaseViewModel() {

    val refundResult = MutableLiveData<Result2<OrderSummary>>()
    fun refund(orderId: Int) {
        // CoroutineExceptionHandler here is the companion Key, so this handler fills the
        // exception-handler slot of the coroutine context.
        viewModelScope.launch(RefundResultExceptionHandler(CoroutineExceptionHandler)) {
            refundResult.value = Result2.Loading
            // The KMM flag decides which source provides the refund result
            val refund = featureManager.getFeature(KmmOrderInformationState::class.java).isEnabled()
            val result =
                if (!refund) orderInformationUseCase.getOrderStatus(orderId)
                else {
                    val order = kmmOrderInformationUseCase.fetchOrder(orderId)
                    kmmOrderInformationMapper.mapRefundResult(order)
                }
            refundResult.value = Result2.Success(result)
        }
    }

    private inner class RefundResultExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // The resulting Failure carries no detail of the exception.
            refundResult.value = Result2.Failure()
        }
    }

}
