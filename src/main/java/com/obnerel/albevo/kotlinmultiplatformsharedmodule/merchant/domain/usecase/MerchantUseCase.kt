/*
 * Declares the merchant catalogue queries the domain layer offers: merchant lists, details,
 * products, category menus and paged category items. Every method suspends, so callers must run
 * them from a coroutine.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase

import app.merchant.catalog.MenuCategory
import app.merchant.catalog.MerchantDetails
import app.merchant.catalog.MerchantPopularProduct
import app.merchant.catalog.MerchantPrimeCategory
import app.merchant.catalog.MerchantBrimeDex
import app.merchant.catalog.SubGroupCategory
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.entity.Merchant
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.product.domain.entity.ProductData
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.searchSuggestion.domain.entity.merchant.CategoryViewType

interface MerchantUseCase {
    /**
     * A null id is accepted here, so callers may ask for the list without any id.
     */
    suspend fun getMerchants(id : Int?): List<Merchant>
    suspend fun getMerchant(id : Int): MerchantPrimeCategory
    suspend fun getMerchantProducts(id : Int, pageNumber : Int): List<ProductData>
    suspend fun getMerchantHome(): MerchantBrimeDex
    /**
     * All three filters default to null, so callers may pass any subset by name and omit the rest.
     */
    suspend fun getCategoryList(
        mainCategoryId: Int? = null,
        subCategoryId: Int? = null,
        brandId: Int? = null
    ): MenuCategory

    /**
     * viewType picks which category listing is fetched; page and size are only passed on for
     * paging.
     */
    suspend fun getCategoryItems(
        viewType: CategoryViewType,
        page: Int,
        size: Int
    ): SubGroupCategory


    suspend fun getMerchantBySlug(slug: String): MerchantDetails

    /**
     * The result is declared nullable here, so callers must handle null even though
     * MerchantUseCaseImpl returns a non-null list.
     */
    suspend fun getMerchantFilters(merchantCategoryId: Int): List<MerchantPopularProduct>?

    suspend fun getMerchantById(
        id: Int
    ): MerchantDetails

    suspend fun getMerchantsPage(id: Int, pageNo: Int): MerchantDetails

    suspend fun getRecommendedProducts(
        id: Int
    ): List<ProductData>
}
