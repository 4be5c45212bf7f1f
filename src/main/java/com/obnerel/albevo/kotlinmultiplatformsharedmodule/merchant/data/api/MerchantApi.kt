/*
 * Wraps a Ktor HttpClient to call merchant, category and product endpoints, with each method
 * building one request and reading the response body into its declared return type. Every request
 * takes its URL from ApiUrlProvider and passes through addLocation with the shared
 * LocationProvider before it is sent. POST and DELETE methods mark the payload as JSON and send
 * the given request object, while GET methods pass their inputs as query parameters. Some calls
 * also set an AppVersion header, either fixed or supplied by the caller.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.api

import app.api2.ApiUrlProvider
import app.model2.BaseResponse
import app.product.entity.ProductDataDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.location.LocationProvider
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.addLocation
import merchant.data.entity.BusinessUnitIdRequestBody
import merchant.data.entity.CategoryListDto
import merchant.data.entity.CategoryListRequestBody
import merchant.data.entity.FavouriteIdBody
import merchant.data.entity.MenuIdRequestBody
import merchant.data.entity.MenuWithPagingRequestBody
import merchant.data.entity.MerchantDetailsDto
import merchant.data.entity.MerchantDetailsResponseDtoV3
import merchant.data.entity.MerchantIdRequestBody
import merchant.data.entity.MerchantPopularProductDto
import merchant.data.entity.MerchantPrimeCategoryDto
import merchant.data.entity.MerchantPrimeProductsDto
import merchant.data.entity.MerchantProductsDataResponse
import merchant.data.entity.MerchantsResponseDto
import merchant.data.entity.SubGroupCategoryDto
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.delete
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.request.headers
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import io.ktor.http.ContentType
import io.ktor.http.HeadersBuilder
import io.ktor.http.HttpHeaders

/**
 * Holds only its three injected collaborators. Each suspend method returns what body() produces
 * for its declared type, so a mismatch between the server JSON and the DTO shows up as an
 * exception thrown from body() in the caller.
 */
class MerchantApi(
    private val httpClient: HttpClient,
    private val apiUrlProvider: ApiUrlProvider,
    private val locationRepository: LocationProvider
) {
    /**
     * Writes the fixed string "3" and is used only by getSubcategoryMerchantDetail, so that call
     * cannot choose another version.
     */
    private fun HeadersBuilder.setDefaultAppVersionHeader() {
        this["AppVersion"] = "3"
    }

    /**
     * Kotlin's toString on a null Int? gives the text "null", so passing null sends the header
     * AppVersion: null instead of leaving it out.
     */
    private fun HeadersBuilder.setAppVersionHeader(appVersion: Int?) {
        this["AppVersion"] = appVersion.toString()
    }

    /**
     * Has the same effect as setAppVersionHeader and is used by postMerchantDetails, whose default
     * of 2 sends "2".
     */
    private fun HeadersBuilder.setAppVersionHeaderValue(appVersion: Int?) {
        this["AppVersion"] = appVersion.toString()
    }
    /**
     * Uses the same URL as deleteMerchantFromFavList, so only the HTTP method decides whether the
     * merchant is added or removed.
     */
    suspend fun addMerchantToFavList(body: FavouriteIdBody): BaseResponse<Boolean?> {
        return httpClient.post {
            url(apiUrlProvider.merchantFavourite())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }
    /**
     * Sends the FavouriteIdBody as a JSON body on a DELETE request, so the server reads the id
     * from the body, not from the URL.
     */
    suspend fun deleteMerchantFromFavList(body: FavouriteIdBody): BaseResponse<Boolean?> {
        return httpClient.delete {
            url(apiUrlProvider.merchantFavourite())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }
    /**
     * menuId goes in the query string, so menuId = 5 is sent as ?menuId=5 on the popular-category
     * URL.
     */
    suspend fun getPopularCategoryProducts(menuId: Int): BaseResponse<SubGroupCategoryDto> {
        return httpClient.get {
            url(apiUrlProvider.popularCategoryProducts())
            addLocation(locationRepository)
            parameter("menuId", menuId)
        }.body()
    }
    /**
     * The query key is business_category_id, not the Kotlin argument name, so categoryId = 3 is
     * sent as ?business_category_id=3.
     */
    suspend fun getPopularProducts(categoryId: Int): BaseResponse<List<MerchantPopularProductDto>> {
        return httpClient.get {
            url(apiUrlProvider.popularProducts())
            addLocation(locationRepository)
            parameter("business_category_id", categoryId)
        }.body()
    }
    /**
     * The response is read straight into MerchantPrimeCategoryDto with no BaseResponse wrapper,
     * and page is sent as a query parameter.
     */
    suspend fun getPrimeCategory(page: Int): MerchantPrimeCategoryDto {
        return httpClient.get {
            url(apiUrlProvider.primeCategory())
            addLocation(locationRepository)
            parameter("page", page)
        }.body()
    }

    suspend fun getPromotionalCategoryProducts(menuId: Int): BaseResponse<SubGroupCategoryDto> {
        return httpClient.get {
            url(apiUrlProvider.promotionalCategoryProducts())
            addLocation(locationRepository)
            parameter("menuId", menuId)
        }.body()
    }

    /**
     * Takes no arguments, so only the location data added by addLocation changes between calls.
     */
    suspend fun getBrimeDex(): BaseResponse<MerchantPrimeProductsDto> {
        return httpClient.get {
            url(apiUrlProvider.brimeDex())
            addLocation(locationRepository)
        }.body()
    }

    /**
     * id is sent as a query parameter, and the AppVersion header is always "3".
     */
    suspend fun getSubcategoryMerchantDetail(id: Int): BaseResponse<MerchantDetailsResponseDtoV3> {
        return httpClient.get {
            url(apiUrlProvider.subcategoryMerchantDetail())
            headers {
                setDefaultAppVersionHeader()
            }
            addLocation(locationRepository)
            parameter("id", id)
        }.body()
    }

    /**
     * The caller chooses the AppVersion, so appVersion = 4 sends "4". The nullable body is passed
     * to setBody unchanged.
     */
    suspend fun postCategoryList(body: CategoryListRequestBody?, appVersion: Int?): CategoryListDto {
        return httpClient.post {
            url(apiUrlProvider.categoryList())
            addLocation(locationRepository)
            headers {
                setAppVersionHeader(appVersion)
            }
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    suspend fun postMainCategoryProducts(body: MenuIdRequestBody): SubGroupCategoryDto {
        return httpClient.post {
            url(apiUrlProvider.mainCategoryProducts())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    /**
     * When called with only body, the request carries AppVersion "2" and the query ?all=1. Callers
     * can override both values.
     */
    suspend fun postMerchantDetails(
        body: MerchantIdRequestBody,
        appVersion: Int? = 2,
        all: Int = 1
    ): MerchantDetailsDto {
        return httpClient.post {
            url(apiUrlProvider.merchantDetails())
            addLocation(locationRepository)
            headers {
                setAppVersionHeaderValue(appVersion)
            }
            parameter("all", all)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    /**
     * Returns the same MerchantDetailsDto type as postMerchantDetails but posts a
     * BusinessUnitIdRequestBody to the nearest-branch URL.
     */
    suspend fun postMerchantNearestBranch(body: BusinessUnitIdRequestBody): MerchantDetailsDto {
        return httpClient.post {
            url(apiUrlProvider.nearestBranch())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    /**
     * The paging fields travel inside the JSON body, not as query parameters.
     */
    suspend fun postMerchantProducts(body: MenuWithPagingRequestBody): MerchantProductsDataResponse {
        return httpClient.post {
            url(apiUrlProvider.merchantProducts())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }

    /**
     * The response is read as a bare list of ProductDataDto, not inside a BaseResponse envelope.
     */
    suspend fun postRecommendedProducts(body: MerchantIdRequestBody): List<ProductDataDto> {
        return httpClient.post {
            url(apiUrlProvider.recommendedProducts())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }
    /**
     * Takes the same nullable CategoryListRequestBody as postCategoryList but sends no AppVersion
     * header.
     */
    suspend fun postTrendingList(body: CategoryListRequestBody?): MerchantsResponseDto {
        return httpClient.post {
            url(apiUrlProvider.trendingList())
            addLocation(locationRepository)
            header(HttpHeaders.ContentType, ContentType.Application.Json)
            setBody(body)
        }.body()
    }

}
