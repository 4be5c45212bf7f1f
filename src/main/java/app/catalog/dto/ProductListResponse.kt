/*
 * Wraps a titled product list with a status and message from the reply. The data block itself may
 * be null.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class ProductListResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data")
    val data: Data?
) {
    data class Data(
        @SerializedName("title") val title: String?,
        @SerializedName("products") val products: List<ProductDto2>?
    )
}
