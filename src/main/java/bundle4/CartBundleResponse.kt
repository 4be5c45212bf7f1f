/*
 * Gson envelope wrapping the resulting bundle cart item in its data field.
 */
package bundle4

import com.google.gson.annotations.SerializedName

class CartBundleResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: BundleCartItemDto?
)
