/*
 * Backs CartGateway with GiftApi calls: loading maps the gift response through MerchantMapper, and
 * saving maps details to a DTO, posts it, and returns the response's isSuccessful flag.
 */
package com.obnerel.albevo.core.cart.data

import app.cart.CheckoutDetails
import app.cart.factory.MerchantMapper
import app.cart.service.CartGateway

class GiftRepositoryImpl(
    private val giftApi: GiftApi,
    private val mapper: MerchantMapper
) : CartGateway {
    override suspend fun loadCart(cartId: Int): CheckoutDetails {
        val giftResponse = giftApi.getGift(cartId = cartId)
        return mapper.mapResponse(giftResponse)
    }

    override suspend fun saveCart(details: CheckoutDetails): Boolean {
        // Mapping runs first, so a mapper exception means addGift is never called.
        val dto = mapper.toDto(details)
        val response = giftApi.addGift(dto)
        return response.isSuccessful
    }

    override suspend fun hasCart(cartId: Int): Boolean {
        val response = giftApi.deleteGift(cartId)
        return response.isSuccessful
    }
}
