package coordinates

import com.calleria.utils.model.LatitudeLongitude

/**
 * A position is usable when both parts lie in their ranges (NaN does not) and it is not 0,0, which
 * stands for "no fix" as in the stored location.
 */
fun isValidCoordinates(latLng: LatitudeLongitude): Boolean =
    latLng.latitude in -90.0..90.0 && latLng.longitude in -180.0..180.0 &&
        !(latLng.latitude == 0.0 && latLng.longitude == 0.0)
