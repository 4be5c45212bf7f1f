/*
 * Describes the "view_quest" analytics event for one quest in a list, sent only to Amplitude.
 * Before they go into the property map, the enums are turned into lowercase strings and the source
 * type into its analyticsValue.
 */
package analytics.events3

import com.calleria.forefront.account.domain.loyalty.entity.QuestAggregation
import com.calleria.forefront.account.domain.loyalty.entity.QuestViewType
import com.calleria.forefront.account.presentation.loyalty.LoyaltySpec
import com.albevo.analytics.AnalyticsEvent
import com.albevo.analytics.AnalyticsProvider

/**
 * Kotlin's toString on a null receiver returns "null", so a missing tab or aggregation type is
 * sent as the string "null". Null progress counts stay real nulls.
 */
data class ViewQuestEvent(
    private val questId: Long,
    private val tab: QuestViewType?,
    private val index: Int,
    private val progressCompleted: Int?,
    private val progressTarget: Int?,
    private val progressAggregationType: QuestAggregation?,
    private val isRewardClaimed: Boolean,
    private val isCompleted: Boolean,
    private val sourceType: LoyaltySpec.SourceType,
) : AnalyticsEvent(
    "view_quest",
    mapOf(
        "quest_id" to questId,
        "tab" to tab.toString().lowercase(),
        "index" to index,
        "progress_completed" to progressCompleted,
        "progress_target" to progressTarget,
        "progress_aggregation_type" to progressAggregationType.toString().lowercase(),
        "is_reward_claimed" to isRewardClaimed,
        "is_completed" to isCompleted,
        "source_type" to sourceType.analyticsValue,
    ),
    listOf(AnalyticsProvider.ANALYTICS_AMPLITUDE),
) {
    /**
     * Replaces the string the data class would generate: questId is labelled id, and the enums
     * print under their raw names, not the lowercase map values.
     */
    override fun toString(): String =
        "ViewQuest(id=$questId, tab=$tab, index=$index, progressCompleted=$progressCompleted, " +
            "progressTarget=$progressTarget, progressAggregationType=$progressAggregationType, " +
            "isRewardClaimed=$isRewardClaimed, isCompleted=$isCompleted, sourceType=$sourceType)"
}
