/*
 * Gson-mapped name pair in two languages, both fields declared non-null.
 */
package app.cart.dto

import com.google.gson.annotations.SerializedName

class LocalizedNameDto(
    @SerializedName("name") val name: String,
    @SerializedName("name_ar") val nameAr: String
)
