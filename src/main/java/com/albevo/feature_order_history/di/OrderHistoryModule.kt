/*
 * Supplies the feature's OrderUseCase by asking the given KMMUseCaseProvider for its order
 * checkout use case.
 */
package com.albevo.feature_order_history.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase

class OrderHistoryModule {

    fun provideKmmOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderUseCase =
        kmmUseCaseProvider.obtainOrderCheckout()
}
