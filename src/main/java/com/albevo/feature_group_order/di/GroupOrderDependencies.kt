/*
 * Lists what a host must supply before the group-order component can be built: the user store, the
 * cart use cases and repository, and the shared use case provider.
 */
package com.albevo.feature_group_order.di

import com.calleria.store.UserStore
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider

interface GroupOrderDependencies {

    val store: UserStore

    val cartUseCases: CartUseCase

    val kmmUseCaseProvider: KMMUseCaseProvider

    val cartSyncUseCase: CartRepository
}
