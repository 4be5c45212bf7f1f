/*
 * Holds a verification HTML body and URL from snake_case JSON keys.
 */
package app.selsania.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each property is public and may be null.
 */
@Serializable
@SerialName("com.example.kotlinmultiplatformsharedmodule.selsaNia.data.entity.ThreeDSVerificationDto")
class ThreeDSVerificationDto(
    @SerialName("verification_html") val verificationHtml: String?,
    @SerialName("verification_url") val verificationUrl: String?
)
