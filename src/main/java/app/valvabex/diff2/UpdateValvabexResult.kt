/*
 * Holds the edited cart together with the item changes that produced it.
 */
package app.valvabex.diff2

import app.cart4.ValvabexProductItemChanges
import app.cart4.ValvabexShortInfo

data class UpdateValvabexResult(
    val data: ValvabexShortInfo,
    val changes: List<ValvabexProductItemChanges>
)
