/*
 * The result of creating an order, with an optional payment URL and verification page.
 */
package ordering

data class DeliveryOrderData(
    val id: Int,
    val paymentUrl: String?,
    val trackingHash: String,
    val threeDsVerification: PageContent?
)
