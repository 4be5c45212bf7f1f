/*
 * Builds a tags-group fast button from JSON. Gson decodes a TagFastButtonDto, map checks its own
 * fields, and toTagItem turns each tag entry into a TagItem. A tag that lacks a required field
 * makes the whole mapping throw a MappingException.
 */
package app.mapper.factory

import app.fastbutton.model.TagDto
import app.fastbutton.model.TagFastButtonDto
import com.calleria.utils.exceptions.MappingException
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

internal class TagsGroupFastButtonMapper(
    private val gson: Gson
) : FastButtonMapper() {

    /**
     * Every tag needs id, name and english_name, checked in that order. The exception carries this
     * tag's DTO text rather than the enclosing button's.
     */
    private fun toTagItem(dto: TagDto): TagItem {
        return TagItem(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name")
        )
    }

    override fun map(fastButtonJson: JsonElement): MarketplaceFastButton {
        val dto = gson.fromJson(
            fastButtonJson,
            TagFastButtonDto::class.java
        )

        // dependentIds is fixed to empty. items is required but may be an empty array, in which
        // case the button has no items. hasExtraItems defaults to false when the JSON omits it.
        return TagsGroupFastButton(
            id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
            name = dto.name ?: throw MappingException(dto.toString(), "name"),
            englishName = dto.englishName ?: throw MappingException(dto.toString(), "english_name"),
            dependentIds = emptyList(),
            items = dto.items?.map(::toTagItem) ?: throw MappingException(dto.toString(), "items"),
            hasExtraItems = dto.hasExtraItems ?: false
        )
    }

    companion object
}
