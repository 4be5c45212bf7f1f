/*
 * Wraps one text string as an AddressInfo value, compared by content.
 */
package app.delivery.messages

data class OwnDeliveryInfoMessage(val text: String) : AddressInfo
