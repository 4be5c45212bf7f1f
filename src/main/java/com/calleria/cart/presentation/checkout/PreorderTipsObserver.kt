/*
 * Passes each preorder tips Resource to the checkout fragment's handlePreorderTips; the wrapped
 * list may itself be null, which the fragment must handle.
 */
package com.calleria.cart.presentation.checkout

import app.cart.PreorderTip
import com.calleria.utils.model.Resource

class PreorderTipsObserver(private val fragment: CheckoutFragment) :
    (Resource<List<PreorderTip>?>) -> Unit {
    override fun invoke(p1: Resource<List<PreorderTip>?>) {
        handlePreorderTips2(p1)
    }

    private fun handlePreorderTips2(state: Resource<List<PreorderTip>?>) {
        fragment.handlePreorderTips(state)
    }
}
