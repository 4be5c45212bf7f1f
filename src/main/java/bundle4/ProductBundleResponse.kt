/*
 * Gson envelope carrying a single bundle's full detail in its data field.
 */
package bundle4

import com.google.gson.annotations.SerializedName

class ProductBundleResponse(
    @SerializedName("status") val status: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: ProductBundleDto?
)
