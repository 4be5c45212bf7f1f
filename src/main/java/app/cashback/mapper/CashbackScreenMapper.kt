/*
 * Builds the wallet2.LoyaltyProgram screen model from a DashboardPage DTO. map requires only the
 * header text. Each of the four sections is optional and, when present, goes to its own helper,
 * which requires every one of its fields. A missing required field throws MappingException with
 * the source object's toString and the field name, so a single incomplete section or story fails
 * the whole page instead of being dropped.
 */
package app.cashback.mapper

import cashback.dashboard.DashboardPage
import com.calleria.utils.exceptions.MappingException
import wallet2.LoyaltyProgram

class CashbackScreenMapper {

    private fun mapEarnedSummary(cashbackInfo: DashboardPage.CashbackInfo): LoyaltyProgram.CashbackInfo =
        LoyaltyProgram.CashbackInfo(
            cashbackEarnedOnPeriod = cashbackInfo.cashbackEarnedOnPeriod?.toDouble() ?: throw MappingException(
                targetString = cashbackInfo.toString(),
                field = "cashback_earned_on_period"
            ),
            cashbackPeriodText = cashbackInfo.cashbackPeriodText ?: throw MappingException(
                targetString = cashbackInfo.toString(),
                field = "cashback_period_text"
            )
        )

    /**
     * Text, description and color are all required and none has a default, so a membership block
     * without a color aborts the whole page.
     */
    private fun mapInfoItem(membershipInfo: DashboardPage.MembershipInfo): LoyaltyProgram.MembershipInfo =
        LoyaltyProgram.MembershipInfo(
            text = membershipInfo.text ?: throw MappingException(
                targetString = membershipInfo.toString(),
                field = "text"
            ),
            description = membershipInfo.description ?: throw MappingException(
                targetString = membershipInfo.toString(),
                field = "description"
            ),
            color = membershipInfo.color ?: throw MappingException(
                targetString = membershipInfo.toString(),
                field = "color"
            )
        )

    /**
     * Every story needs text, an image source and a content URL. Because map applies this to each
     * element, one incomplete story fails the whole list rather than being skipped.
     */
    private fun mapBanner(story: DashboardPage.Story): LoyaltyProgram.Story =
        LoyaltyProgram.Story(
            text = story.text ?: throw MappingException(
                targetString = story.toString(),
                field = "text"
            ),
            imageSrc = story.imageSrc ?: throw MappingException(
                targetString = story.toString(),
                field = "image_src"
            ),
            contentUrl = story.contentUrl ?: throw MappingException(
                targetString = story.toString(),
                field = "content_url"
            )
        )

    private fun mapWallet(walletInfo: DashboardPage.WalletInfo): LoyaltyProgram.WalletInfo =
        LoyaltyProgram.WalletInfo(
            balanceText = walletInfo.balanceText ?: throw MappingException(
                targetString = walletInfo.toString(),
                field = "balance_text"
            ),
            walletText = walletInfo.walletText ?: throw MappingException(
                targetString = walletInfo.toString(),
                field = "wallet_text"
            ),
            balance = walletInfo.balance?.toDouble() ?: throw MappingException(
                targetString = walletInfo.toString(),
                field = "balance"
            ),
            cashbackEarned = walletInfo.cashbackEarned?.toDouble()
                ?: throw MappingException(
                    targetString = walletInfo.toString(),
                    field = "cashback_earned"
                ),
            topUps = walletInfo.topUps?.toDouble() ?: throw MappingException(
                targetString = walletInfo.toString(),
                field = "top_ups"
            ),
            spendings = walletInfo.spendings?.toDouble() ?: throw MappingException(
                targetString = walletInfo.toString(),
                field = "spendings"
            )
        )

    /**
     * Unlike the section helpers, map leaves absent sections null. A missing stories list is
     * passed on as null rather than as an empty list.
     */
    fun map(dto: DashboardPage): LoyaltyProgram =
        LoyaltyProgram(
            headerText = dto.headerText ?: throw MappingException(
                targetString = dto.toString(),
                field = "header_text"
            ),
            stories = dto.stories?.map { mapBanner(it) },
            walletInfo = dto.walletInfo?.let { mapWallet(it) },
            cashbackInfo = dto.cashbackInfo?.let { mapEarnedSummary(it) },
            membershipInfo = dto.membershipInfo?.let { mapInfoItem(it) }
        )
}
