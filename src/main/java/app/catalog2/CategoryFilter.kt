/*
 * Filter state for an integer category id. fastFiltersOrNull reports an empty fast-filter set as
 * null, so callers handle only one empty case.
 */
package app.catalog2

class CategoryFilter(
    val categoryId: Int,
    val ranges: List<Range>?,
    val selectedIds: Set<Int>?,
    private val fastFilters: Set<Int>,
    val sizeRange: Pair<Int, Int>? = null,
    val label: String? = null,
    val maxItems: Int? = null
) {
    val fastFiltersOrNull: Set<Int>? get() = fastFilters.takeIf { it.isNotEmpty() }
}
