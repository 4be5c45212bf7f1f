/*
 * Fetches products and recommendations from ProductApi on Dispatchers.IO and turns the network
 * responses into domain models through ProductMapper. Each method follows the same route: call the
 * API, map the result, and send any exception through a catch block. That block reports
 * MappingException to the ErrorReporter and then rethrows it. Every other exception is rethrown
 * unchanged, except in the V3 path, which converts the backend error code "UnavailableItem" into
 * ProductUnavailableException.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.ErrorReporter
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.data.network.ProductApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.exceptions.ProductUnavailableException
import app.product.ProductDetails
import app.product.ProductRecommendations
import app.product.entity.ProductDetailsRequest
import app.product.entity.ProductRecommendationsRequest
import mapper3.ProductMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProductRepositoryImpl constructor(
    private val productApi: ProductApi,
    private val productMapper: ProductMapper,
    private val nonFatalErrorLogger: ErrorReporter,
) : ProductRepository {

    override suspend fun getProductDetailsV3(id: String): ProductDetails {
        return withContext(Dispatchers.IO) {
            try {
                val response = productApi.getProductDetailsV3(
                    productId = id,
                )
                // A "SUCCESS" status maps the data, and "ERROR" becomes a BackendException
                // carrying the response's message and error code. Any other status, including a
                // null one, is a MappingException on the "status" field.
                when (response.status) {
                    "SUCCESS" -> {
                        response.data?.let {
                            // return@withContext ends the block with the mapped product; only a
                            // null data reaches the elvis throw.
                            return@withContext productMapper.mapMerchantProduct(it)
                        } ?: throw MappingException(
                            dtoStringRepresentation = response.toString(),
                            field = "data"
                        )

                    }
                    "ERROR" -> {
                        // This throw lands in the catch below, where its error code decides the
                        // final exception.
                        throw BackendException(
                            message = response.message,
                            errorCode = response.error?.code,
                        )
                    }
                    else -> {
                        throw MappingException(
                            field = "status",
                            dtoStringRepresentation = response.toString()
                        )
                    }
                }
            } catch (e: Exception) {
                // For example, an ERROR response with code "UnavailableItem" surfaces as
                // ProductUnavailableException and is not reported; any other code rethrows the
                // BackendException as it is.
                if (e is BackendException && e.errorCode == "UnavailableItem") {
                    throw ProductUnavailableException()
                } else {
                    if (e is MappingException) {
                        // Mapping failures are reported but still rethrown, so callers always see
                        // the failure.
                        nonFatalErrorLogger.report(e)
                    }
                    throw e
                }
            }
        }
    }

    override suspend fun getRecommendations(productId: Int): ProductRecommendations {
        return withContext(Dispatchers.IO) {
            try {
                // No status is checked here: the whole response goes to the mapper, so its own
                // MappingException is what gets reported.
                return@withContext productApi.getRecommendations(
                    ProductRecommendationsRequest(
                        productId = productId,
                    )
                ).let(productMapper::mapRecommendations)
            } catch (e: Exception) {
                if (e is MappingException) {
                    nonFatalErrorLogger.report(e)
                }
                throw e
            }
        }

    }

    override suspend fun getProductDetails(id: Int): ProductDetails {
        return withContext(Dispatchers.IO) {
            try {
                val response = productApi.getProductDetails(
                    ProductDetailsRequest(
                        id = id,
                    )
                )
                // Unlike the V3 path, no status field is inspected; only null data counts as a
                // failure.
                response.data?.let {
                    return@withContext productMapper.mapMerchantProduct(it)
                } ?: throw MappingException(response.toString(), "data")
            } catch (e: Exception) {
                if (e is MappingException) {
                    nonFatalErrorLogger.report(e)
                }
                throw e
            }
        }
    }
}
