package com.calleria.feature_order.orderTracking.di

import app.cart.di2.CartDependencies
import com.calleria.feature_order.orderTracking.presentation.BottomReasonCancellationFragment
import dagger.Component

/**
 * It declares no modules, so only what CartDependencies exposes can be injected into the
 * fragment.
 */
@Component(
    dependencies = [CartDependencies::class]
)
interface BottomReasonCancellationComponent {

    @Component.Factory
    interface Factory {
        fun createComponent(deps: CartDependencies): BottomReasonCancellationComponent
    }

    fun inject(fragment: BottomReasonCancellationFragment)
}
