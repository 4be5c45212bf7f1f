/*
 * Models the kinds of search suggestion as a sealed hierarchy, so a when over SuggestionCategory
 * can cover Item, Category and SubCategory without an else branch.
 */
package app.search.category

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

sealed class SuggestionCategory {
    data class Item(val title: String) : SuggestionCategory()
    data class Category(
        val title: String,
        val categoryId: Int?,
        val imageUrl: String,
        val categoryType: CategoryViewType,
    ) : SuggestionCategory()

    /**
     * Extends Category with a subtitle and its own nullable subCategoryId.
     */
    data class SubCategory(
        val title: String,
        val subTitle: String,
        val imageUrl: String,
        val categoryId: Int?,
        val categoryType: CategoryViewType,
        val subCategoryId: Int?,
    ) : SuggestionCategory()
}
