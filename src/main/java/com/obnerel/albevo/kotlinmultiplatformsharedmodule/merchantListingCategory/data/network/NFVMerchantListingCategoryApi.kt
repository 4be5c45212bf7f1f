/*
 * Fetches merchant listing categories and their subcategories over HTTP with a Ktor HttpClient.
 * Each call sends a GET to a URL from ApiUrlProvider, adds query parameters, attaches location
 * through addLocation with the LocationProvider, and deserialises the body into a BaseResponse of
 * DTO lists.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchantListingCategory.data.network

import app.api2.ApiUrlProvider
import app.config.FetchOptions
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import app.model2.BaseResponse
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import nfv.merchant.NFVMerchantItemDto
import nfv.merchant.NFVSubcategoryDto

class NFVMerchantListingCategoryApi(
    private val httpClient : HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider,
) {

    /**
     * FetchOptions fields map to unrelated query names, e.g. position becomes category_id, limit
     * becomes max_delivery_time and size becomes page, so a change on either side must keep this
     * mapping; Ktor's parameter leaves out any null value.
     */
    suspend fun getMerchantCategories(fetchOptions: FetchOptions): BaseResponse<List<NFVMerchantItemDto>> {

        // body() picks its target type from the declared return type, so the response must match
        // BaseResponse of NFVMerchantItemDto lists.
        return httpClient.get(apiUrlProvider.getMerchantCategoriesUrl()) {
            parameter("category_id", fetchOptions.position)
            parameter("has_takeaway", fetchOptions.enabled)
            parameter("is_free_delivery", fetchOptions.expanded)
            parameter("is_favorite_merchant", fetchOptions.visible)
            parameter("is_top_rated", fetchOptions.selected)
            parameter("max_delivery_time", fetchOptions.limit)
            parameter("price_range", fetchOptions.offset)
            parameter("page", fetchOptions.size)
            addLocation(locationRepository)
        }.body()
    }

    /**
     * Only the category id and the location are sent, with none of the filters above.
     */
    suspend fun getMerchantSubcategories(startingCategoryId: Int): BaseResponse<List<NFVSubcategoryDto>> {

        return httpClient.get(apiUrlProvider.getMerchantSubcategoriesUrl()) {
            parameter("category_id", startingCategoryId)
            addLocation(locationRepository)
        }.body()
    }
}
