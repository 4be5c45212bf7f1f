package com.calleria.merchant.data

import Zi.a_2
import Zi.f_2
import Zi.i_2
import Zi.o_2
import Zi.t_2
import app.paging.PageRef
import responses.CategoryListResponse
import responses.MerchantDetailsDto
import responses.MerchantDto
import responses.MerchantPopularResponse

/**
 * Endpoints for merchant listing, popular merchants, recommendations and categories. Coordinates
 * travel as strings on every call.
 */
interface MerchantApiService {

    @f_2("api/v5/merchants/popular")
    suspend fun getPopularMerchants(
        @t_2("business_category_id") businessCategoryId: Int,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String
    ): MerchantPopularResponse

    /**
     * This path starts with a slash while the popular-merchants path does not, so the two may
     * resolve differently against the base address.
     */
    @f_2("/api/v5/merchants")
    suspend fun getMerchantsV1(
        @t_2("category_id") categoryId: Int,
        @t_2("page") page: Int = 1,
        @t_2("filter") tags: List<Int> = listOf(),
        @t_2("has_takeaway") hasTakeaway: Boolean = false,
        @t_2("has_taldetec") hasTaldeTec: Boolean = false,
        @t_2("max_delivery_time") maxDeliveryTime: Int? = null,
        @t_2("is_free_delivery") isFreeDelivery: Boolean = false,
        @t_2("average_price") averagePrice: Double? = null,
        @t_2("price_range") priceRange: Int? = null,
        @t_2("is_subcategory") isSubCategory: Boolean = false,
        @t_2("is_favorite_merchant") isFavoriteMerchant: Boolean? = false,
        @t_2("is_top_rated") isTopRated: Boolean = false,
        @t_2("is_promo") isPromo: Boolean = false,
        @t_2("slider_page_size") sliderPageSize: Int = 5,
        @t_2("slider_page_offset") sliderPageOffset: Int? = null,
        @t_2("include_sliders") includeSliders: Boolean = true,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String

    ): MerchantDetailsDto

    /**
     * The PageRef argument carries the paging state. Only the location values are passed
     * separately.
     */
    @o_2("/api/v3/recomendation_list")
    suspend fun getRecommendationList(
        @a_2 pageRef: PageRef,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String
    ): MerchantDto

    /**
     * appVersion is nullable, so callers can omit the version value.
     */
    @o_2("/api/v3/category_list")
    suspend fun getCategoryList(
        @a_2 pageRef: PageRef,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @i_2("AppVersion") appVersion: Int?
    ): CategoryListResponse
}
