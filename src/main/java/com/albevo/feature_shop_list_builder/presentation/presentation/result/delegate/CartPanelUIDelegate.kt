/*
 * Contract for wiring a cart panel into a fragment; onPriceChanged defaults to a no-op, while
 * callers must supply onCountChanged, which receives the cart count.
 */
package com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate

import androidx.fragment.app.Fragment
import com.obnerel.albevo.cart_panel.ui.CartPanel

interface CartPanelUIDelegate {
    fun setUp(
        fragment: Fragment,
        cartPanelView: CartPanelView,
        cartPanel: CartPanel,
        onPriceChanged: (subTotal: Double?) -> Unit = {},
        onCountChanged: (cartCount: Int) -> Unit
    )
}
