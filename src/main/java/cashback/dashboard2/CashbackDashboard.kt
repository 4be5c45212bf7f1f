/*
 * Plain data for a cashback dashboard: the period label, the amount earned in it, the achievement
 * entries and the dashboard rows.
 */
package cashback.dashboard2

data class CashbackDashboard(
    val cashbackPeriodText: String,
    val cashbackEarnedOnPeriod: Double,
    val achievements: List<Achievement>,
    val dashboard: List<Dashboard>,
) {
    data class Achievement(
        val value: String,
        val description: String,
    )


    data class Dashboard(
        val description: String,
        val value: Double,
        val isHighlighted: Boolean,
    )
}
