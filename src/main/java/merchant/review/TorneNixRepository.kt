package merchant.review

import app.car.details.CarDetails
import app.car.details.CarDetailsData
import app.result2.Result2
import kotlinx.coroutines.flow.StateFlow
import saved.cars.SavedCars

/**
 * Callers observe merchantReviews and savedCars as state flows, so they see the latest value on
 * collect; refresh and clear act on that held state.
 */
interface TorneNixRepository {
    val merchantReviews: StateFlow<CarDetails>
    fun refresh()
    suspend fun isReviewable(merchantId: Int): Boolean
    val savedCars: StateFlow<Result2<SavedCars>>
    fun saveReview(car: CarDetails?)
    fun clear()
    suspend fun createReview(data: CarDetailsData): CarDetails
    suspend fun submitReview(merchantId: Int, review: CarDetailsData): CarDetails
}
