/*
 * Runs the promo API calls on the IO dispatcher and turns their status-wrapped responses into
 * domain lists or exceptions. Both methods follow the same rule. SUCCESS with data is mapped
 * through ProductMapper. SUCCESS without data, or any other unknown status, throws
 * MappingException. ERROR throws BackendException, which carries the backend message and an
 * optional error code.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.data.repository

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.BackendException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.MappingException
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.data.network.MainPageNFVApi
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import app.banner4.BannerData
import app.product.mapping.ProductMapper
import promo.PromoCategoryRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MainPageNFVRepository(
    private val api: MainPageNFVApi,
    private val mainPageNFVMapper: ProductMapper,
) {
    suspend fun getBanners(branchId: String, hasInventory: Int): List<BannerData> = withContext(Dispatchers.IO) {
        val response = api.getPromoBanners(branchId, hasInventory)
        when (response.status) {
            "SUCCESS" -> {
                // A SUCCESS response whose data is null is treated as malformed, and the whole
                // response text is kept for diagnosis.
                val dtos = response.data ?: throw MappingException(response.toString(), "data")
                // The DTO list is converted inside the mapper's scope, producing the BannerData
                // list returned to the caller.
                mainPageNFVMapper.run { dtos.toProductItems() }
            }
            "ERROR" -> throw BackendException(response.message, response.error?.code)
            else -> throw MappingException(response.toString(), "status")
        }
    }

    suspend fun getPromoCategoryProducts(request: PromoCategoryRequest): List<ProductData> =
        withContext(Dispatchers.IO) {
            val response = api.getPromoCategoryProducts(request)
            when (response.status) {
                "SUCCESS" -> {
                    val dtos = response.data ?: throw MappingException(response.toString(), "data")
                    // The request's hasInventory is passed along, so mapping uses the same
                    // inventory flag that was sent to the backend.
                    mainPageNFVMapper.toProductData(dtos, request.hasInventory)
                }

                "ERROR" -> throw BackendException(response.message, response.error?.code)
                else -> throw MappingException(response.toString(), "status")
            }
        }
}
