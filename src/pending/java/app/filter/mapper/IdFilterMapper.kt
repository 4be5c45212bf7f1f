package app.filter.mapper

import app.filter.dto.FavouritesFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter
import filter.FavouritesFilter

/**
 * Maps favourites filter JSON. The id is required, and missing dependentIds become an empty list.
 */
class IdFilterMapper(private val gson: Gson) : FastFilterMapper() {

    override fun toFilter(fastFilterJson: JsonElement): FastFilter {
        val filterDto = gson.fromJson(fastFilterJson, FavouritesFastFilterDto::class.java)
        return FavouritesFilter(
            id = filterDto.id
                ?: throw MappingException(jsonObject = filterDto.toString(), missingValue = "id"),
            dependentIds = filterDto.dependentIds.orEmpty()
        )
    }
}
