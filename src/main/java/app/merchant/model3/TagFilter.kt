/*
 * Gson model of one merchant tag filter with a nullable id and name.
 */
package app.merchant.model3

import com.google.gson.annotations.SerializedName

class TagFilter(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?
)
