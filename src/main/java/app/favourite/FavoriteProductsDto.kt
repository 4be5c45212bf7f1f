/*
 * Decoded favourites response: a flag for whether any favourites exist, plus the product list.
 */
package app.favourite

import app.product.entity.ProductDataDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so a payload lacking has_favorites or products fails to decode.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.entity.FavoriteProductsDto")
data class FavoriteProductsDto(
    @SerialName("has_favorites")
    val hasFavourites: Boolean,
    val products: List<ProductDataDto>
)
