/*
 * Defines suspend lookups that return non-null MerchantDetails keyed by brand id or by numeric id,
 * each with a variant taking one extra argument, so callers can swap a local source for a remote
 * one.
 */
package com.calleria.core.merchant.data.detail.strategy

import com.calleria.core.merchant.entity.ProductViewType
import app.fee.MerchantDetails

interface MerchantDetailStrategy {

    suspend fun getMerchantDetailsByBrandId(brandId: String): MerchantDetails

    suspend fun getMerchantDetailsByBrandIdBrandName(brandId: String, brandName: String): MerchantDetails

    suspend fun getMerchantDetailsById(id: Int): MerchantDetails

    suspend fun getMerchantDetailsByIdAndType(id: Int, type: ProductViewType): MerchantDetails
}
