/*
 * Answers the BundleBrand call by passing it straight to RangeService.fetchSummary and returning
 * that result unchanged.
 */
package com.albevo.feature_bundle.domain.usecase

import bundle2.BundleBrand
import bundle2.BundleDetails
import api.ranges.RangeService

class GetBundleDetailsUseCaseImpl(private val repository: RangeService) :
    GetBundleDetailsUseCase {
    override suspend fun invoke(bundleBrand: BundleBrand): BundleDetails = repository.fetchSummary(bundleBrand)
}
