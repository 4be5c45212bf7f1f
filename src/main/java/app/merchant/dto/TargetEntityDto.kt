/*
 * Gson-mapped target of a home section, holding its type, legacy link id, object id, name and
 * optional string-keyed extras.
 */
package app.merchant.dto

import com.google.gson.annotations.SerializedName

class TargetEntityDto(
    @SerializedName("type") val type: Int,
    @SerializedName("legacy_link_id") val legacyLinkId: Int,
    @SerializedName("object_id") val objectId: String,
    @SerializedName("name") val name: String,
    @SerializedName("additional_info") val additionalInfo: Map<String, String>? = null
)
