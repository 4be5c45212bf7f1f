/*
 * Pairs a car's integer id with its details data.
 */
package app.car.details

data class CarDetails(val id: Int, val data: CarDetailsData)
