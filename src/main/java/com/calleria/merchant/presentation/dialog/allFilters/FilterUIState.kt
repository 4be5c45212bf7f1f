/*
 * Holds the immutable state of the all-filters dialog: the groups to draw, the chosen chip ids, an
 * optional price range, tags per key, and flags for a changed state and a tag-limit toast.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

data class FilterUIState(
    val groups: List<FilterGroup>,
    val selectedFilters: Set<Int>,
    val priceRange: Pair<Int?, Int?>?,
    val selectedTags: Map<Int, List<TagItem>>,
    val stateChanged: Boolean,
    val showToastTagsLimit: Boolean = false
)
{
    /**
     * Sealed, so a when over groups needs only the chip and range cases.
     */
    sealed class FilterGroup(
        val id: Int?,
        val name: String
    ){
        class ChipFilterGroup(
            id: Int?,
            name: String,
            val multiSelect: Boolean,
            val filters: List<FilterChip>
        ):FilterGroup(id, name)

        // englishName and dependentIds are taken but not kept
        class RangeFilterGroup(
            id: Int,
            name: String,
            englishName: String,
            dependentIds: Set<Int>,
            val maxValue: Int,
            val minValue: Int,
        ):FilterGroup(id, name)

    }

    data class FilterChip(
        val id: Int,
        val name: String,
        val iconResId: Int?,
        val isExtraItem: Boolean,
        val dependentIds: Set<Int> = emptySet()
    )
}
