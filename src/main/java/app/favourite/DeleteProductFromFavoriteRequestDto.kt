/*
 * Serializable request naming one product to remove from favourites by wrapping just its id
 * string.
 */
package app.favourite

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

/**
 * As a serializable value class, it is encoded as the bare wrapped string.
 */
@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.favouriteProduct.data.entity.DeleteProductFromFavoriteRequestDto")
@JvmInline
value class DeleteProductFromFavoriteRequestDto(
    @SerialName("product_id") val productId: String,
) {
    companion object {
        /** The removal request for one product id. */
        fun requestProductId(productId: String) = DeleteProductFromFavoriteRequestDto(productId)
    }
}
