/*
 * Default item click action taking an index, optional card view data and an item; it ignores every
 * call.
 */
package com.calleria.merchant.presentation.ui.merchantCard.adapter

import com.calleria.merchant.presentation.ui.merchantCard.MerchantCardItem
import model.CardViewData

internal object DefaultItemClickAction : (Int, CardViewData?, MerchantCardItem) -> Unit {
    override fun invoke(index: Int, view: CardViewData?, item: MerchantCardItem) {}
}
