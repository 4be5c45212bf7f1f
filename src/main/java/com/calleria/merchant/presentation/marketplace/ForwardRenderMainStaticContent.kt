/*
 * Wraps a MarketplaceFragment as a callback over CategoryItemState, aliased
 * MainStaticContentState, so each emitted value reaches the fragment's renderSearchState.
 */
package com.calleria.merchant.presentation.marketplace

import marketplace.state.CategoryItemState as MainStaticContentState
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ForwardRenderMainStaticContent(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    MarketplaceFragment::class.java,
    "renderMainStaticContent",
    "renderMainStaticContent(Lcom/calleria/merchant/presentation/marketplace/state/MainStaticContentState;)V",
    0
), Function1<MainStaticContentState, Any?> {

    /**
     * Runs on whatever thread invokes the callback, because it adds no dispatching of its own.
     */
    override fun invoke(p0: MainStaticContentState) {
        (receiver as MarketplaceFragment).renderSearchState(p0)
    }

}
