/*
 * Holds the loyalty screen's data: a required header text plus stories, wallet, cashback and
 * membership sections, each of which may be null.
 */
package wallet2

data class LoyaltyProgram(
    val headerText: String,
    val stories: List<Story>?,
    val walletInfo: WalletInfo?,
    val cashbackInfo: CashbackInfo?,
    val membershipInfo: MembershipInfo?,
) {

    /**
     * Unless the caller supplies read, a story starts as not read.
     */
    data class Story(
        val text: String,
        val imageSrc: String,
        val contentUrl: String,
        val read: Boolean = false,
    )

    data class WalletInfo(
        val balanceText: String,
        val walletText: String,
        val balance: Double,
        val cashbackEarned: Double,
        val topUps: Double,
        val spendings: Double,
    )

    data class CashbackInfo(
        val cashbackEarnedOnPeriod: Double,
        val cashbackPeriodText: String,
    )

    data class MembershipInfo(
        val text: String,
        val description: String,
        val color: String
    )
}
