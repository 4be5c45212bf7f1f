/*
 * Describes the "view_quest_onboarding" event for one onboarding page, keyed by its index, title
 * and description, and sent only to Amplitude.
 */
package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

class ViewQuestOnboardingEvent(
    index: Int,
    title: String,
    description: String,
) : AnalyticsEvent(
    "view_quest_onboarding",
    mapOf(
        "index" to index,
        "title" to title,
        "description" to description,
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE),
)
