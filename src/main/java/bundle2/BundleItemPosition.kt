package bundle2

/**
 * Where one product sits in a bundle: the product's id, whether it is one of the bundle's free
 * picks, and its index among the bundle's items. Used as the key of a bundle item's chosen
 * options and price, so two picks of the same product at different places stay apart.
 */
data class BundleItemPosition(
    val productId: String,
    val isFree: Boolean,
    val indexInBundle: Int,
)
