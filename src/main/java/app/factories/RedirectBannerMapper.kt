/*
 * Maps a CategoryDto to a Category.
 */
package app.factories

import app.merchant.Category
import app.merchant.dto.CategoryDto
import com.calleria.utils.exceptions.MappingException
import com.obnerel.albevo.core.banner.domain.entity.RedirectType

class RedirectBannerMapper {

    /**
     * id, name and imageUrl are required and throw MappingException when missing. type is resolved
     * with RedirectType.findById only when dto.type is set; otherwise it stays null.
     */
    @Throws(MappingException::class)
    fun map(dto: CategoryDto): Category {
        return Category(
                id = dto.id?.toInt() ?: throw MappingException(dto.toString(), "id"),
                type = dto.type?.let(RedirectType.Companion::findById),
                name = dto.name ?: throw MappingException(dto.toString(), "name"),
                imageUrl = dto.imageUrl ?: throw MappingException(dto.toString(), "imageUrl")
        )
    }
}
