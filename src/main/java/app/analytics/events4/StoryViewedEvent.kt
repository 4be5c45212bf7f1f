/*
 * Builds an analytics event for a viewed story and sends it to Amplitude and Braze under one fixed
 * event name, with category id, category name and source type. The id sent is categoryIdString
 * when it is non-null, otherwise categoryId; for example, (5, null) sends 5.
 */
package app.analytics.events4

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.Events.StoryClicked.Params.SourceType

class StoryViewedEvent(
    categoryId: Int?,
    categoryIdString: String?,
    categoryName: String?,
    sourceType: SourceType
) : AnalyticsEvent(
    ANALYTICS_EVENT_NAME,
    // both ids share the "category_id" key, so the second entry replaces the first
    mapOf(
        "category_id" to categoryId,
        "category_id" to (categoryIdString ?: categoryId),
        "category_name" to categoryName,
        "source_type" to sourceType.toString()
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE, AnalyticsProvider.ANALYTICS_BRAZE),
) {
    companion object {

        private const val ANALYTICS_EVENT_NAME = "mp_story_viewed"
    }
}
