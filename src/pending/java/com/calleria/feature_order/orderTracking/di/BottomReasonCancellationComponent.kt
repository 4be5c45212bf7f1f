package com.calleria.feature_order.orderTracking.di

import com.calleria.feature_order.di.OrderDependencies
import com.calleria.feature_order.orderTracking.presentation.BottomReasonCancellationFragment
import dagger.Component

/**
 * It declares no modules, so only what OrderDependencies exposes can be injected into the
 * fragment.
 */
@Component(
    dependencies = [OrderDependencies::class]
)
interface BottomReasonCancellationComponent {

    @Component.Factory
    interface Factory {
        fun create(orderDependencies: OrderDependencies): BottomReasonCancellationComponent
    }

    fun inject(fragment: BottomReasonCancellationFragment)
}
