/*
 * Payment response whose 3-D Secure data is null when the JSON has no such key.
 */
package app.payment.model

import com.google.gson.annotations.SerializedName

data class PayResponseDto(
    @SerializedName("three_ds_verification")
    val threeDSecure: ThreeDSecureDto?
)
