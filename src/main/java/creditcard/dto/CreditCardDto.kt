/*
 * Carries one saved payment card as Gson reads it from JSON, with each property bound by
 * @SerializedName to its key, such as customer_id or the 3DSecureId key, which a Kotlin name
 * cannot start with. Besides the number and the expiry month and year, it holds tokens, an
 * optional label and the 3-D Secure and verification flags.
 */
package creditcard.dto

import com.albevo.core.credit_card.data.entity.CreditCardLabel
import com.google.gson.annotations.SerializedName

data class CreditCardDto(
    @SerializedName("id") val id: Int,
    @SerializedName("customer_id") val customerId: Int,
    @SerializedName("number") val number: String,
    @SerializedName("month") val month: String,
    @SerializedName("year") val year: String,
    @SerializedName("type") val type: Int,
    @SerializedName("created_at") val createdAt: String,
    @SerializedName("updated_at") val updatedAt: String,
    @SerializedName("token") val token: String,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("label") val label: CreditCardLabel?,
    @SerializedName("authenticationToken") val authenticationToken: String?,
    @SerializedName("veResEnrolled") val veResEnrolled: String?,
    @SerializedName("3DSecureId") val secureId: String?,
    @SerializedName("securityCode") val securityCode: String?,
    @SerializedName("expiry_token") val expiryToken: String?,
    @SerializedName("is_3DS") val is3DS: Boolean,
    @SerializedName("is_need_verification") val isNeedVerification: Boolean
)
