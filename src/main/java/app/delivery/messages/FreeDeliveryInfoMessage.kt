/*
 * Wraps one text string as an AddressInfo value with data-class equality.
 */
package app.delivery.messages

data class FreeDeliveryInfoMessage(val text: String) : AddressInfo
