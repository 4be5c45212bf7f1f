package app.cashback.mapper

import cashback.dashboard.CashbackDashboard
import com.calleria.utils.exceptions.MappingException

/**
 * Converts the cashback dashboard DTO into the dashboard2 model, throwing MappingException when a
 * required field is null.
 */
internal class CashbackResponseMapper {

    /**
     * Both value and description are required; the field name in the exception names the missing
     * one.
     */
    private fun mapTextItem(achievement: CashbackDashboard.Achievement): app.cashback.dashboard2.CashbackDashboard.CashbackAchievement =
        app.cashback.dashboard2.CashbackDashboard.CashbackAchievement(
            value = achievement.value ?: throw MappingException(
                objectStr = achievement.toString(),
                field = "value"
            ),
            description = achievement.description ?: throw MappingException(
                objectStr = achievement.toString(),
                field = "description"
            ),
        )

    /**
     * A null highlight flag means not highlighted, but a null value or description fails the whole
     * mapping.
     */
    private fun mapValueItem(item: CashbackDashboard.DashboardItem): app.cashback.dashboard2.CashbackDashboard.CashbackDashboardItem =
        app.cashback.dashboard2.CashbackDashboard.CashbackDashboardItem(
            value = item.value?.toDouble() ?: throw MappingException(
                objectStr = item.toString(),
                field = "value"
            ),
            description = item.description ?: throw MappingException(
                objectStr = item.toString(),
                field = "description"
            ),
            highlighted = item.isHighlighted ?: false
        )

    /**
     * Period text and earned amount are required; null achievement or dashboard lists become empty
     * lists rather than failing.
     */
    fun map(dto: CashbackDashboard): app.cashback.dashboard2.CashbackDashboard =
        app.cashback.dashboard2.CashbackDashboard(
            cashbackPeriodText = dto.cashbackPeriodText ?: throw MappingException(
                objectStr = dto.toString(),
                field = "cashback_period_text"
            ),
            cashbackEarnedOnPeriod = dto.cashbackEarnedOnPeriod?.toDouble()
                ?: throw MappingException(
                    objectStr = dto.toString(),
                    field = "cashback_earned_on_period"
                ),
            achievements = dto.achievements?.map { mapTextItem(it) } ?: emptyList(),
            dashboardItems = dto.dashboard?.map { mapValueItem(it) } ?: emptyList()
        )
}
