package app.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Each property maps to the wire key given in its SerializedName annotation, so Kotlin names may differ
 * freely from JSON names.
 */
class VehicleDto(
    @SerializedName("id") val vehicleId: Int,
    @SerializedName("plate_number") val plateNumber: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("name") val vehicleName: String?,
    @SerializedName("model") val model: String?,
    @SerializedName("model_ar") val modelAr: String?,
    @SerializedName("color") val color: String?,
    @SerializedName("color_ar") val colorAr: String?
)
