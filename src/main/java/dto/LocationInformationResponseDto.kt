/*
 * Gson-mapped response with a success flag and a message, both nullable and left null when absent
 * from the JSON.
 */
package dto

import com.google.gson.annotations.SerializedName

data class LocationInformationResponseDto(

    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
) {
    override fun toString(): String {
        return "LocationInformationResponseDto(success=$success, message=$message)"
    }
}
