package app.banner.mapping

import android.graphics.Color
import app.story.dto.StoryDto
import com.calleria.utils.ColorParser
import com.calleria.utils.exceptions.MappingException
import story.StoryEntity

class BannerDtoMapper {
    fun map(dto: StoryDto): StoryEntity =
        StoryEntity(
            title = dto.title ?: throw MappingException(data = dto.toString(), field = "title"),
            titleColor = dto.titleColor?.let(ColorParser::parseHexColor) ?: Color.WHITE,
            imageUrl = dto.imageUrl?.let { it } ?: throw MappingException(data = dto.toString(), field = "image_url"),
            webUrl = dto.webUrl ?:  throw MappingException(data = dto.toString(), field = "web_url"),
        )
}
