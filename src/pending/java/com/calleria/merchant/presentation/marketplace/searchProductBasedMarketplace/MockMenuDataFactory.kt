/*
 * Produces fixed sample menu entries from a caller-supplied display name and id. Every other
 * field, such as prices, business names and image, is constant, so generated items differ only in
 * values derived from those two inputs.
 */
package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

import com.calleria.store.cart.MenuData

/**
 * Example: name "Tea" and id 7 yield englishName "Tea English" and menuItemCounter "7", while
 * every other field matches any other call.
 */
fun createMockMenuData(name: String, id: Int): MenuData {
    // Variant id, reviews and accompaniments are left null and the category and variant lists are
    // empty, so consumers see an item with no extras.
    return MenuData(
            id = id,
            name = name,
            englishName = "$name English",
            description = "This is a mock item",
            price = 10.0,
            oldPrice = 15.0,
            cost = 20.0,
            costPerMeal = 5.0,
            totalOldPrice = 10.0,
            totalPrice = 0.0,
            items = 1,
            counter = 1,
            image = listOf("https://example.com/image.jpg"),
            businessId = 1,
            userId = 0,
            discount = 0,
            location = 10,
            order = 1,
            catIds = emptyList(),
            catCuisines = null,
            currencyId = true,
            businessAr = "Mock Merchant",
            businessEn = "Mock Merchant",
            businessNum = "1",
            variant = emptyList(),
            selectedVariant = emptyList(),
            isFromMenu = false,
            isVariantAvailable = true,
            isOptionsAvailable = null,
            isVegan = null,
            accompaniments = null,
            menuItemCounter = id.toString(),
            menuItemVariantId = null,
            isFavorite = false,
            currencyIcon = 10,
            isDropDownHeader = null,
            groupingKey = null,
            reviews = null)
}
