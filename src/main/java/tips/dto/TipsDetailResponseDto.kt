/*
 * Gson envelope of the tips response: an optional error and message, plus the data section.
 */
package tips.dto

import com.google.gson.annotations.SerializedName

data class TipsDetailResponseDto(
    @SerializedName("error") val error: TipsDetailErrorDto?,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val result: TipsDataDto
)
