/*
 * Key that pairs a business unit id with a branch id.
 */
package product.query

class BusinessBranchKey(
    val businessUnitId: String,
    val branchId: String,
)
