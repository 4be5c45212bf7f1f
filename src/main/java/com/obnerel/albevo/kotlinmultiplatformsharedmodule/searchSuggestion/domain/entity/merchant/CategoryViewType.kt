/*
 * Maps integer category view codes to enum entries, with codes starting at 1.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant

enum class CategoryViewType(val apiValue: Int) {
    MainCategory(1),
    PromotionCategory(2),
    PopularBrandCategory(3);

    companion object {
        fun fromApiValue(apiValue: Int): CategoryViewType {
            // Unknown codes, including 0, fall back to PromotionCategory rather than the first
            // entry.
            return entries.find { it.apiValue == apiValue } ?: PromotionCategory
        }
    }
}
