/*
 * Turns a page of points history into a flat list for display: items are sorted newest date first,
 * grouped by date, and each group is emitted as one header followed by its items. The current
 * day's header uses a resource string, and other dates use a formatted month and day. The returned
 * state also carries the paging flag and the source items.
 */
package com.calleria.forefront.account.presentation.loyalty.points

import com.calleria.forefront.ResourceIds
import com.calleria.utils.formatMonthDay
import kotlinx.datetime.Clock
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import app.rewards.model.PointsHistory
import app.rewards.model.PointsHistoryItem
import app.model.Text

class PointsHistoryMapper {
    // Orders items by date, newest first.
    private class HistoryDateComparator : Comparator<PointsHistoryItem> {
        override fun compare(a: PointsHistoryItem, b: PointsHistoryItem): Int {
            return compareValues(b.date, a.date)
        }
    }

    // Orders the items of one date group, newest first.
    private class ClaimDateComparator : Comparator<PointsHistoryItem>
    {
        override fun compare(a: PointsHistoryItem, b: PointsHistoryItem): Int {
            return compareValues(b.date, a.date)
        }
    }

    fun buildItems(
        data: PointsHistory
    ): PointsHistoryState {
        // Today's date in the device's default time zone; an item whose date equals it gets the
        // resource header instead of a formatted date.
        val today = Clock.System.todayIn(TimeZone.currentSystemDefault())

        // groupBy keeps first-seen key order, so after the sort the groups come newest first; e.g.
        // dates Mar 3, Mar 5, Mar 3 give header Mar 5, one item, header Mar 3, two items. Empty
        // input gives an empty list.
        val mappedItems = data.items
            .sortedWith( HistoryDateComparator() )
            .groupBy { it.date }
            .flatMap { (date, items) ->
                val headerText = if (date == today) {
                    Text.ResourceText(ResourceIds.today)
                } else {
                    Text.LiteralText(date.formatMonthDay())
                }
                // One header per date, followed by that date's items.
                listOf<PointsListItem>(PointsListItem.HeaderItem(headerText)) +
                    items.sortedWith( ClaimDateComparator() )
                        .map { PointsListItem.HistoryItem(it) }
            }
        // The unsorted source items are passed along next to the flattened list.
        return PointsHistoryState(data.hasNext, data.items, mappedItems)
    }
}
