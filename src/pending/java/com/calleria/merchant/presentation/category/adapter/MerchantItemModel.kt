/*
 * Wraps one MerchantItem as a carousel item that uses the itemMerchant layout. Its key is the
 * merchant itself, and binding passes the view's binding to bindMerchantItem.
 */
package com.calleria.merchant.presentation.category.adapter

import android.view.View
import app.carousel.AdapterItem
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.store.UserStore
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import app.ui.merchant.ProductTileBinding
import res.LayoutIds

class MerchantItemModel(
    private val merchant: MerchantItem,
    private val deliveryType: DeliveryType = DeliveryType.DELIVERY,
    private val onMerchantClicked: Function3<MerchantItem, String?, Int, Unit>,
    private val sourceLabel: String?,
    private val onFavouriteClicked: (MerchantItem) -> Unit,
    private val userStore: UserStore,
    private val highlighted: Boolean = false
) : AdapterItem(LayoutIds.itemMerchant) {

    override fun getKey(): MerchantItem = merchant

    override fun bind(view: View, position: Int, payloads: List<Any>?) {
        val binding = ProductTileBinding.bind(view)
        binding.bindMerchantItem(
            merchant,
            deliveryType,
            { onMerchantClicked(merchant, sourceLabel, position) },
            onFavouriteClicked,
            userStore,
            highlighted
        )
    }
}
