/*
 * Declares suspending access to promo products for a branch scope and to a page of main-page
 * banners.
 */
package app.product.data

import app.banner4.BannerData
import app.banner4.BranchScope
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData

interface ProductSource {
    suspend fun searchProducts(branchScope: BranchScope): List<ProductData>

    suspend fun loadMainPageItems(
        categoryId: String,
        page: Int,
    ): List<BannerData>
}
