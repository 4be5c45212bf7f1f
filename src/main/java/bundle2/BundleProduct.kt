/*
 * Lists one bundle with its old and current price and its menu images.
 */
package bundle2

data class BundleProduct(
    val bundleId: String,
    val name: String,
    val description: String,
    val oldPrice: Double,
    val price: Double,
    val menuImages: List<MenuImage>
) {
    data class MenuImage(val imageUrl: String, val isFree: Boolean)
}
