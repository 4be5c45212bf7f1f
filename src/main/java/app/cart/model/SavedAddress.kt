package app.cart.model

/**
 * A pickup or delivery address of an order as shown on the order screens.
 */
data class SavedAddress(
    val label: String?,
    val address: String?,
    val details: String?
)
