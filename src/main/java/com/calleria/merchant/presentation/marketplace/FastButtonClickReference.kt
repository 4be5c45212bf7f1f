/*
 * Wraps a MarketplaceViewModelV2 receiver as a one-argument callback, so each clicked
 * MarketplaceFastButton reaches the view model's handleFastButtonClick.
 */
package com.calleria.merchant.presentation.marketplace

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The name and signature passed here feed the reference's description and equality, and invoke
 * alone decides which method runs.
 */
internal class FastButtonClickReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onFastButtonItemClick",
    "onFastButtonItemClick(Lcom/obnerel/albevo/core/marketplace/domain/entity/fastButton/MarketplaceFastButton;)V",
    0
), Function1<MarketplaceFastButton, Any?> {
    override fun invoke(button: MarketplaceFastButton) {
        (receiver as MarketplaceViewModelV2).handleFastButtonClick(button)
    }
}
