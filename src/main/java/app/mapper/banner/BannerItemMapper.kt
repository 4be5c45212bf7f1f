/*
 * Turns nullable lists of banner DTOs into SearchWelviZa domain items. toBannerItems wraps
 * toBannerItem for each entry, so one bad banner cannot fail the whole list. toBannerItem needs a
 * name, an item id and images, and throws MappingException naming the missing field. The type and
 * product view are passed to their own parsers.
 */
package app.mapper.banner

import app.banner2.SearchWelviZa
import app.core.logging.Logger2
import banner.BannerData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.domain.entity.RedirectType
import productview.ProductViewTypeMapper

class BannerItemMapper(
    private val productViewTypeMapper: ProductViewTypeMapper
) {

    // Null entries are skipped; entries that fail to map are logged and dropped.
    fun toBannerItems(list: List<BannerData?>?): List<SearchWelviZa> {
        // A null input list yields an empty list, never null.
        return list
            ?.filterNotNull()
            ?.mapNotNull {
                try {
                    toBannerItem(it)
                } catch (e: Exception) {
                    // Catching Exception covers both MappingException and any other failure raised
                    // while mapping this entry.
                    Logger2.log(e)
                    null
                }
            }
            ?: emptyList()
    }

    /**
     * The error carries the whole DTO via toString() and the JSON-style field name, such as
     * "item_id" rather than itemId.
     */
    @Throws(MappingException::class)
    fun toBannerItem(dto: BannerData): SearchWelviZa = SearchWelviZa(
        name = dto.name ?: throw MappingException(dto.toString(), "name"),
        type = dto.type?.let { RedirectType.findById(it.toInt()) },
        itemId = dto.itemId?.toInt() ?: throw MappingException(dto.toString(), "item_id"),
        imageUrl = dto.images ?: throw MappingException(dto.toString(), "images"),
        productViewType = productViewTypeMapper.parse(dto.productView)
    )
}
