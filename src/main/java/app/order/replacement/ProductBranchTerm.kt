/*
 * Links a product id and a branch id to one term string.
 */
package app.order.replacement

class ProductBranchTerm(
    val productId: String,
    val branchId: String,
    val term: String
)
