/*
 * Groups nullable title, subtitle and timer texts, each with an analytics counterpart.
 */
package checkout.order

data class StatusTexts(
    val title: String?,
    val subtitle: String?,
    val timer: String?,
    val titleAnalytics: String?,
    val subtitleAnalytics: String?,
    val timerAnalytics: String?
)
