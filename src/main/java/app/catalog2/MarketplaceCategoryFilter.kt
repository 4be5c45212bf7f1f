/*
 * Like CategoryFilter, but keyed by a string id, and either end of sizeRange may be null. Empty
 * fast filters read as null.
 */
package app.catalog2

class MarketplaceCategoryFilter(
    val marketplaceCategoryId: String,
    val ranges: List<Range>?,
    val selectedIds: Set<Int>?,
    private val fastFilters: Set<Int>,
    val sizeRange: Pair<Int?, Int?>? = null,
    val label: String? = null,
    val maxItems: Int? = null
) {
    val fastFiltersOrNull: Set<Int>? get() = fastFilters.takeIf { it.isNotEmpty() }
}
