/*
 * Cart block holding delivery options, a selected index and an editable flag, with a fixed type.
 */
package cart.blocks

import app.delivery2.DeliveryOption

data class DeliveryOptionsListBlock(
    val isEditable: Boolean,
    val items: List<DeliveryOption>,
    val selectedIndex: Int
) : BaseCartBlock() {

    override val type = "delivery_options_list"
}
