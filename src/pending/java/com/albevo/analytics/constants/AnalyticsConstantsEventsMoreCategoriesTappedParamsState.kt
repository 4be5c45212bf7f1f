package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * Values come from normalizeEnumName applied to the constant name.
 */
enum class AnalyticsConstantsEventsMoreCategoriesTappedParamsState {
    EXPANDED,
    COLLAPSED;

    override fun toString() = super.toString().normalizeEnumName()
}
