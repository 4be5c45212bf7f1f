/*
 * Parses a JSON element with Gson into a favourites filter DTO and builds a FavouritesFastFilter
 * from it.
 */
package app.filter.mapper

import app.filter.dto.FavouritesFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter2
import filter.FavouritesFastFilter

class IdFilterMapper(private val gson: Gson) : FastFilterMapper() {

    override fun toFilter(fastFilterJson: JsonElement): FastFilter2 {
        val filterDto = gson.fromJson(fastFilterJson, FavouritesFastFilterDto::class.java)
        // A missing id throws MappingException carrying the DTO text. A null dependentIds list
        // becomes empty, and null entries are dropped.
        return FavouritesFastFilter(
            id = filterDto.id
                ?: throw MappingException(filterDto.toString(), "id"),
            dependentIds = filterDto.dependentIds.orEmpty().filterNotNull()
        )
    }
}
