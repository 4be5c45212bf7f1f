/*
 * Flattens category lists out of carts and converts merchant data. The list-level collectors call
 * the per-SubCart functions, which join each marketplace's main or sub category list in order.
 * Duplicates are kept, and empty input gives an empty list.
 */
package com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.extension

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.MerchantInfo
import app.cart4.SubCart
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.entity.SubCartData

fun List<SubCart>.collectMarketplaceMainCategories(): List<String> {
    // For example, carts whose categories are [a] and [b, a] give [a, b, a].
    return asSequence()
        .map { it.marketplaceMainCategories() }
        .flatten()
        .toList()
}

fun List<SubCart>.collectMarketplaceSubCategories(): List<String> {
    return asSequence()
        .map { it.marketplaceSubCategories() }
        .flatten()
        .toList()
}

fun SubCart.marketplaceMainCategories(): List<String> {
    return marketplaces.asSequence()
        .map { it.categories.mainCategories }
        .flatten()
        .toList()
}

fun SubCart.marketplaceSubCategories(): List<String> {
    return marketplaces.asSequence()
        .map { it.categories.subCategories }
        .flatten()
        .toList()
}

/**
 * Copies the four merchant fields one-to-one into MerchantInfo.
 */
fun SubCartData.toSubCartSummary(): MerchantInfo {
    return MerchantInfo(
        merchantId = merchantId,
        merchantName = merchantName,
        logoUrl = logoUrl,
        address = address,
    )
}
