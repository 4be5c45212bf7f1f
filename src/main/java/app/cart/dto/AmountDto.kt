/*
 * Holds one integer amount, read by Gson from the JSON field amount.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

class AmountDto(
    @SerializedName("amount")
    val amount: Int
)
