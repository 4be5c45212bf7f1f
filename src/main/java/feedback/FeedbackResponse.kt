/*
 * Gson-mapped reply to a feedback call; either field is null when the key is absent.
 */
package feedback

import com.google.gson.annotations.SerializedName

class FeedbackResponse(
    @SerializedName("message") private val message: String?,
    @SerializedName("success") val success: Boolean?
)
