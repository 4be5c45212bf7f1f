package com.calleria.feature_order.orderTracking.di

import app.cart.di2.CartDependencies
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingFragment
import dagger.Component

@Component(
    dependencies = [CartDependencies::class]
)
/**
 * There are no modules here either, so OrderTrackingFragment receives only what CartDependencies
 * exposes.
 */
interface OrderTrackingFragmentComponent {

    @Component.Factory
    interface Factory {
        fun createComponent(deps: CartDependencies): OrderTrackingFragmentComponent
    }

    fun inject(fragment: OrderTrackingFragment)
}
