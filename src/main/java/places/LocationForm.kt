/*
 * Mutable form holding an optional coordinate, which is null until set.
 */
package places

import com.calleria.utils.model.LatitudeLongitude

data class LocationForm(var location: LatitudeLongitude? = null)
