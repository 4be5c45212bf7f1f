/*
 * Gson-mapped body holding a single integer, serialized under the JSON key "id".
 */
package app.identity

import com.google.gson.annotations.SerializedName

data class IdBody(@SerializedName("id") val id: Int)
