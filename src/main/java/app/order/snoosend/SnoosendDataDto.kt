/*
 * Decodes one order's package, address, payment and detail sections from snake_case JSON keys.
 */
package app.order.snoosend

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * With no defaults, standard Json decoding needs every key present, though each value may be null.
 */
@Suppress("PropertyName")
@Serializable
data class SnoosendDataDto(
    @SerialName("package_info")
    val packageInfo: SnoosendPackageInfo?,
    @SerialName("pickup_address")
    val pickupAddress: SnoosendAddressInfoDto?,
    @SerialName("delivery_address")
    val deliveryAddress: SnoosendAddressInfoDto?,
    @SerialName("payment_details")
    val paymentDetails: PaymentDetailsDto?,
    @SerialName("order_details_info")
    val orderDetailsInfo: OrderDetailsInfo?,
)
