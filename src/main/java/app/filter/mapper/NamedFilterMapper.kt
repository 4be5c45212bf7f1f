/*
 * Parses a JSON element with Gson into a takeaway filter DTO and builds a TakeawayFastFilter
 * carrying its id, dependent ids and name.
 */
package app.filter.mapper

import app.filter.dto.TakeawayFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter2
import filter.TakeawayFastFilter

class NamedFilterMapper(private val gson: Gson) : FastFilterMapper() {

    override fun toFilter(fastFilterJson: JsonElement): FastFilter2 {
        val filterDto = gson.fromJson(fastFilterJson, TakeawayFastFilterDto::class.java)
        // id is checked before name, so a DTO missing both reports id. dependentIds become an
        // empty list when null, with null entries removed.
        return TakeawayFastFilter(
            id = filterDto.id ?: throw MappingException(filterDto.toString(), "id"),
            dependentIds = filterDto.dependentIds.orEmpty().filterNotNull(),
            name = filterDto.name ?: throw MappingException(filterDto.toString(), "name")
        )
    }
}
