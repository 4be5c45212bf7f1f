/*
 * Serializable recommendations response mapped from snake_case keys, in which the scroll-button
 * flag and the product list may each be null.
 */
package app.product.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RecommendationsDto(
    @SerialName("show_scroll_button")
    val showScrollButton: Boolean?,
    @SerialName("recommendations")
    val recommendations: List<ProductDataDto>?,
)
