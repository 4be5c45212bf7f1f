/*
 * Cart block for one switchable delivery plan with checked and editable flags, fixed type.
 */
package cart.blocks

import app.delivery2.DeliveryPlan

data class DeliveryOptionsSwitcherBlock(
    val isEditable: Boolean,
    val switcherOption: DeliveryPlan,
    val isChecked: Boolean,
) : BaseCartBlock() {

    override val type = "delivery_options_switcher"
}
