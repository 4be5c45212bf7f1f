/*
 * Implements the replacement gateway by forwarding every call, with its argument unchanged, to the
 * injected repository, adding no caching, mapping or error handling of its own.
 */
package app.replacement

import app.order.replacement.OrderItemReplacements
import app.order.replacement.ProductBranchOption
import app.order.replacement.ProductBranchTerm
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.repository.ProductReplacementRepository

class ProductReplacementGatewayImpl(
    private val repository: ProductReplacementRepository
) : ProductReplacementGateway {
    /**
     * Expression bodies infer each return type from the repository, so repository signatures must
     * stay compatible with the interface or these overrides stop compiling.
     */
    override suspend fun getSearchReplacement(term: ProductBranchTerm) =
        repository.getSearchReplacement(term)

    override suspend fun applyReplacement(replacements: OrderItemReplacements) =
        repository.applyReplacement(replacements)

    override suspend fun getStockOutItems(branchId: Int) =
        repository.getStockOutItems(branchId)

    override suspend fun getSimilarProduct(option: ProductBranchOption) =
        repository.getSimilarProduct(option)

    override suspend fun getReplacedOrderItems(orderId: Int) =
        repository.getReplacedOrderItems(orderId)
}
