/*
 * Delivery-detail item holding raw pickup and delivery times, plus optional formatted forms.
 */
package delivery.detail

data class DeliveryTimeDetailItem(
    val pickupTime: String,
    val deliveryTime: String,
    val formatedPickupTime: String?,
    val formatedDeliveryTime: String?,
) : DeliveryItemBase()
