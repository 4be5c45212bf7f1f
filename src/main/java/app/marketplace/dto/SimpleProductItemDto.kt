/*
 * Gson model wrapping a single nullable catalog product, without a type field.
 */
package app.marketplace.dto

import catalog.MenuData2
import com.google.gson.annotations.SerializedName

data class SimpleProductItemDto(
    @SerializedName("product") val product: MenuData2?
)
