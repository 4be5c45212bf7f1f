/*
 * Products block header with an optional title and integer product list id.
 */
package app.block.dto

import com.google.gson.annotations.SerializedName

data class ProductsBlockHeaderDto(
    @SerializedName("title") val title: String?,
    @SerializedName("product_list_id") val productListId: Int?,
)
