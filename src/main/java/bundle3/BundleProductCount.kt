/*
 * Pairs one bundle product with an integer count; equality compares both fields.
 */
package bundle3

import bundle2.BundleProduct

data class BundleProductCount(
    val item: BundleProduct,
    val count: Int
)
