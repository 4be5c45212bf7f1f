/*
 * Gson-mapped address, used for both the pickup and the delivery point in DeliveryDetails.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class AddressDto(
        @SerializedName("label")
        val label: String?,
        @SerializedName("address")
        val address: String?,
        @SerializedName("apartment_info")
        val apartmentInfo: String?,
        @SerializedName("latitude")
        private val latitude: Double?,
        @SerializedName("longitude")
        private val longitude: Double?
)
