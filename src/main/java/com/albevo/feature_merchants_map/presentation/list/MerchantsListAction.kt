package com.albevo.feature_merchants_map.presentation.list

import com.calleria.core.merchant.entity.Merchant
import com.calleria.feature_product.contract.ProductPageSpec
import com.calleria.ui.ResourceHolder

/**
 * Navigation events of the merchants list, emitted by its view model and screen and handled by the
 * fragment.
 */
sealed interface MerchantsListAction {
    class ShowMessage(val message: ResourceHolder<CharSequence>) : MerchantsListAction

    object NavigateBack : MerchantsListAction

    class OpenMerchant(val merchant: Merchant) : MerchantsListAction

    class OpenProductPage(val productPageSpec: ProductPageSpec) : MerchantsListAction
}
