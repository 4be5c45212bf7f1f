/*
 * Turns a wallet history holder into a UI state whose list interleaves date headers with
 * transactions. Transactions are sorted newest first and bucketed by calendar day in an
 * insertion-ordered map. Each day then emits one header followed by its rows. The holder's totals
 * and paging fields pass through unchanged.
 */
package app.provider2

import app.model.Text
import wallet2.WalletHistoryHolder
import app.model.WalletListItem
import app.model.WalletTransactionState
import com.calleria.forefront.ResourceIds
import com.calleria.wallet.domain.entity.WalletHistoryItemV2
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Comparator

class WalletHistoryMapper {
    private companion object

    fun buildSections(holder: WalletHistoryHolder): WalletTransactionState {
        // Read once so every day group is compared against the same current date.
        val today = LocalDateTime.now()

        val flat = holder.transactions.sortedWith(DateDescComparator())

        // Insertion order keeps the days newest first, in the order the sorted list produced them.
        val grouped: LinkedHashMap<LocalDate, MutableList<WalletHistoryItemV2>> = linkedMapOf()
        flat.forEach { item ->
            val dateKey = item.createdAt.toLocalDate()
            grouped.getOrPut(dateKey) { mutableListOf() }.add(item)
        }

        // Собираем список WalletListItem с заголовками дат и транзакциями
        val out = mutableListOf<WalletListItem>()
        // Day without padding plus full month name in the default locale; the year is dropped.
        val headerFormatter = DateTimeFormatter.ofPattern("d MMMM")

        for ((date, itemsForDate) in grouped) {
            // The current day gets a resource label instead of its formatted date.
            val headerText: Text = if (date == today.toLocalDate()) {
                Text.ResourceText(ResourceIds.todayLabel)
            } else {
                Text.LiteralText(headerFormatter.format(date))
            }

            val timeSortedItems = itemsForDate.sortedWith(TimeDescComparator())

            // добавляем заголовок секции
            out.add(WalletListItem.HeaderItem(headerText))
            // добавляем транзакции ряды
            out.addAll(timeSortedItems.map { tx -> WalletListItem.TransactionItem(tx) })
        }

        // domainItems is the holder's original list, not the sorted one.
        with(holder) {
            return WalletTransactionState(
                cashbackEarnedOnPeriod=cashbackEarnedOnPeriod,
                topUpsOnPeriod=topUpsOnPeriod,
                spendingsOnPeriod=spendingsOnPeriod,
                lastPage=lastPage,
                currentPage=currentPage,
                items = out,
                domainItems = transactions
            )
        }

    }
    /**
     * Swaps the arguments so later createdAt values sort first.
     */
    internal class DateDescComparator : Comparator<WalletHistoryItemV2> {
        override fun compare(o1: WalletHistoryItemV2, o2: WalletHistoryItemV2): Int =
            o2.createdAt.compareTo(o1.createdAt)
    }

    /**
     * Orders by the full createdAt timestamp descending, so rows within one day run from latest to
     * earliest.
     */
    internal class TimeDescComparator : Comparator<WalletHistoryItemV2> {
        override fun compare(o1: WalletHistoryItemV2, o2: WalletHistoryItemV2): Int =
            o2.createdAt.compareTo(o1.createdAt)
    }

}
