/*
 * Holds a short set of merchant fields read by Gson. Only id and allowGifts can be read from
 * outside, and every field may be null.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class ShortMerchantDetailsDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("branch_id")
    private val branchId: String?,
    @SerializedName("business_unit_id")
    private val businessUnitId: String?,
    @SerializedName("url_friendly_name")
    private val urlFriendlyName: String?,
    @SerializedName("allow_gifts")
    val allowGifts: Boolean?
)
