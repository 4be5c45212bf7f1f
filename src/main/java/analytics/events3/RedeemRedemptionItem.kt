package analytics.events3

import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Event fired when a user redeems a redemption
 *
 * @param name Name of the redemption
 * @param rewardId Id of the redemption
 * @param rewardPointsCost Amount of points the reward costs to be redeemed
 * @param pointsBalanceBefore Amount of points the user has before redeeming the redemption
 * @param pointsBalanceAfter Amount of points the user has after redeeming the redemption
 *
 * @property provider The analytics provider for this event (Amplitude).
 */
class RedeemRedemptionItem(
    name: String,
    rewardId: Long,
    rewardPointsCost: Int,
    pointsBalanceBefore: Double,
    pointsBalanceAfter: Double,
) : AnalyticsEvent(
        name = "redeem_redemption_item",
        params =
            mapOf(
                "reward_name" to name,
                "reward_id" to rewardId,
                "reward_points_cost" to rewardPointsCost,
                "points_balance_before" to pointsBalanceBefore,
                "points_balance_after" to pointsBalanceAfter,
            ),
        providers =
            listOf(
                AnalyticsProvider.ANALYTICS_AMPLITUDE,
            ),
    )
