package app.cashback.mapper

import cashback.dashboard.DashboardPage
import com.calleria.utils.exceptions.MappingException
import wallet2.LoyaltyProgram

/**
 * Maps the dashboard page DTO into LoyaltyProgram, where only the header text is required at the
 * top level.
 */
internal class CashbackScreenMapper {

    /**
     * Both the earned amount and the period text must be present for the summary to map.
     */
    private fun mapEarnedSummary(cashbackInfo: DashboardPage.CashbackInfo): LoyaltyProgram.CashbackInfo =
        LoyaltyProgram.CashbackInfo(
            cashbackEarned = cashbackInfo.cashbackEarnedOnPeriod?.toDouble() ?: throw MappingException(
                objectStr = cashbackInfo.toString(),
                field = "cashback_earned_on_period"
            ),
            cashbackPeriod = cashbackInfo.cashbackPeriodText ?: throw MappingException(
                objectStr = cashbackInfo.toString(),
                field = "cashback_period_text"
            )
        )

    /**
     * The DTO color field becomes iconColor; text, description and color are all required.
     */
    private fun mapInfoItem(membershipInfo: DashboardPage.MembershipInfo): LoyaltyProgram.MembershipInfo =
        LoyaltyProgram.MembershipInfo(
            text = membershipInfo.text ?: throw MappingException(
                objectStr = membershipInfo.toString(),
                field = "text"
            ),
            description = membershipInfo.description ?: throw MappingException(
                objectStr = membershipInfo.toString(),
                field = "description"
            ),
            iconColor = membershipInfo.color ?: throw MappingException(
                objectStr = membershipInfo.toString(),
                field = "color"
            )
        )

    /**
     * The DTO imageSrc field becomes imageUrl; text, image and content URL are all required.
     */
    private fun mapBanner(story: DashboardPage.Story): LoyaltyProgram.Story =
        LoyaltyProgram.Story(
            text = story.text ?: throw MappingException(
                objectStr = story.toString(),
                field = "text"
            ),
            imageUrl = story.imageSrc ?: throw MappingException(
                objectStr = story.toString(),
                field = "image_src"
            ),
            contentUrl = story.contentUrl ?: throw MappingException(
                objectStr = story.toString(),
                field = "content_url"
            )
        )

    /**
     * Every wallet field is required; numeric ones are converted to Double, so integer amounts
     * such as 5 become 5.0.
     */
    private fun mapWallet(walletInfo: DashboardPage.WalletInfo): LoyaltyProgram.WalletInfo =
        LoyaltyProgram.WalletInfo(
            balanceText = walletInfo.balanceText ?: throw MappingException(
                objectStr = walletInfo.toString(),
                field = "balance_text"
            ),
            walletText = walletInfo.walletText ?: throw MappingException(
                objectStr = walletInfo.toString(),
                field = "wallet_text"
            ),
            balance = walletInfo.balance?.toDouble() ?: throw MappingException(
                objectStr = walletInfo.toString(),
                field = "balance"
            ),
            walletTopUpCashbackEarned = walletInfo.cashbackEarned?.toDouble()
                ?: throw MappingException(
                    objectStr = walletInfo.toString(),
                    field = "cashback_earned"
                ),
            walletTopUps = walletInfo.topUps?.toDouble() ?: throw MappingException(
                objectStr = walletInfo.toString(),
                field = "top_ups"
            ),
            walletSpendings = walletInfo.spendings?.toDouble() ?: throw MappingException(
                objectStr = walletInfo.toString(),
                field = "spendings"
            )
        )

    /**
     * Stories, wallet, cashback and membership sections stay null when absent, yet any section
     * present with a missing field throws MappingException. A single bad story fails the whole
     * page rather than being skipped.
     */
    fun map(dto: DashboardPage): LoyaltyProgram =
        LoyaltyProgram(
            headerText = dto.headerText ?: throw MappingException(
                objectStr = dto.toString(),
                field = "header_text"
            ),
            banners = dto.stories?.map { mapBanner(it) },
            walletInfo = dto.walletInfo?.let { mapWallet(it) },
            cashbackSummary = dto.cashbackInfo?.let { mapEarnedSummary(it) },
            membershipInfo = dto.membershipInfo?.let { mapInfoItem(it) }
        )
}
