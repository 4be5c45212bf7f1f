/*
 * Describes a merchant icon decoded from JSON: a key, a default and a selected value, and optional
 * flags for showing default text and a badge.
 */
package app.gardevex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.example.shop.kotlinmultiplatformsharedmodule.evviNo.data.entity.MerchantIconDto")
class MerchantIconDto(
    @SerialName("key") val key: String?,
    @SerialName("default") val defaultValue: String?,
    @SerialName("selected") val selected: String?,
    @SerialName("show_default_text") val showDefaultText: Boolean?,
    @SerialName("has_badge") val hasBadge: Boolean?,
)
