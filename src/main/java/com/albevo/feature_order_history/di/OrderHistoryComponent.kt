/*
 * Declares how OrderHistoryFragment gets injected and how a Factory builds that component from
 * OrderHistoryDependencies.
 */
package com.albevo.feature_order_history.di

import com.albevo.feature_order_history.presentation.OrderHistoryFragment

interface OrderHistoryComponent {

    fun inject(fragment: OrderHistoryFragment)

    interface Factory {
        fun create(dependencies: OrderHistoryDependencies): OrderHistoryComponent
    }
}
