/*
 * Holds a polygon as nested coordinate lists and a nullable type string.
 */
package fenterix.model

import com.calleria.utils.model.LatitudeLongitude

data class Polygon(
    val coordinates : List<List<LatitudeLongitude>>? ,
    val type : String?
)
