/*
 * Declares a suspending call that turns a BundleSelection into BundleItemsData.
 */
package com.albevo.feature_bundle.domain.usecase

import bundle2.BundleItemsData
import bundle2.BundleSelection

interface GetBundleSummaryUseCase {
    suspend operator fun invoke(bundleItem: BundleSelection): BundleItemsData
}
