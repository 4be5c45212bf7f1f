package app.filter.mapper

import app.filter.dto.TakeawayFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter
import filter.TakeawayFilter

/**
 * Maps takeaway filter JSON. Both id and name are required, and either missing one throws
 * MappingException.
 */
class NamedFilterMapper(private val gson: Gson) : FastFilterMapper() {

    override fun toFilter(fastFilterJson: JsonElement): FastFilter {
        val filterDto = gson.fromJson(fastFilterJson, TakeawayFastFilterDto::class.java)
        return TakeawayFilter(
            id = filterDto.id ?: throw MappingException(jsonObject = filterDto.toString(), missingValue = "id"),
            dependentIds = filterDto.dependentIds.orEmpty(),
            title = filterDto.name ?: throw MappingException(jsonObject = filterDto.toString(), missingValue = "name")
        )
    }
}
