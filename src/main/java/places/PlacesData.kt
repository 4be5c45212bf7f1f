/*
 * Holds a list of predictions and a status string, either of which may be null.
 */
package places

data class PlacesData(val predictions: List<PlaceData>?,
                      val status: String?)
