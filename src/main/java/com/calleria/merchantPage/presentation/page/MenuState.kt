/*
 * Sealed menu states: a menu list, or MenuData delivered as an initial state or an update.
 */
package com.calleria.merchantPage.presentation.page

import com.calleria.core.merchant.entity.Menu
import com.calleria.store.cart.MenuData

sealed class MenuState {
    class MenuListState(val data: List<Menu>): MenuState()
    class MenuDataState(val data: MenuData): MenuState()
    class MenuDataUpdate(val data: MenuData): MenuState()

}
