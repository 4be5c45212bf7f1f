/*
 * Adapter item that shows one MerchantItem as a trending-list row. On render it binds the row view
 * and passes the work to bindMerchantItemCard, adapting the three-argument click callback by
 * capturing sourceTag and the rendered position.
 */
package com.calleria.merchant.presentation.category.adapter

import android.view.View
import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.store.UserStore
import com.calleria.ui.base.adapter.BaseAdapterItem
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import merchantbinding.TrendingItemBinding
import resources.ViewTypes

class TrendingItemV1(
    val merchant: MerchantItem,
    private val deliveryType: DeliveryType = DeliveryType.DELIVERY,
    private val onMerchantClicked: Function3<MerchantItem, String?, Int, Unit>,
    private val sourceTag: String?,
    private val onFavouriteClicked: (MerchantItem) -> Unit,
    private val userStore: UserStore,
    private val highlighted: Boolean = false,
) : BaseAdapterItem(ViewTypes.TRENDING_ITEM) {

    /**
     * The wrapped merchant itself serves as this item's model identifier.
     */
    override fun getModelIdentifier(): MerchantItem = merchant

    override fun renderView(
        view: View,
        position: Int,
        payloads: List<Any>?
    ) {
        // The position is captured at render time, so a click reports the row position from the
        // last render.
        TrendingItemBinding.bind(view).bindMerchantItemCard(
            merchant,
            deliveryType,
            { onMerchantClicked(merchant, sourceTag, position) },
            onFavouriteClicked,
            userStore,
            highlighted,
        )
    }
}
