package bundle

import bundle4.BundlesResponse
import bundle4.CartBundleRequest
import bundle4.CartBundleResponse
import bundle4.ProductBundleResponse
import Zi.Body
import Zi.GET
import Zi.Path
import Zi.Query
import Zi.i_2
import Zi.o_2

interface BundleApi {
    @o_2("api/v1/bundles/estimation")
    suspend fun estimateBundle(
        @Body request: CartBundleRequest
    ): CartBundleResponse

    /**
     * branchId and brandId are optional query values, while the coordinates are always required
     * and sent through i_2 rather than Query.
     */
    @GET("api/v1/bundles/{bundle_id}")
    suspend fun getBundle(
        @Path(value = "bundle_id") bundleId: String,
        @Query("branchId") branchId: String?,
        @Query("brandId") brandId: String?,
        @i_2("latitude") currentAddressLatitude: String,
        @i_2("longitude") currentAddressLongitude: String,
    ): ProductBundleResponse

    /**
     * Paged listing: brandId is required here, unlike getBundle, and the caller chooses pageOffset
     * and pageSize.
     */
    @GET("api/v1/bundles")
    suspend fun getBundles(
        @Query("branchId") branchId: String?,
        @Query("brandId") brandId: String,
        @Query("pageOffset") pageOffset: Int,
        @Query("pageSize") pageSize: Int,
    ): BundlesResponse
}
