package app.filter.mapper

import app.filter.dto.TextFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter
import filter.TextFilter

/**
 * Maps text filter JSON. Both id and name are required, and missing dependentIds default to empty.
 */
class NamedTagFilterMapper(private val gson: Gson) : FastFilterMapper() {

    override fun toFilter(fastFilterJson: JsonElement): FastFilter {
        val filterDto = gson.fromJson(fastFilterJson, TextFastFilterDto::class.java)
        return TextFilter(
            id = filterDto.id ?: throw MappingException(jsonObject = filterDto.toString(), missingValue = "id"),
            dependentIds = filterDto.dependentIds.orEmpty(),
            text = filterDto.name ?: throw MappingException(jsonObject = filterDto.toString(), missingValue = "name")
        )
    }
}
