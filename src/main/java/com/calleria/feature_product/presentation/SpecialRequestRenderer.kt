/*
 * Suspending callback that hands each special request state to the fragment's
 * renderSpecialRequest, so it must be invoked from a coroutine.
 */
package com.calleria.feature_product.presentation

import com.calleria.feature_product.presentation.view.specialRequest.SpecialRequestState

class SpecialRequestRenderer(private val fragment : ProductFragment) : suspend (SpecialRequestState) -> Unit {

    override suspend fun invoke(p1: SpecialRequestState) {
        renderSpecialRequest(p1)
    }

    private suspend fun renderSpecialRequest(state: SpecialRequestState) {
        fragment.renderSpecialRequest(state)
    }
}
