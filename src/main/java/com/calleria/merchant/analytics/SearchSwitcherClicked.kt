/*
 * Builds the "mp_search_switcher_clicked" event with the source and the switcher type.
 */
package com.calleria.merchant.analytics

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.Events.SearchSwitcherClicked.SwitcherType

/**
 * The event name is written inline with no companion constant. switcherType is put into the map as
 * the enum value itself.
 */
class SearchSwitcherClicked(
    sourceType: String,
    switcherType: SwitcherType
) : AnalyticsEvent(
    "mp_search_switcher_clicked",
    mapOf(
        "source_type" to sourceType,
        "switcher_type" to switcherType
    )
)
