/*
 * Holds a bundle's id together with its brand and optional branch.
 */
package bundle2

class BundleBrand(
    val bundleId: String,
    val branchId: String?,
    val brandId: String
)
