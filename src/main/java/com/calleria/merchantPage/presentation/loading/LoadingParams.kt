/*
 * Holds the identifiers and optional view type that the loading view model chooses between when
 * loading.
 */
package com.calleria.merchantPage.presentation.loading

import com.calleria.core.merchant.entity.ProductViewType

class LoadingParams(
    val merchantId: Int,
    val fallbackMerchantId: Int?,
    val brandId: String?,
    val productViewType: ProductViewType?
)
