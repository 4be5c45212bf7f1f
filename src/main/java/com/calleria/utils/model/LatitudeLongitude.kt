/*
 * Coordinate pair that Gson reads from latitude and longitude JSON keys and Android can pass as a
 * Parcelable.
 */
package com.calleria.utils.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LatitudeLongitude(
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double,
) : Parcelable
