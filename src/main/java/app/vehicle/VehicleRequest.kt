/*
 * Carries vehicle fields for Gson, which writes each property under its SerializedName key.
 */
package app.vehicle

import com.google.gson.annotations.SerializedName

/**
 * Only plateNumber is non-nullable, and the properties are private, so only reflection such as
 * Gson's reaches them.
 */
class VehicleRequest(
    @SerializedName("plate_number") private val plateNumber: String,
    @SerializedName("description") private val description: String?,
    @SerializedName("name") private val vehicleName: String?,
    @SerializedName("model") private val model: String?,
    @SerializedName("model_ar") private val modelAr: String?,
    @SerializedName("color") private val color: String?,
    @SerializedName("color_ar") private val colorAr: String?
)
