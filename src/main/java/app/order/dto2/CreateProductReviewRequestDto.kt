/*
 * Serializable request body for creating a product review; its private fields are read only by
 * kotlinx.serialization, with snake_case keys for review text and anonymity.
 */
package app.order.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.entity.CreateProductReviewRequestDto")
class CreateProductReviewRequestDto(
    private val id: Long,
    private val rating: Int,
    @SerialName("review_text")
    private val reviewText: String?,
    @SerialName("is_anonymous")
    private val isAnonymous: Boolean
)
