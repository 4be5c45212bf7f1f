package com.calleria.core.merchant.data

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import catalog.MenuData2
import dto.MenuSection
import app.catalog.dto.MerchantDetailsDto
import app.catalog.dto.MerchantResponseDto
import app.catalog.dto.PagedResponse
import app.catalog.dto.ProductListResponse as ProductListDto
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
    @GET("/api/v5/merchants/nearest")
    suspend fun getNearestMerchants(
        @Query("business_unit_id") businessUnitId: String,
        @Query("branch_name") branchName: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): MerchantResponseDto

    /**
     * Registers the device's player id on the backend.
     */
    @POST("api/v3/device_add")
    suspend fun addDevice(
        @Body request: DeviceRegistrationRequest
    ): Any

    /**
     * The merchant id goes in the body while the location goes in headers.
     */
    @POST("/api/v3/product_recommended")
    suspend fun getRecommendedProducts(
        @Body request: MerchantIdRequest,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): List<MenuData2>

    /**
     * Shares FavoriteMerchantRequest with removeFavorite, so both send the same body shape.
     */
    @POST("/api/v5/merchants/favorite")
    suspend fun addFavorite(
        @Body request: FavoriteMerchantRequest,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponseDto

    /**
     * Declared with the generic method annotation and hasBody = true so that this DELETE can carry
     * a JSON body like addFavorite.
     */
    @HTTP(method = "DELETE", path = "/api/v5/merchants/favorite", hasBody = true)
    suspend fun removeFavorite(
        @Body request: FavoriteMerchantRequest,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponseDto

    /**
     * Takes the menu id and page in the body, unlike getPrimeMerchants, which pages through a
     * query parameter.
     */
    @POST("/api/v3/merchant_products")
    suspend fun getMerchantProducts(
        @Body request: MenuPageRequest,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String
    ): ProductListResponse

    /**
     * Returns a bare MenuSection, while the popular and promotional endpoints wrap theirs in
     * StatusResponse.
     */
    @POST("/api/v3/merchant_products/main_category")
    suspend fun getMainCategoryProducts(
        @Body request: MainCategoryRequest,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): MenuSection

    /**
     * Only the location headers select the result; no merchant or menu is passed.
     */
    @GET("/api/v5/merchants/secret_menu")
    suspend fun getBrimeDex(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): ProductListDto

    /**
     * The page travels as a query parameter.
     */
    @GET("/api/v5/merchants/prime")
    suspend fun getPrimeMerchants(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("page") page: Int,
    ): PagedResponse

    /**
     * Get popular category products by geolocation and [menuId]
     *
     * @param menuId - ID of menu
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @GET("/api/v5/merchant_products/popular_category")
    suspend fun getPopularCategories(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("menuId") menuId: Int,
    ): StatusResponse<MenuSection>

    /**
     * Get promotional category products by geolocation and [menuId]
     *
     * @param menuId - ID of menu
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @GET("/api/v5/merchant_products/promotional_category")
    suspend fun getPromotionalCategories(
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
        @Query("menuId") menuId: Int,
    ): StatusResponse<MenuSection>

    /**
     * Get merchant details by [id]
     *
     * @param id - ID of merchant
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @GET("/api/v5/merchants/details/categories")
    suspend fun getDetailsCategories(
        @Header("latitude") latitude: String,
        @Header("AppVersion") appVersion: Int,
        @Header("longitude") longitude: String,
        @Query("id") id: Int,
    ): StatusResponse<MerchantDetailsDto>

    /**
     * Get merchant details v6 by [id]
     *
     * @param id - ID of merchant
     * @param latitude - geolocation
     * @param longitude - geolocation
     */
    @GET("/api/v6/merchants/details/categories")
    suspend fun getDetailsCategoriesV6(
        @Header("latitude") latitude: String,
        @Header("AppVersion") appVersion: Int,
        @Header("longitude") longitude: String,
        @Query("id") id: Int,
    ): StatusResponse<MerchantDetailsDto>

    /**
     * Unlike the other paths, this one and addDevice's have no leading slash, so the base URL's
     * path affects how they resolve.
     */
    @GET("api/v5/product_detail/from_deeplink")
    suspend fun getProductFromDeeplink(
        @Query("BusinessUnitId") businessUnitId: String,
        @Query("ProductId") productId: String,
        @Header("latitude") latitude: String,
        @Header("longitude") longitude: String,
    ): StatusResponse<ProductResponseDto>
}
