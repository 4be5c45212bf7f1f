/*
 * Converts a cashback.dashboard.CashbackDashboard DTO into the cashback.dashboard2 model. map
 * checks the two top-level fields, then runs mapTextItem over each achievement and mapValueItem
 * over each dashboard item. A missing required value throws MappingException carrying the
 * offending object's toString and field name, so one incomplete item fails the whole map call.
 */
package app.cashback.mapper

import cashback.dashboard.CashbackDashboard
import com.calleria.utils.exceptions.MappingException

class CashbackResponseMapper {

    private fun mapTextItem(achievement: CashbackDashboard.Achievement): cashback.dashboard2.CashbackDashboard.Achievement =
        cashback.dashboard2.CashbackDashboard.Achievement(
            value = achievement.value ?: throw MappingException(
                targetString = achievement.toString(),
                field = "value"
            ),
            description = achievement.description ?: throw MappingException(
                targetString = achievement.toString(),
                field = "description"
            ),
        )

    /**
     * isHighlighted is the only optional field here: null becomes false, while a null value or
     * description aborts mapping.
     */
    private fun mapValueItem(item: CashbackDashboard.DashboardItem): cashback.dashboard2.CashbackDashboard.Dashboard =
        cashback.dashboard2.CashbackDashboard.Dashboard(
            value = item.value?.toDouble() ?: throw MappingException(
                targetString = item.toString(),
                field = "value"
            ),
            description = item.description ?: throw MappingException(
                targetString = item.toString(),
                field = "description"
            ),
            isHighlighted = item.isHighlighted ?: false
        )

    /**
     * Absent achievements or dashboard lists map to empty lists. At this level only the period
     * text and the earned amount are required.
     */
    fun map(dto: CashbackDashboard): cashback.dashboard2.CashbackDashboard =
        cashback.dashboard2.CashbackDashboard(
            cashbackPeriodText = dto.cashbackPeriodText ?: throw MappingException(
                targetString = dto.toString(),
                field = "cashback_period_text"
            ),
            cashbackEarnedOnPeriod = dto.cashbackEarnedOnPeriod?.toDouble()
                ?: throw MappingException(
                    targetString = dto.toString(),
                    field = "cashback_earned_on_period"
                ),
            achievements = dto.achievements?.map { mapTextItem(it) } ?: emptyList(),
            dashboard = dto.dashboard?.map { mapValueItem(it) } ?: emptyList()
        )
}
