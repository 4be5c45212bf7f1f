package saved.cars

import app.car.details.CarDetails

/**
 * Models the saved cars
 */
data class SavedCars(
    val cars: List<CarDetails>,
)
