package com.calleria.merchantPage.presentation.commerce.adapter.items

import com.calleria.store.cart.MenuData

/**
 * A product card of a commerce (manually curated) promotion carousel: the spotlight card, its
 * counter shown while the merchant takes the order now or for pickup.
 */
class CommerceProductItem(
    menuData: MenuData,
    isDeliverableNow: Boolean,
    isAvailableForPickup: Boolean,
) : SpotlightProductItem(menuData, isDeliverableNow, isAvailableForPickup)

/**
 * A product card of an automatic promotion carousel (order again): its counter shows only while the
 * merchant delivers now.
 */
class OrderAgainProductItem(
    menuData: MenuData,
    isDeliverableNow: Boolean,
) : SpotlightProductItem(menuData, isDeliverableNow, false)
