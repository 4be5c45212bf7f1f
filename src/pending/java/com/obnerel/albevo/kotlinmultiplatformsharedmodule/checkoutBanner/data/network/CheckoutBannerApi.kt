package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.network

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.entity.CheckoutBannerDto
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.entity.BaseLegacyResponse

interface CheckoutBannerApi {
    /**
     * The payload is nullable, so a successful response may carry no banner at all.
     */
    suspend fun getCheckoutBanner(): BaseLegacyResponse<CheckoutBannerDto?>
}
