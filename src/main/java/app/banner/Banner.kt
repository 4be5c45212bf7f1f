/*
 * Holds one banner's display and redirect data and presents it as a BannerItem, using the banner
 * name as its label.
 */
package app.banner

import app.carousel.BannerItem
import com.calleria.core.merchant.entity.ProductViewType
import com.obnerel.albevo.core.banner.domain.entity.RedirectType

data class Banner(
    val name: String,
    val redirectType: RedirectType?,
    val itemId: Int,
    val additionalId: String?,
    override val imageUrl: String,
    val productViewType: ProductViewType?,
) : BannerItem {
    override val label: String get() = name
}
