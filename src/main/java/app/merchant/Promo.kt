/*
 * Promotion banner with redirect fields, display data, sort order and product view type; status
 * and bannerType are plain integers.
 */
package app.merchant

import com.calleria.core.merchant.entity.ProductViewType
import com.obnerel.albevo.core.banner.domain.entity.RedirectType

data class Promo(
    val id: Int,
    val type: RedirectType?,
    val typeId: Int,
    val additionalId: String?,
    val status: Int,
    val bannerType: Int,
    val title: String,
    val sortOrder: Int,
    val imageUrl: String?,
    val productViewType: ProductViewType
)
