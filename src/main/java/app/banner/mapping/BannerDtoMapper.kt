/*
 * Converts a StoryDto into a StoryEntity. If title, image_url or web_url is null it throws
 * MappingException with the DTO text and the field name. A null title colour becomes white.
 */
package app.banner.mapping

import android.graphics.Color
import app.story.dto.StoryDto
import com.calleria.utils.ColorParser
import com.calleria.utils.exceptions.MappingException
import story.StoryEntity

class BannerDtoMapper {
    fun map(dto: StoryDto): StoryEntity =
        StoryEntity(
            title = dto.title ?: throw MappingException(dto.toString(), "title"),
            titleColor = dto.titleColor?.let(ColorParser::parseHexColor) ?: Color.WHITE,
            imageUrl = dto.imageUrl ?: throw MappingException(dto.toString(), "image_url"),
            webUrl = dto.webUrl ?:  throw MappingException(dto.toString(), "web_url"),
        )
}
