/*
 * Holds a title and an optional subtitle for a category header.
 */
package com.calleria.merchantPage.presentation.category

class CategoryHeader(
    val title: String,
    val subtitle: String? = null,
)
