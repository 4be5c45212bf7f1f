/*
 * Gson-mapped car record pairing a nullable numeric id with free-text details.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

class CarDto(
    @SerializedName("car_id") val carId: Int?,
    @SerializedName("car_details") val carDetails: String?
)
