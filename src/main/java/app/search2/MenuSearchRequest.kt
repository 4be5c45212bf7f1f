/*
 * Holds a menu search's term, language, menu id and coordinates as private fields with no
 * accessors, which Gson serializes under the capitalized keys.
 */
package app.search2

import com.google.gson.annotations.SerializedName

class MenuSearchRequest(@SerializedName("Term") private val term:String,
                        @SerializedName("Language") private val language:String,
                        @SerializedName("Menu_id") private val menuId:Int,
                        @SerializedName("Latitude") private val latitude:Double,
                        @SerializedName("Longitude") private val longitude:Double) {
}
