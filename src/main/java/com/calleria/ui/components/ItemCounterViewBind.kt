package com.calleria.ui.components

import com.calleria.store.cart.MenuData

/**
 * Binds a counter to one item through setData: the first add, add and delete taps, and onBind as
 * the count initialiser (it returns the count in the cart).
 */
fun MenuItemCounterView.bind(
    quantityPerOneItem: MenuData,
    onAddClick: (MenuData) -> Unit,
    onAddClickWithAnimation: (MenuData, Int) -> Boolean,
    onDeleteClick: (MenuData, Int) -> Boolean,
    onBind: (MenuData) -> Int,
) = setData(
    menuData = quantityPerOneItem,
    itemClickedListener = onAddClick,
    addClickedListener = onAddClickWithAnimation,
    minusBtnClickListener = onDeleteClick,
    countInit = onBind
)
