/*
 * Holds one search result entry: a name, an optional redirect type, an item id, an image URL and
 * an optional product view type.
 */
package app.banner2

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.common.domain.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.domain.entity.RedirectType

data class SearchWelviZa(
    val name: String,
    val type: RedirectType?,
    val itemId: Int,
    val imageUrl: String,
    val productViewType: ProductViewType?
)
