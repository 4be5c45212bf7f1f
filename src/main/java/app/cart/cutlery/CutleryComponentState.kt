/*
 * Holds the cutlery count (null when unset), visibility, and the allowed maximum.
 */
package app.cart.cutlery

data class CutleryComponentState(
    val cutleryCount: Int?,
    val isVisible: Boolean,
    val maxCutleryCount: Int,
)
