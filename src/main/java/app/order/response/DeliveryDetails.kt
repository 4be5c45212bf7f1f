/*
 * Gson-mapped delivery order that groups package info, pickup and delivery addresses, an
 * OrderResponse.PaymentDetails block and a property list.
 */
package app.order.response

import com.google.gson.annotations.SerializedName

class DeliveryDetails(
    @SerializedName("package_info")
    val packageInfo: PackageInfo?,
    @SerializedName("pickup_address")
    val pickupAddress: AddressDto?,
    @SerializedName("delivery_address")
    val deliveryAddress: AddressDto?,
    @SerializedName("payment_details")
    val paymentDetails: OrderResponse.PaymentDetails?,
    @SerializedName("order_details_info")
    val orderDetailsInfo: PropertyList?,
)
