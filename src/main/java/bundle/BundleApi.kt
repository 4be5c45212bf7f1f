/*
 * Retrofit service with three suspend endpoints for bundles. One posts a cart to get an estimate,
 * one fetches a single bundle by its path id, and one pages through the bundles of a brand. Each
 * call suspends until its response is converted into the declared response type.
 */
package bundle

import bundle4.BundlesResponse
import bundle4.CartBundleRequest
import bundle4.CartBundleResponse
import bundle4.ProductBundleResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Header
import retrofit2.http.POST

interface BundleApi {
    /**
     * Sends the cart in the request body and returns the estimate; this is the only POST here.
     */
    @POST("api/v1/bundles/estimation")
    suspend fun estimateBundle(
        @Body request: CartBundleRequest
    ): CartBundleResponse

    /**
     * branchId and brandId are optional query values, while the coordinates are always required
     * and sent through Header rather than Query.
     */
    @GET("api/v1/bundles/{bundle_id}")
    suspend fun getBundle(
        @Path(value = "bundle_id") bundleId: String,
        @Query("branchId") branchId: String?,
        @Query("brandId") brandId: String?,
        @Header("latitude") currentAddressLatitude: String,
        @Header("longitude") currentAddressLongitude: String,
    ): ProductBundleResponse

    /**
     * Unlike getBundle, brandId is required here, and pageOffset and pageSize drive the paging.
     */
    @GET("api/v1/bundles")
    suspend fun getBundles(
        @Query("branchId") branchId: String?,
        @Query("brandId") brandId: String,
        @Query("pageOffset") pageOffset: Int,
        @Query("pageSize") pageSize: Int,
    ): BundlesResponse
}
