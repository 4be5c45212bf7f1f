/*
 * Implements ProductSource by passing each call to the main-page repository. The search packs the
 * branch scope's fields into a promo-category request, and the banner load forwards its two
 * arguments directly. Results are returned exactly as the repository gives them, with no caching
 * or extra mapping.
 */
package app.product.data

import app.banner4.BannerData
import app.banner4.BranchScope
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.mainPageNFV.data.repository.MainPageNFVRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import promo.PromoCategoryRequest

class ProductSourceImpl(
    private val repository: MainPageNFVRepository,
) : ProductSource {
    /**
     * Makes one repository call per search and does not retry it or catch its errors.
     */
    override suspend fun searchProducts(branchScope: BranchScope): List<ProductData> =
        repository.getPromoCategoryProducts(
            request =
                PromoCategoryRequest(
                    businessUnitId = branchScope.businessUnitId,
                    branchId = branchScope.branchId,
                    mainCategoryId = branchScope.businessUnitMainCategoryId,
                    promotionCategoryId = branchScope.pageIndex,
                    hasInventory = branchScope.pageSize,
                ),
        )

    override suspend fun loadMainPageItems(
        categoryId: String,
        page: Int,
    ): List<BannerData> =
        repository.getBanners(
            branchId = categoryId,
            hasInventory = page,
        )
}
