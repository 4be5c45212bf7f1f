/*
 * Fetches merchant details remotely and writes each result into local storage before returning it,
 * keyed the way LocalMerchantDetailStrategy reads them. The write runs only after the fetch
 * returns, so a fetch that throws leaves local storage unchanged.
 */
package com.calleria.core.merchant.data.detail.strategy

import com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage
import com.calleria.core.merchant.data.detail.storage.MerchantDetailRemoteStorage
import com.calleria.core.merchant.entity.ProductViewType
import app.fee.MerchantDetails

class RemoteMerchantDetailStrategy(
        private val remoteStorage: MerchantDetailRemoteStorage,
        private val localStorage: MerchantDetailLocalStorage
) : MerchantDetailStrategy {

    override suspend fun getMerchantDetailsByBrandId(brandId: String): MerchantDetails {
        val merchantDetails = remoteStorage.getMerchantDetailsByBrandId(brandId)
        localStorage.putByBrandId(brandId, merchantDetails)
        return merchantDetails
    }

    override suspend fun getMerchantDetailsByBrandIdBrandName(brandId: String, brandName: String): MerchantDetails {
        val merchantDetails = remoteStorage.getMerchantDetailsByBrandIdBrandName(brandId, brandName)
        // The brand name shapes the remote request, but the result is stored under brandId alone,
        // so different names for one brandId share one key.
        localStorage.putByBrandId(brandId, merchantDetails)
        return merchantDetails
    }

    override suspend fun getMerchantDetailsById(id: Int): MerchantDetails {
        val merchantDetails = remoteStorage.getMerchantDetails(id)
        localStorage.putById(id, merchantDetails)
        return merchantDetails
    }

    override suspend fun getMerchantDetailsByIdAndType(id: Int, type: ProductViewType): MerchantDetails {
        val merchantDetails = remoteStorage.getMerchantDetails(id, type)
        // Every view type is stored under the same id key, so different types for one id share one
        // entry.
        localStorage.putById(id, merchantDetails)
        return merchantDetails
    }

}
