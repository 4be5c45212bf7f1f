package com.calleria.core.merchant.ui.filter.widgets

import com.calleria.ui.ResourceHolder

/**
 * Represents a selectable filter item.
 */
interface FilterItem {

    /** Unique identifier of the filter item. */
    val id: Int

    /** The display title of the filter item. */
    val displayTitle: ResourceHolder<CharSequence>

    /** Category type of the filter item. */
    val filterCategoryType: FilterCategoryType

    /** Optional icon of the item; none by default. */
    val icon: Int?
        get() = null

    /** Icon URL of the item; empty by default. */
    val iconUrl: String
        get() = ""

    /** Indicates whether a progress indicator should be shown for this item. */
    val isProgressShown: Boolean
        get() = false

    /** Whether the item is displayed as a circular chip/icon. */
    val isCircleItem: Boolean
        get() = false

    /** Whether the item is currently considered selected. */
    val isSelected: Boolean

    /** Optional click action of the item; none by default. */
    val clickAction: FilterIconTint?
        get() = null

    /** Optional clear icon of the item; none by default. */
    val clearIcon: Int?
        get() = null

    /** Returns a copy of this item with updated selection state. */
    fun withSelected(selected: Boolean): FilterItem

    /** Ids of the filter items to deselect. */
    val deselectIds: Set<Int>

    /**
     * Basic immutable implementation of [FilterItem].
     */
    data class Base(
        override val id: Int,
        val title: String,
        override val icon: Int?,
        override val isCircleItem: Boolean = false,
        override val iconUrl: String = "",
        override val filterCategoryType: FilterCategoryType = FilterCategoryType.MAIN,
        val viewType: ViewType = ViewType.AS_IS,
        override val isSelected: Boolean = false,
        override val isProgressShown: Boolean = false,
        override val deselectIds: Set<Int> = emptySet(),
        override val clearIcon: Int? = null,
    ) : FilterItem {

        // This is built from title when the object is constructed and is not a constructor
        // property. Equality therefore rests on title, and copy() rebuilds it.
        override val displayTitle: ResourceHolder.Str = ResourceHolder.Str(title)

        // copy() keeps every other field, including deselectIds and isProgressShown, so only the
        // selection state changes.
        override fun withSelected(selected: Boolean): FilterItem =
            copy(isSelected = selected)
    }
}
