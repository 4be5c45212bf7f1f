/*
 * Forwards a tap on an order-again merchant item, together with its adapter position, to the
 * fragment's onClickOrderAgainItem.
 */
package com.calleria.forefront.homepage.presentation

import com.calleria.core.merchant.entity.MerchantItem

public class OrderAgainItemClick(private val fragment: HomepageFragmentV1) :
    Function2<MerchantItem, Int, Unit> {
    public override fun invoke(merchantItem: MerchantItem, position: Int) {
        fragment.onClickOrderAgainItem(merchantItem, position)
    }
}
