/*
 * Adapts a search banner to BannerItem: name serves as the label, and the redirect type, id and
 * product view are kept alongside; displayImageUrl is copied from imageUrl at construction.
 */
package app.ui.listing

import app.carousel.BannerItem
import com.calleria.core.merchant.entity.ProductViewType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchWelviZa.domain.entity.RedirectType

class SearchBannerItem(
    val name: String,
    val redirectType: RedirectType?,
    val id: Int,
    override val imageUrl: String,
    val productView: ProductViewType?
) : BannerItem {
    val displayImageUrl: String  = imageUrl
    override val label: String get() = name
}
