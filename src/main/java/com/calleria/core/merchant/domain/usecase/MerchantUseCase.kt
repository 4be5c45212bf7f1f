/*
 * Wraps repository calls for merchant details, menus and products, fixing the loading strategy on
 * each call as default, remote-only or local-only. Remote variants let exceptions pass to the
 * caller, while the local lookup turns any failure into null. Recommended menu items are filtered
 * to drop selectable ones that have no stock.
 */
package com.calleria.core.merchant.domain.usecase

import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.store.cart.MenuData
import com.calleria.utils.LoadingStrategy
import java.io.IOException
import app.cart.util.isSelected as isSelectable
import app.fee.BrandSummary
import app.fee.MenuDataWithAddons
import app.fee.MerchantDetails
import app.AppUseCase

class MerchantUseCase(private val repository: AppUseCase) {



  suspend fun isMerchantCodeValid(code: String):
          Boolean = repository.addToFavourite(code)


  suspend fun getMerchantDetailById(merchantId: Int): MerchantDetails {
    return repository.getMerchantDetailsById(merchantId, LoadingStrategy.DEFAULT)
  }

  suspend fun getMerchantDetailByCode(code: String): MerchantDetails {

    return repository.getMerchantDetailsByBrandId(code,LoadingStrategy.DEFAULT)
  }

  suspend fun getRemoteMerchantDetailByKeys(vendorSlug: String, domainKey: String):MerchantDetails {
    return repository.getMerchantDetailsByBrandIdBrandName(vendorSlug, domainKey, LoadingStrategy.REMOTE)
  }

  suspend fun getLocalMerchantDetail(merchantId: Int): MerchantDetails? {
    // runCatching catches every Throwable from the lookup, cancellation included, so callers get
    // null with no reason attached.
    return runCatching {
      repository.getMerchantDetailsById(merchantId, LoadingStrategy.LOCAL)
    }.getOrNull()
  }

  suspend fun getMenuRecommendedProductsWithFullStock(id: Int): List<MenuData> {
    return repository.getMenuRecommended(id).filterNot {
      // An item is dropped only when it is selectable and its stock is null, zero or negative; for
      // example, a selectable item with stockCount null counts as 0 and is dropped, while
      // non-selectable items stay whatever their stock.
      it.isSelectable() && (it.stockCount ?: 0) <= 0
    }
  }



  @Throws(IOException::class)
  suspend fun getRemoteProductsByViewType(merchantId: Int, productViewType: ProductViewType): MerchantDetails {
    return repository.getMerchantDetailsByIdAndType(merchantId, productViewType, LoadingStrategy.REMOTE)
  }

  @Throws(IOException::class)

  suspend fun getRemoteMerchantDetailById(merchantId: Int):MerchantDetails {
    return repository.getMerchantDetailsById(merchantId, LoadingStrategy.REMOTE)
  }

  @Throws(IOException::class)
  suspend fun getRemoteMerchantDetailByCode(merchantCode: String) : MerchantDetails {
    return repository.getMerchantDetailsByBrandId(merchantCode,LoadingStrategy.REMOTE)
  }

  fun getMerchantConfig(): BrandSummary? = repository.consumePendingFavourite()




  @Deprecated("")
  suspend fun getMerchantProductsBySlug(slug: String, name: String): MenuDataWithAddons {
    return repository.getProductDetailV2(slug,name)
  }


  suspend fun getMenuDataPage(merchantId: Int, page: Int): List<MenuData> =
    repository.getProducts(merchantId, page)


  suspend fun isMerchantNameTaken(name: String): Boolean = repository.removeFromFavourite(name)



}
