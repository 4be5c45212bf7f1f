/*
 * Fetches the bundles matching a filter from RangeService, then reads the cart and pairs each
 * bundle with the number of cart items carrying its id, while total count and merchant info pass
 * through unchanged.
 */
package com.albevo.feature_bundle.domain.usecase

import bundle2.BundleFilter
import bundle2.BundlesResult
import bundle3.BundleProductCount
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase
import api.ranges.RangeService

class GetBundlesUseCaseImpl(
    private val repository: RangeService,
    private val cartUseCase: CartUseCase
) :
    GetBundlesUseCase {

    override suspend fun invoke(bundleFilter: BundleFilter): BundlesResult {
        val bundles = repository.fetchSchedule(bundleFilter)
        val cartItems = cartUseCase.getCartItems()

        val bundleProductCountList = bundles.items.map {
            // Counts cart entries whose productIdText equals the bundle's bundleId, so two such
            // entries give 2 and none gives 0.
            val count = cartItems.count { cartItem ->
                cartItem.productIdText == it.bundleId
            }
            BundleProductCount(it, count)
        }

        return BundlesResult(
            bundles.totalCount,
            bundles.merchantInfo,
            bundleProductCountList
        )
    }

}
