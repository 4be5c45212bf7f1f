/*
 * Answers eligibility by returning the repository's sendLocationInformation result for the id and
 * hash unchanged, with no logic of its own.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.repository.OrderRepository

class RepositoryOrderEligibilityChecker(
    private val repository: OrderRepository
) : OrderEligibilityChecker {
    override suspend fun isEligible(orderId: Int, orderHash: String): Boolean =
        repository.sendLocationInformation(orderId, orderHash)
}
