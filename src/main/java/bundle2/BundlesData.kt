/*
 * Holds bundle listings together with a total count and their merchant's details.
 */
package bundle2

data class BundlesData(
    val totalCount: Int,
    val merchantInfo: BundlesMerchantInfo,
    val items: List<BundleProduct>,
)
