/*
 * Adapts a catalog Category into a selectable main-category filter item whose id is the category
 * id; changing selection returns a new copy rather than altering this one.
 */
package com.calleria.search.presentation.generalSearch

import app.catalog.Category
import com.calleria.core.merchant.ui.filter.widgets.FilterCategoryType
import com.calleria.core.merchant.ui.filter.widgets.FilterItem
import com.calleria.core.merchant.ui.filter.widgets.ViewType
import com.calleria.ui.ResourceHolder
import com.calleria.albevo.R

data class CategoryViewData(
    val category: Category,
    override val isSelected: Boolean = false,
) : FilterItem {

    override val id: Int = category.id
    override val filterCategoryType: FilterCategoryType = FilterCategoryType.MAIN
    val viewType: ViewType = ViewType.AS_IS
    override val icon: Int? = null
    override val deselectIds: Set<Int> = emptySet()
    /**
     * Recomputed on each read: the default category shows the shared all-categories string
     * resource, and any other category shows its own name.
     */
    override val displayTitle: ResourceHolder.Parcelable<CharSequence>
        get() = if (isAllCategory())
            ResourceHolder.StrRes(R.string.allCategories)
        else ResourceHolder.Str(category.name)

    private fun isAllCategory() = category.id == Category.default.id

    override fun withSelected(selected: Boolean): FilterItem = copy(isSelected = selected)
}
