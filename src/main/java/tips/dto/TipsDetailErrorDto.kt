/*
 * Gson model of an error's code and message, both nullable.
 */
package tips.dto

import com.google.gson.annotations.SerializedName

data class TipsDetailErrorDto(
    @SerializedName("code") val code: String?,
    @SerializedName("message") val message: String?
)
