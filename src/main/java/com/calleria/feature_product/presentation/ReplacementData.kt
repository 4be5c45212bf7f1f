/*
 * Holds an optional note, replacement text, product id and status; every field defaults to null.
 */
package com.calleria.feature_product.presentation

data class ReplacementData(
    val noteText: String? = null,
    val replacementText: String? = null,
    val productId: String? = null,
    val status: Int? = null
)
