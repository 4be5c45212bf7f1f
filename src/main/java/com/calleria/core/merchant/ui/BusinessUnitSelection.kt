/*
 * Models whether a business unit has been chosen: either none, or a single one identified by its
 * id string.
 */
package com.calleria.core.merchant.ui

sealed class BusinessUnitSelection {
    object NoBusinessUnit : BusinessUnitSelection()
    class Selected(val businessUnitId: String) : BusinessUnitSelection()
}
