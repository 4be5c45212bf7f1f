/*
 * Turns a view click listener into a callback that ignores the clicked view and passes on the
 * stored menu data.
 */
package com.albevo.product_card

import android.view.View
import com.calleria.store.cart.MenuData

internal class CardClickAction(
    private val onClick: ((MenuData) -> Unit),
    private val menuData: MenuData
) : (View) -> Unit {

    override fun invoke(view: View) = onClickView(view)

    fun onClickView(view: View) {
        onClick.invoke(menuData)
    }

}
