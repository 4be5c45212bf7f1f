/*
 * Turns a history item DTO into a HistoryItem and throws MappingException when the id or the name
 * is null.
 */
package app.dto

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import history.model.HistoryItem
import searchhistory.HistoryItemDto

class IdNameMapper {

    fun map(dto: HistoryItemDto): HistoryItem {
        // The exception carries the DTO's text and the name of the missing field.
        val id = dto.id ?: throw MappingException(dto.toString(), "id")
        return HistoryItem(
            id = id.toInt(),
            name = dto.name ?: throw MappingException(dto.toString(), "name")
        )
    }
}
