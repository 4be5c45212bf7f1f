/*
 * Extension on Quest that turns its start and end dates into a display label, resolving the
 * wording through string resources on the given Context. The end date picks between a range and a
 * single-date label, and the quest type then picks which single-date label applies.
 */
package app.quest

import android.content.Context
import com.calleria.forefront.ResourceIds
import com.calleria.forefront.account.domain.loyalty.entity.Quest
import com.calleria.forefront.account.domain.loyalty.entity.QuestType
import java.time.format.DateTimeFormatter
import java.util.Locale

/** Formats the quest's dates for display: a range when an end date exists, otherwise the start date. */
fun Quest.formatQuestDates(context: Context): String {
    // Two-digit day plus the locale's abbreviated month, for example 05 Mar in an English locale;
    // the formatter is rebuilt on every call.
    val formatter = DateTimeFormatter.ofPattern("dd MMM", Locale.getDefault())

    return if (endDate != null) {
        context.getString(
            ResourceIds.quest_date_range_format,
            startDate.format(formatter),
            endDate.format(formatter)
        )
    } else {
        // With no end date, only UPCOMING quests get their own start label; every other type
        // shares the generic one.
        when (type) {
            QuestType.UPCOMING -> context.getString(
                ResourceIds.quest_upcoming_start_date_label,
                startDate.format(formatter)
            )
            else -> context.getString(
                ResourceIds.quest_start_date_label,
                startDate.format(formatter)
            )
        }
    }
}
