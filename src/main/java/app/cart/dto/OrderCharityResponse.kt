/*
 * Gson-mapped charity option for an order, with a title, a description and a nullable amount.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

data class OrderCharityResponse(
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("amount") val amount: Double?
)
