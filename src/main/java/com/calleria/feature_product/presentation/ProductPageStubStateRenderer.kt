/*
 * Forwards each product page stub state to the fragment's renderer; the state type is
 * RadiusPosition imported under the ProductPageStubState alias.
 */
package com.calleria.feature_product.presentation

import app.shape.RadiusPosition as ProductPageStubState

class ProductPageStubStateRenderer(private val fragment : ProductFragment): (ProductPageStubState)-> Unit {

    override fun invoke(p1: ProductPageStubState) {
        return renderProductPageStubState(p1)
    }
    private fun renderProductPageStubState(it: ProductPageStubState) {
        fragment.renderProductPageStubState(it)
    }
}
