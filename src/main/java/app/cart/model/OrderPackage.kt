/*
 * Holds everything about one order package in one object: header text and image, current status
 * with its detail entries, both addresses, payment lines, the paid total and the payment method.
 */
package app.cart.model

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Payment
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.Status
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.orderInformation.StatusDetails

/**
 * A plain class, not a data class, so instances compare by identity and have no generated copy or
 * toString; paidTotal is a string.
 */
class OrderPackage(
    val packageName: String,
    val headerImageUrl: String,
    val packageDescription: String,
    val orderStatus: Status,
    val pickupAddress: SavedAddress,
    val deliveryAddress: SavedAddress,
    val paymentItems: List<Payment>,
    val paidTotal: String,
    val paymentMethod: PaymentMethod,
    val orderStatusDetails: List<StatusDetails>,
)
