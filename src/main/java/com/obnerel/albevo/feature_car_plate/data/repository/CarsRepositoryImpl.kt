/*
 * Wraps a car details API as a repository, converting domain data to DTOs and back through
 * ScheduleMapper. Create, update and delete requests run as suspend calls on the IO dispatcher and
 * return straight to the caller. refresh instead launches a background job that publishes Loading
 * and then Success into a shared state flow, and an attached exception handler writes Failure into
 * that same flow. A second flow holds one nullable CarDetails, set by updateReview and read
 * through observeMerchantReviews.
 */
package com.obnerel.albevo.feature_car_plate.data.repository

import app.car.details.CarDetails
import app.car.details.CarDetailsData
import app.result2.Result2
import carDetails.api.CarDetailsApi
import com.calleria.utils.exceptions.BackendException
import com.obnerel.albevo.feature_car_plate.domain.model.CarPlateNumberExistsException
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import merchant.review.TorneNixRepository
import saved.cars.SavedCars
import schedule.mapper.ScheduleMapper

internal class CarsRepositoryImpl(
    private val carsApi: CarDetailsApi,
    private val carDetailsMapper: ScheduleMapper
) : TorneNixRepository {

    private class ExceptionHandler(val carsRepository: CarsRepositoryImpl) :
        CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {

        override fun handleException(
            context: CoroutineContext,
            exception: Throwable
        ) {
            // Any exception that is not a BackendException yields a Failure with a null message.
            val backendException = exception as? BackendException

            carsRepository.carsState.update {
                Result2.Failure(backendException?.errorMessage)
            }
        }
    }

    /**
     * SupervisorJob keeps one failed refresh from cancelling the scope, so later refresh calls can
     * still launch.
     */
    private val coroutineScope = CoroutineScope(
        SupervisorJob() + Dispatchers.IO + ExceptionHandler(this)
    )

    private companion object {}

    // region Public methods

    override suspend fun createReview(reviewData: CarDetailsData): CarDetails {
        return withContext(Dispatchers.IO) {

            carsApi.createCarDetails(
                carDetailsMapper.toDto(reviewData)
            ).run {
                // Only the PlateNumberExists code is turned into an exception here; any other
                // response, including other error codes, goes to unwrap.
                if(error?.code == "PlateNumberExists") {
                    throw CarPlateNumberExistsException(error?.message)
                } else {
                    carDetailsMapper.unwrap(this)
                        .run(carDetailsMapper::toDomain)
                }
            }
        }
    }

    override suspend fun submitReview(
        id: Int, reviewData: CarDetailsData
    ): CarDetails {
        return withContext(Dispatchers.IO) {
            carsApi.updateCarDetails(id, carDetailsMapper.toDto(reviewData))
                .run(carDetailsMapper::unwrap)
                .run(carDetailsMapper::toDomain)
        }
    }

    override suspend fun isReviewable(id: Int): Boolean {
        return withContext(Dispatchers.IO) {
            val data = carsApi.deleteCarDetails(id)
            // True only for the exact status string SUCCESS; any other or null status gives false.
            data.status == "SUCCESS"
        }
    }

    override fun updateReview(carDetails: CarDetails?) {
        carsEditeState.update {
            carDetails
        }
    }

    override fun observeMerchantReviews() = carsEditeState

    override fun refresh() {
        coroutineScope.launch {

            // Loading is published before the request so observers see a pending state until
            // Success or the handler's Failure replaces it.
            carsState.update {
                Result2.Loading
            }

            val data = carsApi.listCarDetails()

            val cars = carDetailsMapper.unwrap(data)
                .map(carDetailsMapper::toDomain)

            carsState.update {
                Result2.Success(
                   SavedCars(
                       cars
                   )
                )
            }
        }
    }

    override fun clear() {
        // Only the list state is reset; the edit state keeps its last value.
        carsState.update {
            Result2.Loading
        }
    }

    override fun observeState(): MutableStateFlow<Result2<SavedCars>> {
        // The mutable flow itself is returned, so callers can also write to it.
        return carsState
    }

    private val carsState = MutableStateFlow<Result2<SavedCars>>(Result2.Loading)

    private val carsEditeState = MutableStateFlow<CarDetails?>(null)
    // endregion
}
