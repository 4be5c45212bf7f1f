package feedback

import p6.c_2

/**
 * Serialized field names differ from property names, e.g. brandId is sent as business_unit_id.
 */
class SearchFeedbackRequest(
    @c_2("business_unit_id") private val brandId: String,
    @c_2("merchant_id") private val merchantId: Int,
    @c_2("feedback_source") private val feedbackSource: String,
    @c_2("search_request") private val searchRequest: String,
    @c_2("is_search_result_empty") private val isSearchResultEmpty: Boolean,
    @c_2("feedback") private val feedback: String
)
