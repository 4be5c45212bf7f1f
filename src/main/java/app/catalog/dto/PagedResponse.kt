/*
 * Models a paged JSON reply in which each data entry groups products under a merchant, alongside
 * page counters, a status and a message.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

// PagedResponse.kt - Handles merchant-wise grouped responses with pagination
class PagedResponse(
    @SerializedName("last_page")
    val lastPage: Int?,

    @SerializedName("current_page")
    val currentPage: Int?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: List<Data>?
) {
    /**
     * One group holds the merchant, its total product count and the products carried in this
     * reply.
     */
    data class Data(
        @SerializedName("merchant_info")
        val merchantInfo: MerchantDto?,

        @SerializedName("total_products_count")
        val totalProducts: Int?,

        @SerializedName("products")
        val products: List<ProductDto2>?
    )
}
