/*
 * Issues GET requests for promotional banners and promotion-category products, each to a URL taken
 * from the URL provider. Every request first applies addLocation with the location provider and
 * then adds its own query parameters. The body is deserialized into a BaseResponse wrapper, whose
 * status the caller must check.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import app.api2.ApiUrlProvider
import app.product.entity.ProductDataDto
import promo.BannerDataNFVDto
import promo.PromoCategoryRequest
import app.model2.BaseResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class MainPageNFVApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {

    /**
     * hasInventory is sent as an integer flag under has_inventory, alongside the branch id.
     */
    suspend fun getPromoBanners(
        branchId: String,
        hasInventory: Int
    ): BaseResponse<List<BannerDataNFVDto>> = httpClient.get(apiUrlProvider.promoBannersUrl()) {
        addLocation(locationRepository)
        parameter("branch_id", branchId)
        parameter("has_inventory", hasInventory)
    }.body()

    /**
     * Each field of the request becomes its own snake_case query parameter, in the same style as
     * the banner call.
     */
    suspend fun getPromoCategoryProducts(
        request: PromoCategoryRequest
    ): BaseResponse<List<ProductDataDto>> = httpClient.get(apiUrlProvider.promoCategoryProductsUrl()) {
        addLocation(locationRepository)
        parameter("business_unit_id", request.businessUnitId)
        parameter("branch_id", request.branchId)
        parameter("business_unit_main_category_id", request.mainCategoryId)
        parameter("promotion_category_id", request.promotionCategoryId)
        parameter("has_inventory", request.hasInventory)
    }.body()
}
