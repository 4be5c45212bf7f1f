/*
 * Turns one page of wallet history DTO into a WalletHistoryHolder. The holder carries the page
 * bounds, the period totals for cashback, top-ups and spendings, and the page's transactions.
 * mapHistoryPage checks the page fields first and then maps each transaction through
 * mapHistoryItem. A required field that is null raises MappingException with the DTO's text and
 * the field key. A single bad transaction therefore fails the whole page; it is not skipped.
 */
package wallet.mapping

import com.calleria.utils.exceptions.MappingException
import com.calleria.utils.formatTime
import com.calleria.wallet.data.entity.WalletHistoryV2Dto
import com.calleria.wallet.domain.entity.WalletHistoryItemV2
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import wallet.WalletHistoryDataDto
import wallet2.WalletHistoryHolder

class WalletHistoryMapper {

    private companion object

    private fun mapHistoryItem(dto: WalletHistoryV2Dto): WalletHistoryItemV2 {
        // The timestamp is parsed with ISO_DATE_TIME, so a string that is present but malformed
        // throws DateTimeParseException from java.time, not MappingException.
        val createdAt = dto.createdAt?.let { createdAtRaw ->
            LocalDateTime.parse(createdAtRaw, DateTimeFormatter.ISO_DATE_TIME)
        } ?: throw MappingException(
            dto.toString(),
            "created_at",
        )
        // The raw value is matched by name against WalletHistoryItemV2.Type, and a name with no
        // matching constant makes valueOf throw IllegalArgumentException.
        val type = dto.type?.let { typeRaw ->
            WalletHistoryItemV2.Type.valueOf(typeRaw.name)
        } ?: throw MappingException(
            dto.toString(),
            "type",
        )
        val typeText = dto.typeText ?: throw MappingException(
            dto.toString(),
            "type_text",
        )
        // Status uses the same name-matching rule as type, with the same failure when no constant
        // matches.
        val status = dto.status?.let { statusRaw ->
            WalletHistoryItemV2.Status.valueOf(statusRaw.name)
        } ?: throw MappingException(
            dto.toString(),
            "status",
        )
        val statusText = dto.statusText ?: throw MappingException(
            dto.toString(),
            "status_text",
        )
        val amount = dto.amount?.toDouble() ?: throw MappingException(
            dto.toString(),
            "amount",
        )
        // orderId is optional and passed on even when null, and a missing name becomes an empty
        // string instead of failing.
        val orderId = dto.orderId

        val name = dto.name ?: ""

        // The time label uses the 12-hour pattern h:mm a, under which a time of 14:05 reads 2:05
        // PM.
        val createdAtTimeText = createdAt.formatTime(
            formatter = DateTimeFormatter.ofPattern("h:mm a"),
            true,
        )

        return WalletHistoryItemV2(
            type = type,
            typeText = typeText,
            status = status,
            statusText = statusText,
            createdAt = createdAt,
            amount = amount,
            orderId = orderId,
            name = name,
            createdAtTimeText = createdAtTimeText,
        )
    }

    fun mapHistoryPage(dto: WalletHistoryDataDto): WalletHistoryHolder {
        // Both page numbers and all three period totals are required, and the first null among
        // them stops mapping with a MappingException naming that field.
        val currentPage = dto.currentPage?.toInt() ?: throw MappingException(
            dto.toString(),
            "current_page",
        )
        val lastPage = dto.lastPage?.toInt() ?: throw MappingException(
            dto.toString(),
            "last_page",
        )
        val cashbackEarnedOnPeriod = dto.cashbackEarnedOnPeriod?.toDouble()
            ?: throw MappingException(
                dto.toString(),
                "cashback_earned_on_period",
            )
        val topUpsOnPeriod =
            dto.topUpsOnPeriod?.toDouble() ?: throw MappingException(
                dto.toString(),
                "top_ups_earned_on_period",
            )
        val spendingsOnPeriod =
            dto.spendingsOnPeriod?.toDouble()
                ?: throw MappingException(
                    dto.toString(),
                    "spendings_on_period",
                )
        // Transactions are mapped in order, and any item that fails in mapHistoryItem aborts the
        // whole page; an empty list is accepted and only null is rejected.
        val transactions = dto.transactions?.map { mapHistoryItem(it) } ?: throw MappingException(
            dto.toString(),
            "transactions"
        )

        return WalletHistoryHolder(
            currentPage = currentPage,
            lastPage = lastPage,
            cashbackEarnedOnPeriod = cashbackEarnedOnPeriod,
            topUpsOnPeriod = topUpsOnPeriod,
            spendingsOnPeriod = spendingsOnPeriod,
            transactions = transactions
        )
    }
}
