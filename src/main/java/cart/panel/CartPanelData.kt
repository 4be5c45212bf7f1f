/*
 * Pairs the cart buttons with the index of the selected button.
 */
package cart.panel

import com.obnerel.albevo.core.cart.domain.entity.CartType

data class CartPanelData(
    val cartButtons: List<CartButtonInfo>,
    val selectedPosition: Int,
) {
    companion object {
        val empty: CartPanelData = CartPanelData(
            cartButtons = emptyList(),
            selectedPosition = -1,
        )
    }

    /**
     * Gives null when the index is out of range, such as the -1 used by empty.
     */
    val selectedCartType get() = cartButtons.getOrNull(index = selectedPosition)?.cartType
}
