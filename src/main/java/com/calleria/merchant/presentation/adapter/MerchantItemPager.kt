package com.calleria.merchant.presentation.adapter

import com.calleria.core.merchant.entity.MerchantItem
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase
import com.calleria.ui.components.FastFilterStatuses

/**
 * Loads pages of merchants through [MerchantDetailUseCase] with a fixed page size
 * and filters; the first page must start at position 1.
 */
class MerchantItemPager(
    private val getCategoryListDataUseCase: MerchantDetailUseCase,
    private val pageSize: Int,
    private val filters: FastFilterStatuses,
) {
    suspend fun loadFirstPage(startPosition: Int): List<MerchantItem> {
        // Any other value throws IllegalArgumentException, so the first page always starts at
        // position 1.
        require(startPosition == 1) { "Start position != 1 is not supported" }
        return fetchMerchants(startPosition)
    }

    /**
     * Later pages take any start position unchecked. The caller advances it, for example by
     * pageSize.
     */
    suspend fun loadPage(startPosition: Int) = fetchMerchants(startPosition)

    private suspend fun fetchMerchants(startPosition: Int) =
        getCategoryListDataUseCase.getMerchantItems(
            pageSize,
            startPosition,
            filters
        )
}
