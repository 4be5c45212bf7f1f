/*
 * Gson-mapped pair of a nullable shown flag and type string, printed under the label
 * IsAlwaysAvailableDto.
 */
package app.catalog.dto

import com.google.gson.annotations.SerializedName

data class AlwaysAvailableDto (
  @SerializedName("shown") val isShown: Boolean?,
  @SerializedName("type") val type: String?
) {
  override fun toString(): String {
    return "IsAlwaysAvailableDto(isShown=$isShown, type=$type)"
  }
}
