/*
 * Gson model of a paged address-list response; every field is nullable, so callers must handle any
 * key missing from the JSON.
 */
package app.address.dto

import app.address.dto2.AddressDto
import com.google.gson.annotations.SerializedName

data class AddressListResponseDto(
    @SerializedName("success")
    val success: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("current_page")
    val currentPage: Int?,
    @SerializedName("last_page")
    val lastPage: Int?,
    @SerializedName("data")
    val data: List<AddressDto>?,
)
