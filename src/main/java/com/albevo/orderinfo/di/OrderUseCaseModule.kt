/*
 * Dagger module that exposes the shared multiplatform order service as OrderRemoteService, taken
 * from KMMUseCaseProvider.
 */
package com.albevo.orderinfo.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService
import dagger.Module
import dagger.Provides

@Module
abstract class OrderUseCaseModule {
    companion object {
        @Provides
        fun provideOrderUseCase(kmmUseCaseProvider: KMMUseCaseProvider): OrderRemoteService {
            // The method is unscoped, so obtainOrderService runs on every injection.
            return kmmUseCaseProvider.obtainOrderService()
        }
    }
}
