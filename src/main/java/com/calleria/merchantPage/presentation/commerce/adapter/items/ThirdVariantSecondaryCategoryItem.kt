package com.calleria.merchantPage.presentation.commerce.adapter.items

import com.calleria.core.merchant.entity.CategoryViewType

/**
 * Display data for one secondary category of a third-variant block: a small image with its label
 * under it; imageUrl may be null.
 */
data class ThirdVariantSecondaryCategoryItem(
    val id: Int,
    val imageUrl: String?,
    val label: String,
    val categoryType: CategoryViewType
)
