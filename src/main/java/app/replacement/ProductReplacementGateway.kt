/*
 * Declares the suspending operations for replacing order products: searching candidates by term,
 * finding similar products, listing stock-out items per branch, applying replacements and reading
 * an order's replaced items.
 */
package app.replacement

import app.order.replacement.ChangedOrderItem
import app.order.replacement.OrderItemReplacements
import app.order.replacement.ProductBranchOption
import app.order.replacement.ProductBranchTerm
import app.order.replacement.ReplacedOrderItems
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

interface ProductReplacementGateway {
    suspend fun getSearchReplacement(term: ProductBranchTerm): List<ProductData>
    /**
     * Reports the outcome as a plain Boolean rather than a result object.
     */
    suspend fun applyReplacement(replacements: OrderItemReplacements): Boolean
    suspend fun getStockOutItems(branchId: Int): List<ChangedOrderItem>
    suspend fun getSimilarProduct(option: ProductBranchOption): List<ProductData>
    suspend fun getReplacedOrderItems(orderId: Int): ReplacedOrderItems
}
