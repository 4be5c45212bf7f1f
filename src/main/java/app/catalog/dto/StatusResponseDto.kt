/*
 * Status and boolean data are declared non-null, and only message is nullable.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class StatusResponseDto (
    @SerializedName("status") val status: String,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: Boolean
)
