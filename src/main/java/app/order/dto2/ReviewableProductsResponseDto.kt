/*
 * Models a serialized response whose JSON field "items" is read into products, a list that may be
 * null.
 */
package app.order.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.entity.ReviewableProductsResponseDto")
data class ReviewableProductsResponseDto(
    @SerialName("items")
    val products: List<ReviewableProductDto>?
)
