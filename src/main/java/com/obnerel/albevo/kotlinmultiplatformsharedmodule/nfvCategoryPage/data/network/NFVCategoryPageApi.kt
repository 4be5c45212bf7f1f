/*
 * Fetches category-page data with Ktor. Each suspend method sends a GET to a URL taken from
 * apiUrlProvider and decodes the response body into a BaseResponse of the expected DTO. The three
 * calls that take an id first apply addLocation with the location provider, then add that id as a
 * query parameter. No state is kept between calls.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.data.network

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import nfv.merchant.NFVMerchantItemDto as MerchantItemDto
import nfv.merchant.NFVMerchantShortDto as MerchantShortDto
import nfv.merchant.NFVSubcategoryShortDto as NfvSubcategoryShortDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get
import io.ktor.client.request.parameter

class NFVCategoryPageApi(
    private val httpClient: HttpClient,
    private val locationRepository: LocationProvider,
    private val apiUrlProvider: ApiUrlProvider
) {
    /**
     * Sends no location and no parameters, unlike the other calls.
     */
    suspend fun getGridCategoriesList(): BaseResponse<List<Int>> {
        return httpClient.get(apiUrlProvider.gridCategoriesUrl()).body()
    }

    suspend fun getMerchantsByCategory(id: Int): BaseResponse<MerchantShortDto> {
        return httpClient.get(apiUrlProvider.merchantsByCategoryUrl()) {
            addLocation(locationRepository)
            parameter("category_id", id)
        }.body()
    }

    /**
     * The id goes out as business_category_id here, while getMerchantsByCategory uses category_id
     * and getSubcategories uses id.
     */
    suspend fun getPopularStores(id: Int): BaseResponse<List<MerchantItemDto>> {
        return httpClient.get(apiUrlProvider.popularStoresUrl()) {
            addLocation(locationRepository)
            parameter("business_category_id", id)
        }.body()
    }

    suspend fun getSubcategories(id: Int): BaseResponse<NfvSubcategoryShortDto> {
        return httpClient.get(apiUrlProvider.subcategoriesUrl()) {
            addLocation(locationRepository)
            parameter("id", id)
        }.body()
    }
}
