/*
 * Immutable value pairing a numeric id and optional image URL with a category view type.
 */
package com.calleria.merchantPage.presentation.commerce.adapter.items

import com.calleria.core.merchant.entity.CategoryViewType

data class VariantCategoryItem(
    val id: Int,
    val imageUrl: String?,
    val categoryType: CategoryViewType
)
