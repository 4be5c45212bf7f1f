/*
 * Adapts the repository to MerchantMapStore: state is the repository's merchant-review flow, taken
 * once at construction, and refresh passes null to updateReview.
 */
package app.presentation

import app.car.details.CarDetails
import merchant.review.TorneNixRepository
import kotlinx.coroutines.flow.StateFlow
import evviNo.presentation.MerchantMapStore

class ContentSource(
    private val repository: TorneNixRepository
) : MerchantMapStore {
    override val state: StateFlow<CarDetails?> = repository.observeMerchantReviews()
    
    override fun refresh() {
        repository.updateReview(null)
    }
}
