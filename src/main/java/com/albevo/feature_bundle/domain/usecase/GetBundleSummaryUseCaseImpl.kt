/*
 * Answers the BundleSelection call by handing it to the held RangeService's fetchDetails and
 * returning that result, with no mapping or error handling of its own.
 */
package com.albevo.feature_bundle.domain.usecase

import bundle2.BundleItemsData
import bundle2.BundleSelection
import api.ranges.RangeService

class GetBundleSummaryUseCaseImpl(bundlesRepository: RangeService) : GetBundleSummaryUseCase {

    private val repository = bundlesRepository

    override suspend fun invoke(bundleItem: BundleSelection): BundleItemsData {
        return repository.fetchDetails(bundleItem)
    }

}
