/*
 * Gson model of one quest as the API sends it, mapping snake_case keys onto camelCase properties.
 * Every field is nullable, and dates, image, colour and deeplink stay as raw strings, so readers
 * must handle null and do any parsing themselves.
 */
package app.quest

import com.google.gson.annotations.SerializedName

data class QuestDto(
    @SerializedName("id") val id: Long?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("start_date") val startDate: String?,
    @SerializedName("end_date") val endDate: String?,
    @SerializedName("image") val image: String?,
    @SerializedName("background_color") val backgroundColor: String?,
    @SerializedName("sponsor_name") val sponsorName: String?,
    @SerializedName("sponsor_logo") val sponsorLogo: String?,
    @SerializedName("is_reward_claimed") val isRewardClaimed: Boolean?,
    @SerializedName("is_completed") val isCompleted: Boolean?,
    @SerializedName("status") val status: Int?,
    @SerializedName("customer_quest_progress") val progress: QuestProgressDto?,
    @SerializedName("deeplink") val deeplink: String?,
    @SerializedName("deeplink_label") val deeplinkLabel: String?
)
