/*
 * Gson envelope whose data is a flat, nullable list of products.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

class ProductResponse(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("data")
    val data: List<Product2>?
)
