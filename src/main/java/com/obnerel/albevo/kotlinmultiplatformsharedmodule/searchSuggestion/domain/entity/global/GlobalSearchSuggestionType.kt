/*
 * Maps the integer codes of global search suggestions to enum entries and back through apiValue.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.global

enum class GlobalSearchSuggestionType(val apiValue: Int) {
    ITEM(0),
    ITEM_WITH_CATEGORY(1),
    MARKETPLACE_SUB_CATEGORY(2),
    MARKETPLACE_BRAND(3),
    MERCHANT(4);

    companion object {
        fun fromApiValue(apiValue: Int): GlobalSearchSuggestionType {
            // Any unmatched code, such as 7 or -1, yields ITEM instead of throwing.
            return entries.find { it.apiValue == apiValue } ?: ITEM
        }
    }
}
