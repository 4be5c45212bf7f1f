/*
 * Read-through cache for MerchantDetails: each method checks MerchantDetailLocalStorage first and
 * returns a hit as is. On a miss it fetches from MerchantDetailRemoteStorage, stores the result,
 * then returns it. Brand-id lookups store through putByBrandId and id lookups through putById, so
 * details fetched one way are later found the other way. If the remote call throws, nothing is
 * stored and the exception reaches the caller.
 */
package com.calleria.core.merchant.data.detail.strategy

import com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage
import com.calleria.core.merchant.data.detail.storage.MerchantDetailRemoteStorage
import com.calleria.core.merchant.entity.ProductViewType
import app.fee.MerchantDetails

internal class DefaultMerchantDetailStrategy(
    private val remoteStorage: MerchantDetailRemoteStorage,
    private val localStorage: MerchantDetailLocalStorage
) : MerchantDetailStrategy {

    override suspend fun getMerchantDetailsByBrandId(brandId: String): MerchantDetails {
        val localData = localStorage.getByBrandId(brandId)
        return if (localData != null) {
            localData
        } else {
            val details = remoteStorage.getMerchantDetailsByBrandId(brandId)
            localStorage.putByBrandId(brandId, details)
            details
        }
    }

    override suspend fun getMerchantDetailsByBrandIdBrandName(
        brandId: String,
        brandName: String
    ): MerchantDetails {
        // Only brandId keys the cache; brandName reaches just the remote call, so a hit ignores
        // it.
        val localData = localStorage.getByBrandId(brandId)
        return if (localData != null) {
            localData
        } else {
            val details = remoteStorage.getMerchantDetailsByBrandIdBrandName(brandId, brandName)
            localStorage.putByBrandId(brandId, details)
            details
        }
    }

    override suspend fun getMerchantDetailsByIdAndType(
        id: Int,
        type: ProductViewType
    ): MerchantDetails {
        // type matters only on a miss; a cached id returns whichever details were stored first.
        val localData = localStorage.getById(id)
        return if (localData != null) {
            localData
        } else {
            val details = remoteStorage.getMerchantDetails(id, type)
            localStorage.putById(id, details)
            details
        }
    }

    override suspend fun getMerchantDetailsById(id: Int): MerchantDetails {
        val localData = localStorage.getById(id)
        return if (localData != null) {
            localData
        } else {
            val details = remoteStorage.getMerchantDetails(id)
            localStorage.putById(id, details)
            details
        }
    }
}
