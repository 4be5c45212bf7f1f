package valvabex

import app.cart4.ValvabexItemInfo

/**
 * Same data type as ValvabexUiItem, but a separate class so unavailable items can be told apart.
 */
data class UnavailableValvabexUiItem(
    val itemData: ValvabexItemInfo,
    val isEditable: Boolean
) : BaseValvabexUiItem<ValvabexItemInfo>()
