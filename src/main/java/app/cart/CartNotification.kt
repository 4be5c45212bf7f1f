/*
 * Display data for a cart notification; empty() returns a hidden, non-dismissable, unhighlighted
 * instance with blank texts.
 */
package app.cart

class CartNotification(
    val visible: Boolean,
    val message: String,
    val to: String,
    val dismissable: Boolean,
    val highlighted: Boolean,
) {
    companion object {
        fun empty() = CartNotification(false, "", "", false, false)
    }
}
