/*
 * Holds one add-on option as Gson reads it from JSON; every field is nullable, and price stays
 * text.
 */
package catalog

import com.google.gson.annotations.SerializedName

data class CartAdditionalDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("price")
    val price: String?,
    @SerializedName("additional_option_id")
    val additionalOptionId: String?
)
