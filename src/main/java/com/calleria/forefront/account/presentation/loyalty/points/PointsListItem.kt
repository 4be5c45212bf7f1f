/*
 * Row types for the points history list: a date header, a wrapped history entry, or a shared
 * placeholder.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import app.rewards.model.PointsHistoryItem
import app.model.Text

sealed class PointsListItem {
    data class HeaderItem(val text: Text) : PointsListItem()

    data class HistoryItem(val item: PointsHistoryItem) : PointsListItem()

    object PlaceholderItem : PointsListItem()
}
