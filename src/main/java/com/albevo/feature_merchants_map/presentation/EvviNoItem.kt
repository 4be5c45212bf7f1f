/*
 * Holds one map marker's display data for a merchant branch, with optional food court details, and
 * picks which of its two icons to draw from the selection flag.
 */
package com.albevo.feature_merchants_map.presentation

import com.calleria.utils.model.LatitudeLongitude
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.CategoryType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.MerchantBranchIconIndicator
import com.albevo.feature_merchants_map.presentation.map.MapIcon

data class EvviNoItem(
    val id: Int,
    val merchantName: String,
    val branchId: String?,
    val defaultIcon: MapIcon,
    val selectedIcon: MapIcon,
    val isSelected: Boolean,
    val hasBadge: Boolean,
    val showMapTitle: Boolean,
    val location: LatitudeLongitude,
    val categoryType: CategoryType,
    val isBrandLogo: Boolean,
    val foodCourtInfo: FoodCourtInfo? = null,
    val iconIndicator: MerchantBranchIconIndicator,
) {
    /**
     * Nothing here checks the nested polygon lists, so any of them may be empty.
     */
    data class FoodCourtInfo(
        val id: String,
        val name: String,
        val url: String,
        val location: LatitudeLongitude,
        val count: Int,
        val polygon: List<List<LatitudeLongitude>>,
    )

    fun getCurrentIcon(): MapIcon {
        /**
         * The class is immutable, so changing which icon shows means building a copy with a new
         * isSelected.
         */
        return if (isSelected) selectedIcon else defaultIcon
    }
}
