/*
 * Gson request body carrying feedback about a search and whether it found anything; each property
 * is written under the snake_case key in its annotation.
 */
package feedback

import com.google.gson.annotations.SerializedName

class SearchFeedbackRequest(
    @SerializedName("business_unit_id") private val brandId: String,
    @SerializedName("merchant_id") private val merchantId: Int,
    @SerializedName("feedback_source") private val feedbackSource: String,
    @SerializedName("search_request") private val searchRequest: String,
    @SerializedName("is_search_result_empty") private val isSearchResultEmpty: Boolean,
    @SerializedName("feedback") private val feedback: String
)
