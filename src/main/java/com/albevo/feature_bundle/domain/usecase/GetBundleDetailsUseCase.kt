/*
 * Declares a suspending call that turns a BundleBrand into BundleDetails.
 */
package com.albevo.feature_bundle.domain.usecase

import bundle2.BundleBrand
import bundle2.BundleDetails

interface GetBundleDetailsUseCase {
    suspend operator fun invoke(bundleBrand: BundleBrand): BundleDetails
}
