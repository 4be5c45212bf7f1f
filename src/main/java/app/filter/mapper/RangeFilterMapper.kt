/*
 * Parses a JSON element with Gson into a tags filter DTO and builds a TagsFastFilter. It returns
 * null instead of a filter when no usable tag remains.
 */
package app.filter.mapper

import app.filter.dto.TagDto
import app.filter.dto.TagsFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter2
import filter.Tag
import filter.TagsFastFilter

class RangeFilterMapper(private val gson: Gson) : FastFilterMapper() {

    /**
     * A tag with no englishName, name or tagId is skipped, not failed.
     */
    private fun TagDto.asTag(): Tag? {
        return Tag(
            englishName = englishName ?: return null,
            name = name ?: return null,
            tagId = tagId ?: return null
        )
    }

    override fun toFilter(fastFilterJson: JsonElement): FastFilter2? {
        val filterDto = gson.fromJson(fastFilterJson, TagsFastFilterDto::class.java)
        // id is checked first, so a missing id throws even when every tag would be dropped.
        val id = filterDto.id ?: throw MappingException(filterDto.toString(), "id")
        // Null tags, null entries and incomplete tags all drop out. An empty result, say three
        // tags that each lack tagId, makes the whole mapping return null.
        val items = filterDto.tags
            ?.mapNotNull { it?.asTag() }
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        return TagsFastFilter(
			id = id,
            dependentIds = filterDto.dependentIds.orEmpty().filterNotNull(),
            tags = items
        )
    }
}
