/*
 * Place detail pairing a formatted address string with a coordinate.
 */
package places

import com.calleria.utils.model.LatitudeLongitude

data class PlaceDetail(val formatted_address: String,
                       val geometry: LatitudeLongitude)
