/*
 * Fetches the header data for one order and exposes it as a read-only StateFlow that starts at
 * Loading. fetchOrder resets the state to Loading and then reads a feature flag to choose the
 * source: the order information use case when the flag is off, or the remote service, whose result
 * goes through the mapper, when it is on. Both paths turn a failed result into Failure with the
 * error message. Exceptions thrown outside those results reach the private handler, which sets a
 * Failure without a message.
 */
package com.albevo.orderinfo.presentation

import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import app.featureflags3.KmmOrderInformationState
import app.result2.Result2
import app.di.factory.OrderSettings
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import com.albevo.featuretoggle.FeatureManager
import com.albevo.orderinfo.domain.OrderInformationUseCase
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import order.ui.item.OrderHeaderData

class SnoosendOrderInformationViewModelV2 internal constructor(
    private val orderInformationUseCase: OrderInformationUseCase,
    private val kmmOrderInformationUseCase: OrderRemoteService,
    private val orderInformationMapper: OrderSettings,
    private val featureManager: FeatureManager
) : BaseViewModel() {

    /**
     * Only this class writes the mutable flow, and collectors read it through orderInformation.
     */
    private val mutableOrderInformation: MutableStateFlow<Result2<OrderHeaderData>> =
        MutableStateFlow(Result2.Loading)
    val orderInformation: StateFlow<Result2<OrderHeaderData>> = mutableOrderInformation.asStateFlow()

    fun fetchOrder(orderId: Int) {
        viewModelScope.launch(SnoosendExceptionHandler(CoroutineExceptionHandler)) {
            // Resetting to Loading lets a repeated call show progress again, even after an earlier
            // Success or Failure.
            mutableOrderInformation.value = Result2.Loading
            // The KMM flag decides which source provides the order
            val refund = featureManager.getFeature(KmmOrderInformationState::class.java).isEnabled()
            if (!refund) {
                orderInformationUseCase.getSnoosendOrderInfo(orderId)
                    .onSuccess { result ->
                        mutableOrderInformation.value = Result2.Success(result)
                    }
                    .onFailure {
                        mutableOrderInformation.value = Result2.Failure(it.message)
                    }
            } else {
                kmmOrderInformationUseCase.fetchOrderResult(orderId)
                    .onSuccess { orderResult ->
                        mutableOrderInformation.value = Result2.Success(orderInformationMapper.toOrderInformation(orderResult))
                    }
                    .onFailure {
                        mutableOrderInformation.value = Result2.Failure(it.message)
                    }
            }
        }
    }

    /**
     * Installed under the CoroutineExceptionHandler key, it handles whatever the launched
     * coroutine throws.
     */
    private inner class SnoosendExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            mutableOrderInformation.value = Result2.Failure()
        }
    }

}
