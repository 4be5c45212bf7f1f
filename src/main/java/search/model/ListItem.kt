package search.model

import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item
import com.albevo.core.ui_kit.cells.set_7_2.Set7th2Item
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

/**
 * A row of the suggestions inside one merchant: a term, or a category / subcategory with or without
 * its image, each drawn by its cell.
 */
sealed class ListItem {
    data class Search(val title: String, val cellMarker: Set7th2Item) : ListItem()

    data class Category(
        val cellMarker: Set6th1Item,
        val categoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()

    data class CategoryImage(
        val cellMarker: Set6th2Item,
        val categoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()

    data class SubCategory(
        val cellMarker: Set6th1Item,
        val categoryId: Int,
        val subCategoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()

    data class SubCategoryImage(
        val cellMarker: Set6th2Item,
        val categoryId: Int,
        val subCategoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()
}
