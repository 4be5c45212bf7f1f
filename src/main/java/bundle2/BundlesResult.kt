package bundle2

import bundle3.BundleProductCount

/**
 * A page of bundles as the bundle list shows it: the server's total count and merchant info with
 * each bundle paired with how many cart lines hold it (GetBundlesUseCaseImpl builds it from
 * BundlesData).
 */
data class BundlesResult(
    val totalCount: Int,
    val merchantInfo: BundlesMerchantInfo,
    val items: List<BundleProductCount>,
)
