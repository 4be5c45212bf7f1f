/*
 * Base for menu adapter items: keys each item by its MenuData and exposes lambdas that an owner
 * sets to handle clicks, allow add or minus, and supply the current count.
 */
package com.calleria.merchantPage.presentation.global.items

import android.view.View
import app.carousel.AdapterItem
import com.calleria.store.cart.MenuData

abstract class MenuItemBase(
    private val menuData: MenuData,
    layoutResId: Int
) : AdapterItem(layoutResId) {

    var onItemClick: ((MenuData) -> Unit)? = null
    var addAllowed: ((MenuData) -> Boolean)? = null
    var minusAllowed: ((MenuData) -> Boolean)? = null
    var initialCountProvider: ((MenuData) -> Int)? = null
    var position: Int = 0

    override fun getKey() = menuData

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        this.position = position
    }
}
