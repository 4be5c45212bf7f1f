package com.calleria.core.merchant.data

import Zi.a_2
import Zi.f_2
import Zi.h_2
import Zi.i_2
import Zi.o_2
import Zi.t_2
import catalog.MenuData2
import dto.MenuSection
import app.catalog.dto.MerchantDetailsDto
import app.catalog.dto.MerchantResponseDto
import app.catalog.dto.PagedResponse
import dto.ProductListDto
import app.catalog.dto.ProductResponseDto
import app.catalog.dto.StatusResponseDto
import app.response.StatusResponse

/**
 * Merchant endpoints. Most calls send the geolocation as "latitude" and "longitude" headers, not
 * as query parameters.
 */
interface MerchantApi2 {

    /**
     * Fetch nearest merchants by location.
     *
     * @param businessUnitId - used to filter nearest merchants by specific unit
     * @param branchName - used to filter nearest merchants by specific branch
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @f_2("/api/v5/merchants/nearest")
    suspend fun getNearestMerchants(
        @t_2("business_unit_id") businessUnitId: String,
        @t_2("branch_name") branchName: String,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): MerchantResponseDto

    /**
     * Registers the device's player id on the backend.
     */
    @o_2("api/v3/device_add")
    suspend fun addDevice(
        @a_2 request: DeviceRegistrationRequest
    ): Any

    /**
     * The merchant id goes in the body while the location goes in headers.
     */
    @o_2("/api/v3/product_recommended")
    suspend fun getRecommendedProducts(
        @a_2 request: MerchantIdRequest,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): List<MenuData2>

    /**
     * Shares FavoriteMerchantRequest with removeFavorite, so both send the same body shape.
     */
    @o_2("/api/v5/merchants/favorite")
    suspend fun addFavorite(
        @a_2 request: FavoriteMerchantRequest,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): StatusResponseDto

    /**
     * Declared with the generic method annotation and hasBody = true so that this DELETE can carry
     * a JSON body like addFavorite.
     */
    @h_2(method = "DELETE", path = "/api/v5/merchants/favorite", hasBody = true)
    suspend fun removeFavorite(
        @a_2 request: FavoriteMerchantRequest,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): StatusResponseDto

    /**
     * Takes the menu id and page in the body, unlike getPrimeMerchants, which pages through a
     * query parameter.
     */
    @o_2("/api/v3/merchant_products")
    suspend fun getMerchantProducts(
        @a_2 request: MenuPageRequest,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String
    ): ProductListResponse

    /**
     * Returns a bare MenuSection, while the popular and promotional endpoints wrap theirs in
     * StatusResponse.
     */
    @o_2("/api/v3/merchant_products/main_category")
    suspend fun getMainCategoryProducts(
        @a_2 request: MainCategoryRequest,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): MenuSection

    /**
     * Only the location headers select the result; no merchant or menu is passed.
     */
    @f_2("/api/v5/merchants/secret_menu")
    suspend fun getBrimeDex(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): ProductListDto

    /**
     * The page travels as a query parameter.
     */
    @f_2("/api/v5/merchants/prime")
    suspend fun getPrimeMerchants(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @t_2("page") page: Int,
    ): PagedResponse

    /**
     * Get popular category products by geolocation and [menuId]
     *
     * @param menuId - ID of menu
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @f_2("/api/v5/merchant_products/popular_category")
    suspend fun getPopularCategories(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @t_2("menuId") menuId: Int,
    ): StatusResponse<MenuSection>

    /**
     * Get promotional category products by geolocation and [menuId]
     *
     * @param menuId - ID of menu
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @f_2("/api/v5/merchant_products/promotional_category")
    suspend fun getPromotionalCategories(
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
        @t_2("menuId") menuId: Int,
    ): StatusResponse<MenuSection>

    /**
     * Get merchant details by [id]
     *
     * @param id - ID of merchant
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @f_2("/api/v5/merchants/details/categories")
    suspend fun getDetailsCategories(
        @i_2("latitude") latitude: String,
        @i_2("AppVersion") appVersion: Int,
        @i_2("longitude") longitude: String,
        @t_2("id") id: Int,
    ): StatusResponse<MerchantDetailsDto>

    /**
     * Get merchant details v6 by [id]
     *
     * @param id - ID of merchant
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @f_2("/api/v6/merchants/details/categories")
    suspend fun getDetailsCategoriesV6(
        @i_2("latitude") latitude: String,
        @i_2("AppVersion") appVersion: Int,
        @i_2("longitude") longitude: String,
        @t_2("id") id: Int,
    ): StatusResponse<MerchantDetailsDto>

    /**
     * Unlike the other paths, this one and addDevice's have no leading slash, so the base URL's
     * path affects how they resolve.
     */
    @f_2("api/v5/product_detail/from_deeplink")
    suspend fun getProductFromDeeplink(
        @t_2("BusinessUnitId") businessUnitId: String,
        @t_2("ProductId") productId: String,
        @i_2("latitude") latitude: String,
        @i_2("longitude") longitude: String,
    ): StatusResponse<ProductResponseDto>
}
