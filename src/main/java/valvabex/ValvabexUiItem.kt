/*
 * Available cart item model; adjustedStock is kept apart from the stock inside itemData.
 */
package valvabex

import app.cart4.ValvabexItemInfo

data class ValvabexUiItem(
    val itemData: ValvabexItemInfo,
    val isEditable: Boolean,
    val adjustedStock: Int
) : BaseValvabexUiItem<ValvabexItemInfo>()
