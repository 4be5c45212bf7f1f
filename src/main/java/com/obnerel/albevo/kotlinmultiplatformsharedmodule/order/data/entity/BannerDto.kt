/*
 * Holds a banner as read from JSON. Every field can be null, so callers must check each value
 * before use.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.data.entity

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class BannerDto(
    @SerialName("name")
    val name: String?,

    @SerialName("type")
    val type: Int?,

    @SerialName("item_id")
    val itemId: Int?,

    @SerialName("additional_id")
    val additionalId: String?,

    @SerialName("images")
    val imageUrl: String?,

    @SerialName("product_view")
    val productView: ProductViewTypeDto?
)
