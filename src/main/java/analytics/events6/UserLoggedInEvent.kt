/*
 * Login analytics event carrying the user name, phone number, email and source type as a string.
 * Unlike the events here that give no provider list, it names Amplitude, Firebase and Braze
 * explicitly in the providers argument of AnalyticsEvent.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.SourceType

class UserLoggedInEvent(
    userName: String,
    phoneNumber: String,
    email: String,
    sourceType: SourceType,
) : AnalyticsEvent(
    name = "user_logged_in",
    params =
        mapOf(
            "user_name" to userName,
            "phone_number" to phoneNumber,
            "email" to email,
            "source_type" to sourceType.toString(),
        ),
    providers =
        listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_FIREBASE,
            AnalyticsProvider.ANALYTICS_BRAZE,
        ),
)
