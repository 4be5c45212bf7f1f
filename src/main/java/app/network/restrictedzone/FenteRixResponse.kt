/*
 * Gson envelope for restricted zones: a status, a message, an error object and the zone payload.
 * Every one of these fields is nullable.
 */
package app.network.restrictedzone

import com.google.gson.annotations.SerializedName

data class FenteRixResponse(
    @SerializedName("status")
    val status: String?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("error")
    val error: RestrictedZoneError?,
    @SerializedName("data")
    val data: FenteRixData?
)
