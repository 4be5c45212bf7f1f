/*
 * Holds the cashback dashboard as Gson reads it from JSON, with each @SerializedName tying a
 * snake_case key to a Kotlin property, including the nested achievement and dashboard item lists.
 */
package cashback.dashboard

import com.google.gson.annotations.SerializedName

class CashbackDashboard(
    @SerializedName("cashback_period_text")
    val cashbackPeriodText: String?,

    @SerializedName("cashback_earned_on_period")
    val cashbackEarnedOnPeriod: Double?,

    @SerializedName("achievements")
    val achievements: List<Achievement>?,

    @SerializedName("dashboard")
    val dashboard: List<DashboardItem>?,
) {
    class Achievement(
        @SerializedName("value")
        val value: String?,

        @SerializedName("description")
        val description: String?,
    )

    /**
     * Here value is a Double, while Achievement.value is a String; any absent key, highlight flag
     * included, is left null.
     */
    class DashboardItem(
        @SerializedName("description")
        val description: String?,

        @SerializedName("value")
        val value: Double?,

        @SerializedName("is_highlighted")
        val isHighlighted: Boolean?,
    )
}
