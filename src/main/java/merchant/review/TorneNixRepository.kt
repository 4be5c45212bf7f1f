package merchant.review

import app.car.details.CarDetails
import app.car.details.CarDetailsData
import app.result2.Result2
import kotlinx.coroutines.flow.StateFlow
import saved.cars.SavedCars

/**
 * Callers observe the reviews and saved cars as state flows, so they see the latest value on
 * collect; refresh and clear act on that held state.
 */
interface TorneNixRepository {
    fun observeMerchantReviews(): StateFlow<CarDetails?>
    fun refresh()
    suspend fun isReviewable(merchantId: Int): Boolean
    fun observeState(): StateFlow<Result2<SavedCars>>
    fun updateReview(carDetails: CarDetails?)
    fun clear()
    suspend fun createReview(data: CarDetailsData): CarDetails
    suspend fun submitReview(merchantId: Int, review: CarDetailsData): CarDetails
}
