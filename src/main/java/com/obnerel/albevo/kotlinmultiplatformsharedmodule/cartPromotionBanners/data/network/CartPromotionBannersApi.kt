/*
 * Suspending contract for fetching the cart promotion banner DTO list.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data.network

import X7.CartPromotionBannerDto

interface CartPromotionBannersApi {
  suspend fun getBanners(): List<CartPromotionBannerDto>
}
