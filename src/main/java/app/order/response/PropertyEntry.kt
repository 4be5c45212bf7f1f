/*
 * One name/value/type triple, mapped by Gson from a properties array.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class PropertyEntry(
        @SerializedName("name")
        val name: String?,
        @SerializedName("value")
        val value: String?,
        @SerializedName("type")
        val type: String?
)
