/*
 * Groups business unit, branch and main-category identifiers with a page index and size.
 */
package app.banner4

class BranchScope(
    val businessUnitId: String,
    val branchId: String,
    val businessUnitMainCategoryId: String,
    val pageIndex: Int,
    val pageSize: Int
)
