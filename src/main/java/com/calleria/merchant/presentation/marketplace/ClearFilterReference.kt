/*
 * Adapts a bound MarketplaceViewModelV2 into a one-argument callback that passes a
 * MarketplaceFastButton to the view model's fast-button removal handler.
 */
package com.calleria.merchant.presentation.marketplace

import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.MarketplaceFastButton
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ClearFilterReference(receiver: Any?) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceViewModelV2::class.java,
    "onClearFilter",
    "onClearFilter(Lcom/obnerel/albevo/core/marketplace/domain/entity/fastButton/MarketplaceFastButton;)V",
    0
), Function1<MarketplaceFastButton, Any?> {
    /**
     * Whatever the handler returns is dropped, and invoke yields Unit.
     */
    override fun invoke(button: MarketplaceFastButton) {
        (receiver as MarketplaceViewModelV2).onFastButtonRemoveClick(button)
    }
}
