/*
 * Wraps the list of fast filters carried by CategoryPage.
 */
package app.catalog2

import filter.FastFilter2

class FastFilterList(
    val fastFilters: List<FastFilter2>
)
