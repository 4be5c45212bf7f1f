/*
 * Names the merchant and the brand shared by a set of bundle listings.
 */
package bundle2

data class BundlesMerchantInfo(
    val merchantId: Int,
    val merchantEnglishName: String,
    val brandId: String,
)
