/*
 * Serializable reply to a review creation request; its only field is a nullable id.
 */
package app.order.dto2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.obnerel.albevo.kotlinmultiplatformsharedmodule.solreNor.data.entity.CreateProductReviewResponseDto")
data class CreateProductReviewResponseDto(
    val id: Long?
)
