/*
 * Gson-mapped package summary: name, header image URL, item description, and its current status as
 * both text and an integer code.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class PackageInfo(
    @SerializedName("name")
    val name: String?,
    @SerializedName("header_image_url")
    val headerImageUrl: String?,
    @SerializedName("item_description")
    val itemDescription: String?,
    @SerializedName("current_status")
    val currentStatus: String?,
    @SerializedName("status")
    val status: Int?,
)
