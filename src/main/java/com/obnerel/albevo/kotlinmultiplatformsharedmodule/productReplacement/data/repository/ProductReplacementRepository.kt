/*
 * Wraps the product replacement API. Each method builds a request from its argument and calls the
 * API on Dispatchers.IO. Four of the methods read the string status of the response envelope. On
 * "SUCCESS" they convert the payload with one of the injected mappers. On "ERROR" they throw
 * BackendException, and on any other status they throw MappingException. applyReplacement instead
 * judges success by the HTTP status code alone. The class holds no mutable state, so its calls can
 * run in any order.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.productReplacement.data.network.ProductReplacementApi
import app.order.replacement.OrderItemReplacements
import app.order.replacement.ProductBranchOption
import app.order.replacement.ProductBranchTerm
import app.order.replacement.ReplacedOrderItems
import app.order.replacement.ChangedOrderItem
import app.replacement.model.ApplyReplacementRequest
import app.replacement.model.GetSearchReplacementRequest
import app.replacement.model.GetSimilarProductsRequest
import app.replacement.model.ReplacementBody
import app.stockout.OrderItemMapper
import app.stockout.StockOutMapper
import mapper3.ProductMapper
import io.ktor.http.HttpStatusCode
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductReplacementRepository(
    private val api: ProductReplacementApi,
    private val productDataMapper: ProductMapper,
    private val replacedOrderItemsMapper: StockOutMapper,
    private val changedOrderItemsMapper: OrderItemMapper

) {
    /**
     * Returns true only when the HTTP status is exactly 200 OK. Any other code, including other
     * 2xx codes such as 204, yields false rather than an exception. Exceptions thrown by the API
     * call itself still propagate.
     */
    suspend fun applyReplacement(orderItemReplacements: OrderItemReplacements) : Boolean {
        return withContext(Dispatchers.IO) {
            // Builds one ReplacementBody per entry in replacements, so an empty list sends an
            // empty replacements array.
            val body = ApplyReplacementRequest(
                orderItemReplacements.orderItemId,
                replacements = orderItemReplacements.replacements.map {
                    ReplacementBody(
                        orderLineItemId = it.quantity,
                        selectedProductId = it.label,
                        selectedOption = it.selectedOption.option
                    )
                }
            )
            api.applyReplacement(
               body
            ).status == HttpStatusCode.OK
        }
    }

    /**
     * A SUCCESS response with null data is treated as malformed. The whole response goes into the
     * MappingException as text, and the second argument names the field that failed, here "data".
     */
    suspend fun getReplacedOrderItems(orderId: Int): ReplacedOrderItems {
        return withContext(Dispatchers.IO) {
            val orderResponse = api.getReplacedOrderItems(
                orderId = orderId
            )
            // The status match is exact and case-sensitive, so for example "success" or "OK" falls
            // into the else branch and throws MappingException naming "status".
            when (orderResponse.status) {
                "SUCCESS" -> replacedOrderItemsMapper.mapStockOut(
                    orderResponse.data ?: throw MappingException(
                        "$orderResponse",
                        "data"
                    )
                )

                "ERROR" -> throw BackendException(
                    orderResponse.message,
                    orderResponse.error?.code
                )

                else -> throw MappingException("$orderResponse", "status")
            }
        }

    }

    /**
     * The term, product and branch from ProductBranchTerm are passed through unchanged in the
     * search request.
     */
    suspend fun getSearchReplacement(productBranchTerm: ProductBranchTerm): List<ProductData> {
        return withContext(Dispatchers.IO) {
            val body =  GetSearchReplacementRequest(productId = productBranchTerm.productId, branchId = productBranchTerm.branchId, term =productBranchTerm.term )
            val orderResponse = api.getSearchReplacement(
                body
            )
            // A SUCCESS response with an empty list returns an empty list, but null data throws.
            // If mapProduct throws for any element, the whole call fails and no partial list is
            // returned.
            when (orderResponse.status) {
                "SUCCESS" -> (orderResponse.data ?: throw MappingException(
                        "$orderResponse",
                        "data"
                    )).map {
                        productDataMapper.mapProduct(
                            it
                        )
                    }

                "ERROR" -> throw BackendException(
                    orderResponse.message,
                    orderResponse.error?.code
                )

                else -> throw MappingException("$orderResponse", "status")
            }
        }
    }

    /**
     * Follows the same SUCCESS, ERROR and other-status handling as getSearchReplacement, differing
     * only in the request built.
     */
    suspend fun getSimilarProduct(productBranchOption: ProductBranchOption) : List<ProductData> {
        return withContext(Dispatchers.IO) {
            val body = GetSimilarProductsRequest(productId = productBranchOption.productId, branchId = productBranchOption.branchId, hasInventory = productBranchOption.selected, suggestedProductId = productBranchOption.note)
            val orderResponse = api.getSimilarProduct(
                body
            )
            when (orderResponse.status) {
                "SUCCESS" -> (orderResponse.data ?: throw MappingException(
                    "$orderResponse",
                    "data"
                )).map {
                    productDataMapper.mapProduct(
                        it
                    )
                }

                "ERROR" -> throw BackendException(
                    orderResponse.message,
                    orderResponse.error?.code
                )

                else -> throw MappingException("$orderResponse", "status")
            }
        }
    }

    /**
     * Maps each returned item with OrderItemMapper rather than StockOutMapper, which
     * getReplacedOrderItems uses for its payload.
     */
    suspend fun getStockOutItems(orderId: Int) : List<ChangedOrderItem> {
       return withContext(Dispatchers.IO) {
           val response = api.getStockOutItems(orderId)
           // A null data field under SUCCESS throws MappingException naming "data", while an empty
           // list maps to an empty result.
           when (response.status) {
               "SUCCESS" -> (response.data ?: throw MappingException("$response", "data"))
                   .map {  changedOrderItemsMapper.mapOrderItem(it) }
               "ERROR" -> throw BackendException(response.message, response.error?.code)
               else -> throw MappingException("$response", "status")
           }
        }
    }

}
