/*
 * Implements MerchantUseCase by delegating each query to one MerchantRepository method, mostly
 * under a different name. getCategoryItems chooses the repository call from the view type, and
 * getRecommendedProducts is the only method that alters the data, dropping out-of-stock items.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase

import app.merchant.catalog.MenuCategory
import app.merchant.catalog.MerchantDetails
import app.merchant.catalog.MerchantPopularProduct
import app.merchant.catalog.MerchantPrimeCategory
import app.merchant.catalog.MerchantBrimeDex
import app.merchant.catalog.SubGroupCategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.data.repository.MerchantRepository
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

class MerchantUseCaseImpl (
   private val merchantRepository :MerchantRepository
) : MerchantUseCase {

    /**
     * The argument goes straight to getTrendingListData, so the merchant list is the trending
     * list.
     */
    override suspend fun getMerchants(page : Int?): List<Merchant> {
        return merchantRepository.getTrendingListData(page)
    }

    override suspend fun getMerchant(id: Int): MerchantPrimeCategory {
        return merchantRepository.getPrimeCategory(id)
    }

    override suspend fun getMerchantProducts(id: Int, pageNumber : Int): List<ProductData> {
        return merchantRepository.getMerchantProducts(id,pageNumber)
    }

    override suspend fun getMerchantHome(): MerchantBrimeDex {
        return merchantRepository.getBrimeDex()
    }

    override suspend fun getCategoryList(
        mainCategoryId: Int?,
        subCategoryId: Int?,
        brandId: Int?
    ): MenuCategory {
        return merchantRepository.getCategoryList(mainCategoryId, subCategoryId, brandId)

    }

    override suspend fun getCategoryItems(
        viewType: CategoryViewType,
        page: Int,
        size: Int
    ): SubGroupCategory {
        // This when is an expression with no else branch, so a new CategoryViewType value will not
        // compile until a branch is added here.
        return when (viewType) {
            CategoryViewType.MainCategory -> merchantRepository.getMainCategoryProducts(page, size)
            CategoryViewType.PromotionCategory -> merchantRepository.getPromotionalCategoryProducts(page, size)
            CategoryViewType.PopularBrandCategory -> merchantRepository.getPopularCategoryProducts(
                page,
                size
            )
        }
    }

    /**
     * A slug is resolved through getMerchantNearestBranch, so the details returned are those of
     * the nearest branch.
     */
    override suspend fun getMerchantBySlug(slug : String) : MerchantDetails {
        return merchantRepository.getMerchantNearestBranch(slug)

    }

    /**
     * The return type is narrowed to a non-null list, which the nullable interface signature
     * allows.
     */
    override suspend fun getMerchantFilters(merchantCategoryId : Int) : List<MerchantPopularProduct> {
        return merchantRepository.getPopularProducts(merchantCategoryId)

    }

    override suspend fun getMerchantById(
        id: Int
    ): MerchantDetails {
        // Lookup by id goes through subCategoryMerchantDetails, not getMerchantDetails, which
        // getMerchantsPage uses.
        return merchantRepository.subCategoryMerchantDetails(id)

    }

    override suspend fun getMerchantsPage(id: Int, pageNo: Int): MerchantDetails {
        return merchantRepository.getMerchantDetails(id, pageNo)
    }

    /**
     * Worked cases: hasInventory 0 with stockCount 0 is kept; hasInventory 1 with stockCount 3 is
     * kept; hasInventory 1 with stockCount null counts as 0 and is dropped.
     */
    override suspend fun getRecommendedProducts(
        id: Int
    ): List<ProductData> {
        // Keep products that don't track inventory, or that still have stock
        return merchantRepository.getRecommendedProducts(id).filter { data -> data.hasInventory == 0 || ((data.stockCount ?: 0) > 0) }
    }
}
