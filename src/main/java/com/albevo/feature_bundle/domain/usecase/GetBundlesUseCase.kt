/*
 * Declares a suspending call that turns a BundleFilter into a BundlesResult.
 */
package com.albevo.feature_bundle.domain.usecase

import bundle2.BundleFilter
import bundle2.BundlesResult

interface GetBundlesUseCase {
    suspend operator fun invoke(bundleFilter: BundleFilter): BundlesResult
}
