/*
 * Describes one cart option. Only discountRate can be reassigned after construction.
 */
package app.payment

class CartOption (
    val quantity: Int,
    val label: String?,
    val description: String?,
    val isEnabled: Boolean,
    val maxQuantity: Int?,
    var discountRate: Double? = null,
    val unitPrice: Double? = null,
)
