/*
 * Plain holder for what an order header shows: package details and image, status and its history,
 * pickup and delivery addresses, payment lines, paid total and payment method.
 */
package order.ui.item

import com.albevo.order.domain.entity.OrderInformation

class OrderHeaderData(
    val packageName: String,
    val headerImageUrl: String,
    val packageDescription: String,
    val orderStatus: OrderInformation.Status,
    val pickupAddress: OrderInformation.OrderAddress,
    val deliveryAddress: OrderInformation.OrderAddress,
    val paymentItems: List<OrderInformation.Payment>,
    val paidTotal: String,
    val paymentMethod: OrderInformation.OrderPaymentMethod,
    val orderStatusDetails: List<OrderInformation.StatusDetails>
)
