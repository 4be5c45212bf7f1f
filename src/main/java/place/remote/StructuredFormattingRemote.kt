/*
 * Copies main and secondary text into StructuredFormatting unchanged, including nulls, so callers
 * must handle either being absent.
 */
package place.remote

import com.google.gson.annotations.SerializedName
import places.StructuredFormatting

data class StructuredFormattingRemote(
    @SerializedName("main_text") val mainText: String?,
    @SerializedName("secondary_text") val secondaryText: String?
) {
    fun toStructuredFormatting(): StructuredFormatting =
        StructuredFormatting(mainText, secondaryText)
}
