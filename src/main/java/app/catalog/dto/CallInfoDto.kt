/*
 * Holds a nullable phone, a call-enable flag and two title strings, read from JSON keys via Gson.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

class CallInfoDto (

  @SerializedName("phone") val phone : String?,
  @SerializedName("enable_call") val enableCall : Boolean?,
  @SerializedName("title") val title : String?,
  @SerializedName("sub_title") val subTitle : String?
)
