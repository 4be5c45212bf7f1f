/*
 * Branch name shown for a sub-cart, plus whether it responds to clicks.
 */
package valvabex

data class SubCartBranchUiData(
    val name: String,
    val isClickable: Boolean
)
