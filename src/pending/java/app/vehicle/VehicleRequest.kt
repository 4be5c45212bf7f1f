package app.vehicle

import p6.c_2

/**
 * Only the plate number is required here; the rest may be null, and all fields stay private, so
 * they are only read through serialization.
 */
class VehicleRequest(
    @c_2("plate_number") private val plateNumber: String,
    @c_2("description") private val description: String?,
    @c_2("name") private val vehicleName: String?,
    @c_2("model") private val model: String?,
    @c_2("model_ar") private val modelAr: String?,
    @c_2("color") private val color: String?,
    @c_2("color_ar") private val colorAr: String?
)
