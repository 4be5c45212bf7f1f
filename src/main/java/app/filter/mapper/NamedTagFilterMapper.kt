/*
 * Parses a JSON element with Gson into a text filter DTO and builds a TextFastFilter with its id,
 * dependent ids and name.
 */
package app.filter.mapper

import app.filter.dto.TextFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter2
import filter.TextFastFilter

class NamedTagFilterMapper(private val gson: Gson) : FastFilterMapper() {

    override fun toFilter(fastFilterJson: JsonElement): FastFilter2 {
        val filterDto = gson.fromJson(fastFilterJson, TextFastFilterDto::class.java)
        // A missing id or name throws MappingException naming that field. Null dependentIds map to
        // an empty list, without null entries.
        return TextFastFilter(
            id = filterDto.id ?: throw MappingException(filterDto.toString(), "id"),
            dependentIds = filterDto.dependentIds.orEmpty().filterNotNull(),
            name = filterDto.name ?: throw MappingException(filterDto.toString(), "name")
        )
    }
}
