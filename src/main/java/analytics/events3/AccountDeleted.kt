package analytics.events3

import com.albevo.analytics.AnalyticsEvent

/**
 * Event fired when a user successfully deletes their account.
 *
 * @param customerId Authorized customer id of the user.
 * @param deletionReason The reason why user is deleting the account.
 */
class AccountDeleted(
    customerId: String?,
    deletionReason: String,
) : AnalyticsEvent(
        name = "account_deleted",
        params =
            mapOf(
                "customer_id" to customerId,
                "deletion_reason" to deletionReason,
            ),
    )
