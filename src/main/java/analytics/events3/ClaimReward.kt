package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when a user redeems a quest reward/voucher.
 *
 * @param questId Id of the claimed quest.
 * @param questTitle Title of the claimed quest.
 * @param voucherCode Code of the claimed voucher.
 *
 * @property provider The analytics provider for this event (Amplitude).
 */
class ClaimReward(
    questId: Long,
    questTitle: String,
    voucherCode: String,
) : AnalyticsEvent(
        name = "claim_reward",
        params =
            mapOf(
                "quest_id" to questId,
                "quest_title" to questTitle,
                "voucher_code" to voucherCode,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
            ),
    )
