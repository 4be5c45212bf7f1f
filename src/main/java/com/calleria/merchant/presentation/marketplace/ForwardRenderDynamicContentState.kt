/*
 * Adapts a MarketplaceFragment into a one-argument function that forwards each ContentEffect,
 * imported here as DynamicContentState, to the fragment's renderer.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.ContentEffect as DynamicContentState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ForwardRenderDynamicContentState(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "renderDynamicContentState",
    "renderDynamicContentState(Lcom/calleria/merchant/presentation/marketplace/state/DynamicContentState;)V",
    0
), Function1<DynamicContentState, Any?> {

    /**
     * The Unit result fills Function1's Any? return type.
     */
    override fun invoke(p0: DynamicContentState) {
        (receiver as MarketplaceFragment).renderDynamicContentState(p0)
    }

}
