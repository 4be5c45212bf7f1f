package com.albevo.order_rate.di

/**
 * The order-rating screens' dependencies under the name the app component and the generated
 * component use; the screens look them up as RateOrderDependencies, the same class.
 */
typealias OrderRateDependencies = RateOrderDependencies
