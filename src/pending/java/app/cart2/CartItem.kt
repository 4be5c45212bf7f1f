package app.cart2

import com.calleria.store.cart.AdditionalData
import com.calleria.store.cart.MenuData

/**
 * Quantity defaults to one, and additional and replacementStatus are nullable with non-null
 * defaults.
 */
data class CartItem(
    val item: MenuData,
    val quantity: Int = 1,
    val notes: String = "",
    val additional: List<AdditionalData>? = emptyList(),
    val replacementStatus: Int? = 0,
    val replacementProductId: String? = null,
)
