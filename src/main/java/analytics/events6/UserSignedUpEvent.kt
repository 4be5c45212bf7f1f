/*
 * Sign-up analytics event carrying the user name, phone number, email, source type and login type.
 * The source type is stored through toString, while the login type is stored as its type property.
 * It passes an explicit providers list of Amplitude, Braze, AppsFlyer and Firebase, which is one
 * more provider than the login event lists.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.SourceType
import com.albevo.analytics.constants.AnalyticsConstants.Events.UserSignedUp.Params.LoginType

class UserSignedUpEvent(
    userName: String,
    phoneNumber: String,
    email: String,
    sourceType: SourceType,
    loginType: LoginType,
) : AnalyticsEvent(
    name = "user_signed_up",
    params =
        mapOf(
            "user_name" to userName,
            "phone_number" to phoneNumber,
            "email" to email,
            "source_type" to sourceType.toString(),
            "login_type" to loginType.type,
        ),
    providers =
        listOf(
            AnalyticsProvider.ANALYTICS_AMPLITUDE,
            AnalyticsProvider.ANALYTICS_BRAZE,
            AnalyticsProvider.ANALYTICS_APPSFLYER,
            AnalyticsProvider.ANALYTICS_FIREBASE,
        ),
)
