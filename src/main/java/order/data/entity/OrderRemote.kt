/*
 * Holds an order's id, payment URL and 3-D Secure verification data.
 */
package order.data.entity

import address2.ThreeDSecureDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three fields accept JSON null.
 */
@Serializable
data class OrderRemote(
    val id: Int?,
    @SerialName("payment_url")
    val paymentUrl: String?,
    @SerialName("three_ds_verification")
    val threeDsVerification: ThreeDSecureDto?,
)
