/*
 * Error type signalling that a car plate number already exists; its message may be null.
 */
package com.obnerel.albevo.feature_car_plate.domain.model

class CarPlateNumberExistsException(override val message: String?): Exception(message) {
}
