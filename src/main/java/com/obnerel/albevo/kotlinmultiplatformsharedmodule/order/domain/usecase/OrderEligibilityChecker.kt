/*
 * Suspending check of whether an order, given its id and hash, is eligible.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase

interface OrderEligibilityChecker {
    suspend fun isEligible(orderId: Int, orderHash: String): Boolean
}
