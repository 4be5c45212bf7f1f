/*
 * Holds one range entry read by Gson, where each JSON key maps to a nullable String, so absent
 * keys arrive as null.
 */
package api.ranges.model

import com.google.gson.annotations.SerializedName

class RangeItem(
    @SerializedName("state") val state: String?,
    @SerializedName("begin") val begin: String?,
    @SerializedName("end") val end: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("subtitle") val subtitle: String?,
    @SerializedName("next_range_text") val nextRangeText: String?
)
