/*
 * Gson-mapped error code and message, compared by value as a data class.
 */
package app.brands

import com.google.gson.annotations.SerializedName

data class PopularBrandsError(
    @SerializedName("code")
    private val code: String?,
    @SerializedName("message")
    private val message: String?
)
