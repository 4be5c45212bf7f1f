/*
 * Gson envelope of a merchant-list reply; only the data payload is public, while status and
 * message stay private.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

class MerchantResponse(
    @SerializedName("status")
    private val status: String?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("data")
    val data: MerchantListData?
)
