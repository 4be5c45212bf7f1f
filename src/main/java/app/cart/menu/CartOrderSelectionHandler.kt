/*
 * Toggle handler for a cart item. Every call reports progress 1f. Only a checked state runs the
 * add-on callback and then notifies the order delegate; unchecking does nothing more.
 */
package app.cart.menu

import com.calleria.cart.presentation.cart.adapter.CartOrderDelegate

class CartOrderSelectionHandler(
    private val progressCallback: (Float) -> Unit,
    private val config: MenuItemConfig,
    private val orderDelegate: CartOrderDelegate
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        handleToggle(isChecked)
    }

    fun handleToggle(isChecked: Boolean) {
        progressCallback(1f)

        if (isChecked) {
            config.onAddOn?.invoke(config.data)
            orderDelegate.onItemChanged.invoke(config.data)
        }
    }
}
