/*
 * Acts as a cart change source by loading promotion banners through the API and converting each
 * one to product info.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data

import app.cart.source.CartChangeSource
import app.valvabex.mapper.ProductInfoMapper
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.cartPromotionBanners.data.network.CartPromotionBannersApi

internal class CartPromotionBannersRepositoryImpl(
    private val cartPromotionBannersApi: CartPromotionBannersApi,
    private val cartPromotionBannerMapper: ProductInfoMapper,
) : CartChangeSource {
    /**
     * Each banner DTO maps to exactly one product info, so the order and count of results follow
     * getBanners.
     */
    override suspend fun fetchChanges() = cartPromotionBannersApi.getBanners()
        .map { dto ->
            cartPromotionBannerMapper.toProductInfo(dto)
        }
}
