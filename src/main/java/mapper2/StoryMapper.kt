/*
 * Maps a story DTO to a StoryEntity, requiring title, title colour, image URL and web URL; only
 * the square image URL may stay null. Each missing required field throws MappingException naming
 * it.
 */
package mapper2

import address2.StoryDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import ordering.StoryEntity

class StoryMapper {

    fun map(dto: StoryDto): StoryEntity {
        return dto.run {
            StoryEntity(
                title = title ?: throw MappingException(dto.toString(), "title"),
                titleColor = titleColor ?: throw MappingException(dto.toString(), "title_color"),
                imageUrl = imageUrl ?: throw MappingException(dto.toString(), "image_url"),
                imageUrlSquare = imageUrlSquare,
                webUrl = webUrl ?: throw MappingException(dto.toString(), "web_url") ,
            )
        }
    }
}
