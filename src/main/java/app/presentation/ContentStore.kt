/*
 * Thin facade over TorneNixRepository, where each member delegates to a single repository call,
 * exposing its state flow, the current CarDetails and suspend create, check and update operations.
 */
package app.presentation

import app.car.details.CarDetails
import app.car.details.CarDetailsData
import merchant.review.TorneNixRepository
import app.result2.Result2
import kotlinx.coroutines.flow.StateFlow
import saved.cars.SavedCars

class ContentStore(
    private val repository: TorneNixRepository
) {
    val state: StateFlow<Result2<SavedCars>> = repository.observeState()

    /**
     * Reads the flow's value on each access, so the caller gets a snapshot that does not follow
     * later changes.
     */
    val current: CarDetails?
        get() = repository.observeMerchantReviews().value
    
    suspend fun submit(data: CarDetailsData): CarDetails {
        return repository.createReview(data)
    }
    
    suspend fun hasItem(id: Int): Boolean {
        return repository.isReviewable(id)
    }
    
    suspend fun updateItem(id: Int, data: CarDetailsData): CarDetails {
        return repository.submitReview(id, data)
    }
    
    fun reset() {
        repository.refresh()
    }
    
    fun dismiss() {
        repository.clear()
    }
    
    fun setCurrent(car: CarDetails?) {
        repository.updateReview(car)
    }
}
