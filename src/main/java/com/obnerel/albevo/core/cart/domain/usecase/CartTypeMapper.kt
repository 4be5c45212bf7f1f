/*
 * Maps a menu item or an order's vertical selection to CartType.MULTI when that vertical's
 * isValvabexVertical flag is true, and to SINGLE otherwise.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.VerticalSelection
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.entity.CartType

class CartTypeMapper {

    fun getCartTypeForMenu(item: MenuData): CartType =
        if (item.resolveProductVertical().isValvabexVertical) CartType.MULTI else CartType.SINGLE

    fun getCartTypeForOrder(orderMerchantData: VerticalSelection): CartType =
        if (orderMerchantData.merchantVertical.isValvabexVertical) CartType.MULTI else CartType.SINGLE
}
