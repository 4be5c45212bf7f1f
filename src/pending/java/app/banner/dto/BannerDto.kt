package app.banner.dto

import com.calleria.core.merchant.data.entity.ProductViewTypeDto
import p6.c_2

/**
 * Every field is nullable, so a missing key in the response yields null instead of a parse
 * failure.
 */
data class BannerDto(
    @c_2("name") val name: String?,
    @c_2("type") val type: Int?,
    @c_2("item_id") val itemId: Int?,
    @c_2("additional_id") val additionalId: String?,
    @c_2("images") val imageUrl: String?,
    @c_2("product_view") val productView: ProductViewTypeDto?,
)
