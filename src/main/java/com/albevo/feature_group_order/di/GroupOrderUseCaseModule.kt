/*
 * Obtains the group-order use case from the shared-module KMMUseCaseProvider; the provider sits in
 * the companion object so it can be called without an instance.
 */
package com.albevo.feature_group_order.di

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase

internal abstract class GroupOrderUseCaseModule {

    companion object {

        fun provideGroupOrderUseCase(
            kmmUseCaseProvider: KMMUseCaseProvider
        ) : GroupOrderUseCase = kmmUseCaseProvider.obtainGroupOrder()
    }
}
