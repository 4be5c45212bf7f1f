package com.albevo.analytics.constants

import com.calleria.utils.normalizeEnumName

/**
 * Each reported value is the constant name after normalizeEnumName, with underscores then turned
 * into spaces.
 */
enum class AnalyticsConstantsEventsMapPageViewedParamsSourceType {
    SERVICES_BLOCK_HOMEPAGE,
    SERVICES_BLOCK_HOMEPAGE_SEE_ALL,
    SERVICES_BLOCK_ALL_SERVICES,
    SERVICES_BLOCK_ALL_SERVICES_SEE_ALL,
    PICKUP_FILTER,
    DRIVE_THRU_FILTER,
    DEEPLINK;

    override fun toString(): String = super.toString().normalizeEnumName().replace("_", " ")
}
