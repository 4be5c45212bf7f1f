/*
 * Holds one fast-filter chip's display and selection state as an immutable FilterItem. Its id
 * comes from the type's ordinal, and changing selection yields a copy.
 */
package com.calleria.core.merchant.ui.filter.widgets

import com.calleria.ui.ResourceHolder

data class FastFilterItem(
    val type: FastFilterType,
    private val isExtendedView:Boolean = false,
    override val icon : Int?,
    override val clickAction: FilterIconTint?,
    val viewType: ViewType,
    override val filterCategoryType: FilterCategoryType,
    override val isSelected: Boolean = false,
    override val deselectIds: Set<Int> = emptySet(),
    override val displayTitle: ResourceHolder.Parcelable<CharSequence>,
) : FilterItem {

    /**
     * Items sharing one FastFilterType get equal ids.
     */
    override val id = type.ordinal

    override fun withSelected(isSelected: Boolean): FilterItem =
        copy(isSelected = isSelected)
}
