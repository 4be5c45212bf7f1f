/*
 * Marks whether a product is selected at a branch; note defaults to null.
 */
package app.order.replacement

class ProductBranchOption(
    val productId: String,
    val branchId: String,
    val selected: Boolean,
    val note: String? = null
)
