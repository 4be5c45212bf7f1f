/*
 * 3-D Secure verification data from a payment response: verification HTML and a verification URL,
 * each nullable.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class ThreeDSecureDto(
    @SerializedName("verification_html")
    val verificationHTML: String?,
    @SerializedName("verification_url")
    val verificationURL: String?
)
