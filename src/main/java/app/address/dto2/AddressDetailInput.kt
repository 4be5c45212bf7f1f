/*
 * A label and value pair whose label is a string, unlike AddressDetailDto.
 */
package app.address.dto2

import com.google.gson.annotations.SerializedName

class AddressDetailInput(
    @SerializedName("address_detail_label") val addressDetailLabel: String?,
    @SerializedName("value") val value: String?
)
