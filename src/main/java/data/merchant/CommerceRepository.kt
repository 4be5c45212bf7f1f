/*
 * Declares suspend data calls for the merchant area. Failure is signalled in mixed ways: some
 * return nullable values, some return Result, and the rest return plain values.
 */
package data.merchant

import app.banner.Banner
import app.merchant.ActionItem
import app.merchant.ShortVideoState
import app.merchant.GarrinoBanner
import app.merchant.VideoCarousel
import app.merchant.WalletAndPromos
import app.fee.Brand

interface CommerceRepository {
    suspend fun fetchCategories(): List<Banner>?
    suspend fun fetchBranches(): List<GarrinoBanner>
    /**
     * lat is required while lng and query may be null; every argument goes to the implementation
     * unchanged.
     */
    suspend fun fetchSearchResults(
        lat: Int,
        lng: Int?,
        query: String?,
        skip: Int
    ): ShortVideoState?

    suspend fun fetchMenus(): List<Brand>
    /**
     * Failures come back wrapped in Result here, not as null.
     */
    suspend fun fetchBrands(): Result<List<ActionItem>>
    suspend fun fetchCart(): WalletAndPromos
    suspend fun fetchOrder(userId: Int): Result<VideoCarousel>
}
