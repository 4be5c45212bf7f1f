/*
 * Gson model pairing a nullable type string with a nullable catalog product.
 */
package app.marketplace.dto

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

data class ProductItemDto(
    @SerializedName("type") val type: String?,
    @SerializedName("product") val product: MenuData2?
)
