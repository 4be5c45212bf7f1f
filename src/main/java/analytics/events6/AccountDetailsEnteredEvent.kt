/*
 * Analytics event for submitted account details: it carries the user name, email and source type,
 * with the source type stored as its string form.
 */
package analytics.events6

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.constants.AnalyticsConstants.CommonParams.SourceType

class AccountDetailsEnteredEvent(
    userName: String,
    userEmail: String,
    sourceType: SourceType,
) : AnalyticsEvent(
    name = "account_details_entered",
    params =
        mapOf(
            "user_name" to userName,
            "user_email" to userEmail,
            "source_type" to sourceType.toString(),
        ),
)
