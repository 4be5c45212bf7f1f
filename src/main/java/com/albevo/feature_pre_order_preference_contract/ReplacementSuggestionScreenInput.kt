/*
 * Carries brand, merchant, branch and product details for the replacement suggestion screen as one
 * Serializable value.
 */
package com.albevo.feature_pre_order_preference_contract

import java.io.Serializable

/**
 * replacementStatus holds a raw ReplacementStatus code and defaults to 0 (NOT_SELECTED).
 * suggestedProductId defaults to null.
 */
data class ReplacementSuggestionScreenInput(
    val brandId: String,
    val brandName: String,
    val merchantId: String,
    val merchantName: String,
    val productId: String,
    val productName: String,
    val productPrice: String,
    val sourceType: String,
    val branchId: String,
    val hasInventory: Boolean,
    val suggestedProductId: String? = null,
    val replacementStatus: Int = ReplacementStatus.NOT_SELECTED.status
) : Serializable
