/*
 * Function object for a cart item action. On invoke it reports progress 1f, runs the item's
 * optional long-click callback with its data, and then tells the order delegate the item changed.
 */
package app.cart.menu

import com.calleria.cart.presentation.cart.CartOrderItemCounter
import com.calleria.cart.presentation.cart.adapter.CartOrderDelegate

class CartOrderCountHandler(
    private val progressCallback: (Float) -> Unit,
    private val config: MenuItemConfig,
    private val itemCounter: CartOrderItemCounter,
    private val orderDelegate: CartOrderDelegate
) : () -> Unit {

    override fun invoke() {
        handleAction()
    }

    fun handleAction() {
        progressCallback(1f)
        // When onItemLongClick is null this step is skipped, but the delegate below is still
        // notified.
        config.onItemLongClick?.invoke(config.data)
        itemCounter.count
        orderDelegate.onItemChanged.invoke(config.data)
    }
}
