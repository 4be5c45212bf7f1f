package order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A point on the map (merchant, driver, delivery address) as the order screens keep it.
 */
@Parcelize
data class GeoPoint(
    val latitude: Double,
    val longitude: Double,
) : Parcelable
