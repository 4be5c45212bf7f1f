/*
 * Declares the cart actions callers take on menu items; every add, remove and delete returns the
 * resulting CartSummary, and observeCart exposes cart changes as a Flow.
 */
package com.obnerel.albevo.core.cart.domain.usecase

import app.cart.CartAnalyticsData
import app.cart.CartSummary
import app.fee.ProductMerchantData
import com.calleria.store.cart.MenuData
import com.obnerel.albevo.core.cart.domain.entity.CartType
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.entity.DeliveryType
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductDeleted.Params.SourceType
import kotlinx.coroutines.flow.Flow

interface CartOperations {

    fun getCart(): CartSummary

    fun getCartType(item: MenuData): CartType

    fun getQuantity(item: MenuData): Int

    fun getCount(item: MenuData): Int

    /**
     * Only item, merchant and source are required; quantity and analyticsData default to null,
     * forceNew to false and firstTime to true.
     */
    fun addToCart(
        item: MenuData,
        merchant: ProductMerchantData,
        forceNew: Boolean = false,
        firstTime: Boolean = true,
        source: String,
        quantity: Int? = null,
        analyticsData: CartAnalyticsData? = null
    ): CartSummary

    /**
     * Unlike the first overload, deliveryType and analyticsData must be supplied, and notes
     * defaults to an empty string.
     */
    fun addToCart(
        item: MenuData,
        merchant: ProductMerchantData,
        deliveryType: DeliveryType,
        source: String,
        analyticsData: CartAnalyticsData,
        notes: String = "",
        quantity: Int? = null
    ): CartSummary

    fun removeFromCart(item: MenuData, sourceScreen: String): CartSummary

    /**
     * source defaults to the CART source type's string, and the optional quantities default to
     * null.
     */
    fun deleteLastAddedFromCart(
        item: MenuData,
        source: String = SourceType.CART.toString(),
        notes: String? = null,
        unDeletedRemovedQuantity: Int? = null,
        strikeThroughQuantity: Int? = null
    ): CartSummary

    fun observeCart(): Flow<CartSummary>
}
