/*
 * Answers whether a category id appears in the marketplace repository's list of category ids.
 */
package com.calleria.merchant.domain.usecase

import app.marketplace.MarketplaceRepository

class MarketplaceUseCase(
    private val marketplaceRepository: MarketplaceRepository
) {
    fun isInMarketplace(categoryId: Int): Boolean {
        return marketplaceRepository.getCategoryIds().contains(categoryId)
    }
}
