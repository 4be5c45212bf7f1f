package app.filter.mapper

import app.filter.dto.TagDto
import app.filter.dto.TagsFastFilterDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import filter.FastFilter
import filter.Tag
import filter.TagsFilter

/**
 * Maps tag filter JSON into a TagsFilter and drops tags that lack a name.
 */
class RangeFilterMapper(private val gson: Gson) : FastFilterMapper() {

    /**
     * A tag with no englishName or no name is skipped, not failed. The tagId is passed through
     * unchecked.
     */
    private fun TagDto.asTag(): Tag? {
        return Tag(
            englishName = englishName ?: return null,
            name = name ?: return null,
            tagId = tagId
        )
    }

    override fun toFilter(fastFilterJson: JsonElement): FastFilter? {
        val filterDto = gson.fromJson(fastFilterJson, TagsFastFilterDto::class.java)
        // The id is checked before the tags, so a missing id throws even when the filter would be
        // dropped anyway.
        val id = filterDto.id ?: throw MappingException(jsonObject = filterDto.toString(), missingValue = "id")
        // A null tag list, or one where every tag is invalid, makes the whole filter null.
        val items = filterDto.tags
            ?.mapNotNull(TagDto::asTag)
            ?.takeIf { it.isNotEmpty() }
            ?: return null

        return TagsFilter(
			id = id,
            dependentIds = filterDto.dependentIds.orEmpty(),
            items = items
        )
    }
}
