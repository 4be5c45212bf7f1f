/*
 * Gson envelope wrapping a ProductListData payload; its status string is private.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

class ProductListResponse(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("data")
    val data: ProductListData?
)
