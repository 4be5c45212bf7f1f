/*
 * A label and value pair from JSON; here the label is numeric.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

data class AddressDetailDto(
    @SerializedName("address_detail_label") val addressDetailLabel: Int?,
    @SerializedName("value") val value: String?
)
