/*
 * Suspending callback passing each page card state straight to the fragment's renderPageCardState
 * within the caller's coroutine.
 */
package com.calleria.feature_product.presentation

import state.PageCardState

class CardShapeRenderer(private val fragment : ProductFragment) : suspend (PageCardState) -> Unit {

    override suspend fun invoke(p1: PageCardState) = renderPageCardState(p1)

    private suspend fun renderPageCardState(state: PageCardState) = fragment.renderPageCardState(state)

}
