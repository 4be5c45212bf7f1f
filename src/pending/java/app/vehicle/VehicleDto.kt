package app.vehicle

import p6.c_2

/**
 * Each property maps to the wire key given in its c_2 annotation, so Kotlin names may differ
 * freely from JSON names.
 */
class VehicleDto(
    @c_2("id") val vehicleId: Int,
    @c_2("plate_number") val plateNumber: String?,
    @c_2("description") val description: String?,
    @c_2("name") val vehicleName: String?,
    @c_2("model") val model: String?,
    @c_2("model_ar") val modelAr: String?,
    @c_2("color") val color: String?,
    @c_2("color_ar") val colorAr: String?
)
