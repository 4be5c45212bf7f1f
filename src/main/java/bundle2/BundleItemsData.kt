/*
 * Sums up a bundle's item count, price and discount, plus its paid and free item lists.
 */
package bundle2

class BundleItemsData(
    val totalCount: Int,
    val price: Double,
    val discount: Double,
    val bundleItems: List<BundleItem>,
    val freeBundleItems: List<BundleItem>
) {
    class BundleItem(val productId: String, val price: Double, val key: BundleItemPosition)
}
