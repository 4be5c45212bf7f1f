package app.search2

import p6.c_2

/**
 * Annotation names set the serialized keys, which differ from the Kotlin property names.
 */
class MenuSearchRequest(@c_2("Term") private val term:String,
                        @c_2("Language") private val language:String,
                        @c_2("Menu_id") private val menuId:Int,
                        @c_2("Latitude") private val latitude:Double,
                        @c_2("Longitude") private val longitude:Double) {
}
