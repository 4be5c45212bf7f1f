/*
 * Wraps the properties array of PropertyEntry items, and is null when that key is absent.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class PropertyList(
        @SerializedName("properties")
        val properties: List<PropertyEntry>?
)
