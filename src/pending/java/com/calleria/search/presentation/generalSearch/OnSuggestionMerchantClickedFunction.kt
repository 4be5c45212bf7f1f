/*
 * Bound two-argument reference to GeneralSearchViewModel.onSuggestionMerchantClicked. A merchant
 * suggestion tap can be passed around as a callback taking the merchant id and a ProductViewType.
 */
package com.calleria.search.presentation.generalSearch

import com.calleria.core.merchant.entity.ProductViewType
import kotlin.Unit
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OnSuggestionMerchantClickedFunction (viewModel : GeneralSearchViewModel) : FunctionReferenceImpl(
    2,
    viewModel,
    GeneralSearchViewModel::class.java,
    "onSuggestionMerchantClicked",
    "onSuggestionMerchantClicked(ILcom/calleria/core/merchant/entity/ProductViewType;)V",
    0
),
    Function2<Int, ProductViewType, Unit> {
    /**
     * The arguments go to the view model in the same order, id first and then type; the view model
     * is the receiver set in the constructor.
     */
    override fun invoke(merchantId: Int,type: ProductViewType) {
        (receiver as GeneralSearchViewModel).onSuggestionMerchantClicked(merchantId,type)
    }
}
