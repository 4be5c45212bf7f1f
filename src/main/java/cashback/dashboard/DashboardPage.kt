/*
 * Models the dashboard page response that Gson builds from JSON: a header text, a list of stories,
 * and separate wallet, cashback and membership blocks. Every property is nullable, so a key
 * missing from the payload leaves null and each reader must check before use.
 */
package cashback.dashboard

import com.google.gson.annotations.SerializedName

class DashboardPage(
    @SerializedName("header_text")
    val headerText: String?,

    @SerializedName("stories")
    val stories: List<Story>?,

    @SerializedName("wallet_info")
    val walletInfo: WalletInfo?,

    @SerializedName("cashback_info")
    val cashbackInfo: CashbackInfo?,

    @SerializedName("membership_info")
    val membershipInfo: MembershipInfo?,
) {
    class Story(
        @SerializedName("text")
        val text: String?,

        @SerializedName("image_src")
        val imageSrc: String?,

        @SerializedName("content_url")
        val contentUrl: String?,
    )

    /**
     * Pairs display texts with raw Double amounts; nothing here ties balance, top-ups, spendings
     * and cashback earned to one another.
     */
    class WalletInfo(
        @SerializedName("balance_text")
        val balanceText: String?,

        @SerializedName("wallet_text")
        val walletText: String?,

        @SerializedName("balance")
        val balance: Double?,

        @SerializedName("cashback_earned")
        val cashbackEarned: Double?,

        @SerializedName("top_ups")
        val topUps: Double?,

        @SerializedName("spendings")
        val spendings: Double?,
    )

    /**
     * Uses the same two JSON keys as the matching fields of CashbackDashboard.
     */
    class CashbackInfo(
        @SerializedName("cashback_earned_on_period")
        val cashbackEarnedOnPeriod: Double?,

        @SerializedName("cashback_period_text")
        val cashbackPeriodText: String?,
    )

    /**
     * color stays the raw string from the JSON and is not parsed here.
     */
    class MembershipInfo(
        @SerializedName("text")
        val text: String?,

        @SerializedName("description")
        val description: String?,

        @SerializedName("color")
        val color: String?,
    )

}
