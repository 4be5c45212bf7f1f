/*
 * Gson-mapped category with a nullable id and display name.
 */
package app.brands

import com.google.gson.annotations.SerializedName

class CategoryDto(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
)
