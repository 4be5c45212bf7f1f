/*
 * Selected fast filters and tag ids for a category. Both OrNull getters turn an empty set into
 * null.
 */
package app.catalog2

class FilterSelection(
    val categoryId: Int,
    val isDefault: Boolean,
    private val fastFilters: Set<Int>,
    private val tagsIds: Set<String>
) {
    val fastFiltersOrNull: Set<Int>? get() = fastFilters.takeIf { it.isNotEmpty() }
    val tagsIdsOrNull: Set<String>? get() = tagsIds.takeIf { it.isNotEmpty() }
}
