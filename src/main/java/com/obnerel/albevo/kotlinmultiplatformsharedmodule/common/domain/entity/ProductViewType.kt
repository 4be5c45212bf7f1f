/*
 * Converts layout strings from the API into product view types.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity

enum class ProductViewType(val apiValue: String) {
    LIST("list"),
    VIEW("view"),
    GRID("grid"),
    SUB_CATEGORY_VIEW("subCategoryView");

    companion object {
        fun fromApiValue(apiValue: String): ProductViewType {
            // The match is exact and case-sensitive, so unknown input such as "Grid" falls back to
            // LIST instead of failing.
            return entries.find { it.apiValue == apiValue } ?: LIST
        }
    }
}
