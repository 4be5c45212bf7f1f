package missingproduct

import com.albevo.missing_product_feedback.data.MissingProductRepository
import com.albevo.missing_product_feedback.data.MissingProductResult
import com.albevo.missing_product_feedback.ui.FeedbackSource
import feedback.SearchFeedbackRequest

/** A product the customer could not find, as the feedback sheet sends it. */
class MissedItemRequest(
    val businessUnitId: String,
    val merchantId: Int,
    val feedbackSource: FeedbackSource,
    val searchRequest: String,
    val isSearchResultEmpty: Boolean,
    val feedback: String,
)

/** Sends the missing-product feedback through the repository (the source goes as its label). */
class MissedItemUseCase(private val repository: MissingProductRepository) {
    suspend fun addMissingProduct(request: MissedItemRequest): MissingProductResult =
        repository.addMissingProduct(
            SearchFeedbackRequest(request.businessUnitId, request.merchantId, request.feedbackSource.toString(),
                request.searchRequest, request.isSearchResultEmpty, request.feedback)
        )
}
