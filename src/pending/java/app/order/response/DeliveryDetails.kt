package app.order.response

import p6.c_2

/**
 * Reuses OrderResponse.PaymentDetails, so changes to that type alter this payload too.
 */
class DeliveryDetails(
    @c_2("package_info")
    val packageInfo: PackageInfo?,
    @c_2("pickup_address")
    val pickupAddress: AddressDto?,
    @c_2("delivery_address")
    val deliveryAddress: AddressDto?,
    @c_2("payment_details")
    val paymentDetails: OrderResponse.PaymentDetails?,
    @c_2("order_details_info")
    val orderDetailsInfo: PropertyList?,
)
