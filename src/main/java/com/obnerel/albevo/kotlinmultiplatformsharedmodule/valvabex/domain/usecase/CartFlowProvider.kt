/*
 * Exposes the product source's observeChanges() stream, wrapped by toFlowWrapper(), as the
 * FlowProvider flow, built once at construction.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase

import app.product.source.ProductSource
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.toFlowWrapper

class CartFlowProvider(valvabexRepository: ProductSource) : FlowProvider {
    override val flow = valvabexRepository.observeChanges().toFlowWrapper()
}
