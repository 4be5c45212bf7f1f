/*
 * Wraps a DeliveryFee as an AddressInfo value with data-class equality.
 */
package app.delivery.messages

import delivery.fee.DeliveryFee

data class DeliveryFeeInfoMessage(val deliveryFee: DeliveryFee) : AddressInfo
