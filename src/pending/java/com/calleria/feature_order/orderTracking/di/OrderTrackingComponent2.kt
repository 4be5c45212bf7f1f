package com.calleria.feature_order.orderTracking.di

import com.calleria.feature_order.di.OrderDependencies
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingFragment
import dagger.Component

@Component(
    dependencies = [OrderDependencies::class]
)
/**
 * There are no modules here either, so OrderTrackingFragment receives only what OrderDependencies
 * exposes.
 */
interface OrderTrackingComponent2 {

    @Component.Factory
    interface Factory {
        fun create(orderDependencies: OrderDependencies): OrderTrackingComponent2
    }

    fun inject(fragment: OrderTrackingFragment)
}
