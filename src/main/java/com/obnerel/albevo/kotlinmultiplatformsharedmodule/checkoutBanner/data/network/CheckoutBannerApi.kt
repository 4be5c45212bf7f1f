/*
 * Declares the one suspending call that fetches the checkout banner inside a legacy response
 * envelope.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.checkoutBanner.data.network

import app.checkout.banner.CheckoutBannerDto
import app.model2.BaseLegacyResponse

interface CheckoutBannerApi {
    suspend fun getCheckoutBanner(): BaseLegacyResponse<CheckoutBannerDto?>
}
