/*
 * Mutable order details whose defaults let an empty instance be built with no arguments.
 */
package app.delivery.order

data class DetailsOfOrder(
    var pickupData: OrderAddress = OrderAddress(),
    var deliveryData: OrderAddress = OrderAddress(),
    var itemDescription: String = "",
    var isSurprise: Boolean = false
)
