/*
 * Maps integer merchant search suggestion codes 0 to 2 to enum entries.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant

enum class MerchantSearchSuggestionType(val apiValue: Int) {
    ITEM(0),
    CATEGORY(1),
    SUB_CATEGORY(2);

    companion object {
        fun fromApiValue(apiValue: Int): MerchantSearchSuggestionType {
            // Any other code, such as 3, falls back to ITEM.
            return entries.find { it.apiValue == apiValue } ?: ITEM
        }
    }
}
