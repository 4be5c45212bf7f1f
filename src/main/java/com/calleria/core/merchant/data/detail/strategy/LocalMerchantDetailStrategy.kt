/*
 * Serves merchant details from local storage only and throws NoSuchElementException on a miss
 * instead of returning null. Brand lookups read getByBrandId and id lookups read getById. The
 * brand name and view type arguments satisfy the interface but play no part in the lookup, so
 * every name or type gets the same stored record.
 */
package com.calleria.core.merchant.data.detail.strategy

import com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage
import com.calleria.core.merchant.entity.ProductViewType
import java.util.NoSuchElementException
import app.fee.MerchantDetails

class LocalMerchantDetailStrategy(
        private val localStorage: MerchantDetailLocalStorage
) : MerchantDetailStrategy {
    /**
     * The message names the brandId so that a miss can be traced to its key.
     */
    override suspend fun getMerchantDetailsByBrandId(brandId: String): MerchantDetails =
            localStorage.getByBrandId(brandId) ?: throw NoSuchElementException("Object is null brandId:$brandId")

    override suspend fun getMerchantDetailsByBrandIdBrandName(brandId: String, brandName: String): MerchantDetails =
            localStorage.getByBrandId(brandId) ?: throw NoSuchElementException("Object is null brandId:$brandId")

    override suspend fun getMerchantDetailsById(id: Int): MerchantDetails =
            localStorage.getById(id) ?: throw NoSuchElementException("Object is null by merchantId:$id")

    override suspend fun getMerchantDetailsByIdAndType(id: Int, type: ProductViewType): MerchantDetails =
            localStorage.getById(id) ?: throw NoSuchElementException("Object is null by merchantId:$id")
}
