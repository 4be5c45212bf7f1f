/*
 * Cart block listing unavailable items plus an editable flag, with a fixed type.
 */
package cart.blocks

import valvabex.UnavailableValvabexUiItem

data class UnavailableSubCartBlock(
    val isEditable: Boolean,
    val items: List<UnavailableValvabexUiItem>,
) : BaseCartBlock() {

    override val type = "unavailable"
}
