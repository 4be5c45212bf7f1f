package app

import app.fee.BrandSummary
import app.fee.BrimeDex
import app.fee.MenuDataWithAddons
import app.fee.MerchantDetails
import app.fee.PrimeCategory
import app.fee.SubGroupCategory
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.store.cart.MenuData
import com.calleria.utils.LoadingStrategy

/**
 * The merchant catalogue source behind the merchant use cases (MerchantUseCase,
 * MerchantSummaryUseCase, CategoryLoadingUseCase); MerchantRepositoryImpl implements it over the
 * merchant API. Screens get it from their component's dependencies.
 */
interface AppUseCase {

    /** The last follow or unfollow not yet read, cleared by the read. */
    fun consumePendingFavourite(): BrandSummary?

    suspend fun getPrimeCategory(pageIndex: Int): PrimeCategory

    suspend fun getProducts(sectionID: Int, pageNumber: Int): List<MenuData>

    suspend fun removeFromFavourite(brandId: String): Boolean

    suspend fun getBrimeDex(): BrimeDex

    suspend fun addToFavourite(brandId: String): Boolean

    suspend fun getMerchantDetailsByIdAndType(
        merchantId: Int,
        type: ProductViewType,
        loadingStrategy: LoadingStrategy
    ): MerchantDetails

    suspend fun getMerchantDetailsByBrandId(brandId: String, loadingStrategy: LoadingStrategy): MerchantDetails

    suspend fun getMerchantDetailsByBrandIdBrandName(
        sku: String,
        brandId: String,
        loadingStrategy: LoadingStrategy
    ): MerchantDetails

    suspend fun getMerchantDetailsById(merchantId: Int, loadingStrategy: LoadingStrategy): MerchantDetails

    suspend fun getPopularSubCategoryProducts(menuId: Int, isSecretCategory: Boolean): SubGroupCategory

    suspend fun getProductDetailV2(id: String, merchantId: String): MenuDataWithAddons

    suspend fun getPromotionSubCategoryProducts(menuId: Int, isSecretCategory: Boolean): SubGroupCategory

    suspend fun getMenuRecommended(merchantId: Int): List<MenuData>

    suspend fun getMainSubGroupCategoryProducts(menuId: Int, isSecretCategory: Boolean): SubGroupCategory
}
