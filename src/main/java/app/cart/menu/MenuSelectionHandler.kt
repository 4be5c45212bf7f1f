/*
 * Toggle handler that reports progress 0.4f on every call. Only when checked does it run the
 * optional delete callback with the item's data.
 */
package app.cart.menu

class MenuSelectionHandler(
    private val progressCallback: (Float) -> Unit,
    private val config: MenuItemConfig
) : (Boolean) -> Unit {

    override fun invoke(isChecked: Boolean) {
        handleToggle(isChecked)
    }

    fun handleToggle(isChecked: Boolean) {
        progressCallback(0.4f)

        if (isChecked) {
            config.onDelete?.invoke(config.data)
        }
    }
}
