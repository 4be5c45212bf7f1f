/*
 * Turns a RangeResponse into one RamadanPeriod per data range, in the same order. A null response
 * or null data gives an empty list. If a range has no begin or end, MappingException aborts the
 * whole mapping and carries the full response text. The state text is matched to RamadanTimeZone
 * by lowercase name.
 */
package app.ramadan.mapping

import api.ranges.model.RangeResponse
import app.ramadan.domain.RamadanPeriod
import com.calleria.domain.entity.RamadanTimeZone
import com.calleria.utils.exceptions.MappingException
import java.util.Locale

class RamadanTimesMapper {
    fun map(response: RangeResponse?): List<RamadanPeriod> {
        return response?.data.orEmpty().map { range ->
            val timeZone = parseTimeZone(range.state)

            RamadanPeriod(
                    timeZone = timeZone,
                    begin = range.begin ?: throw MappingException(response.toString(), "begin"),
                    end = range.end ?: throw MappingException(response.toString(), "end"),
                    label = range.title,
                    subtitle = range.subtitle.orEmpty(),
                    nextRangeText = range.nextRangeText.orEmpty()
            )
        }
    }

    /**
     * Matching is exact: "waiting_iftar" gives WAITING_IFTAR, while "Waiting_Iftar", an unknown
     * string or null gives null instead of an error.
     */
    private fun parseTimeZone(value: String?): RamadanTimeZone? {
        return when (value) {
            // Locale.ROOT keeps the lowercase form the same on every device locale, such as
            // Turkish, where "I" would otherwise become a dotless i.
            RamadanTimeZone.FAJR.name.lowercase(Locale.ROOT) -> RamadanTimeZone.FAJR
            RamadanTimeZone.WAITING_IFTAR.name.lowercase(Locale.ROOT) -> RamadanTimeZone.WAITING_IFTAR
            RamadanTimeZone.IFTAR.name.lowercase(Locale.ROOT) -> RamadanTimeZone.IFTAR
            RamadanTimeZone.WAITING_FAJR.name.lowercase(Locale.ROOT) -> RamadanTimeZone.WAITING_FAJR
            else -> null
        }
    }
}
