/*
 * Request body that Gson maps to the JSON keys order_id and car_detail.
 */
package location3

import com.google.gson.annotations.SerializedName

data class LocationInformationBody(
    @SerializedName("order_id")
    val orderId: Int,
    @SerializedName("car_detail")
    val details: String,
)
