/*
 * Holds the filter criteria with their tag items; the defaults give AppliedFilters() default
 * criteria and no tags.
 */
package com.albevo.feature_merchants_map.presentation

import com.calleria.core.merchant.ui.filter.FilterTagItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.evviNo.domain.entity.EvviNoFilters

data class AppliedFilters(
    val evviNoFilters: EvviNoFilters = EvviNoFilters(),
    val appliedTagItems: List<FilterTagItem> = emptyList()
)
