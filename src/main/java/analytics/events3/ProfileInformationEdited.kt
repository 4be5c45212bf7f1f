package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when a customer updates their profile information.
 *
 * @param nationality Customer's selected nationality.
 * @param gender Customer's selected gender.
 * @param dateOfBirth Customer's selected date of birth.
 *
 * @property provider The analytics provider for this event (Amplitude & Braze).
 */
class ProfileInformationEdited(
    nationality: String,
    gender: String,
    dateOfBirth: String,
) : AnalyticsEvent(
        name = "profile_information_edited",
        params =
            mapOf(
                "nationality" to nationality,
                "gender" to gender,
                "date_of_birth" to dateOfBirth,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
                AnalyticsProvider.ANALYTICS_BRAZE,
            ),
    )
