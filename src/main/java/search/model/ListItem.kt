package search.model

import com.albevo.core.ui_kit.cells.base.CellMarker
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

/**
 * A row of the suggestions inside one merchant: a term, or a category / subcategory with or without
 * its image, each drawn by its cell.
 */
sealed class ListItem {
    abstract val cellMarker: CellMarker

    data class Search(val title: String, override val cellMarker: CellMarker) : ListItem()

    data class Category(
        override val cellMarker: CellMarker,
        val categoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()

    data class CategoryImage(
        override val cellMarker: CellMarker,
        val categoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()

    data class SubCategory(
        override val cellMarker: CellMarker,
        val categoryId: Int,
        val subCategoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()

    data class SubCategoryImage(
        override val cellMarker: CellMarker,
        val categoryId: Int,
        val subCategoryId: Int,
        val categoryType: CategoryViewType,
    ) : ListItem()
}
