/*
 * Wraps a list of points history items together with a hasNext flag.
 */
package app.rewards.model

data class PointsHistory(
    val hasNext: Boolean,
    val items: List<PointsHistoryItem>,
)
