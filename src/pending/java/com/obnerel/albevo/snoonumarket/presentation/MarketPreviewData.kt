/*
 * Builds a fixed CategoryWithFastFilters for previews: one top-level category, five subcategories
 * in a single CategoryGroup, and no fast filters. Each call returns a new instance built from the
 * same literals, and screenContent uses it as the static content of its sample state.
 */
package com.obnerel.albevo.snoonumarket.presentation

import app.catalog2.CategoryGroup
import app.catalog2.CategoryWithFastFilters
import app.catalog2.FastFilterSettings
import app.catalog2.MarketplaceCategory
import app.catalog2.MarketplaceSubcategory

/**
 * Builds preview-only category data.
 */
fun sampleState(): CategoryWithFastFilters {
    // The uids run from "1" to "5" and are unique. Each name equals its englishName, so the
    // preview looks the same in either language. Every imageUrl is the literal text "imageUrl"
    // rather than an address.
    val subcategories = listOf(
        MarketplaceSubcategory(
            uid = "1",
            name = "Electronics",
            englishName = "Electronics",
            imageUrl = "imageUrl"
        ),
        MarketplaceSubcategory(
            uid = "2",
            name = "Health & Beauty",
            englishName = "Health & Beauty",
            imageUrl = "imageUrl"
        ),
        MarketplaceSubcategory(
            uid = "3",
            name = "Household & Garden",
            englishName = "Household & Garden",
            imageUrl = "imageUrl"
        ),
        MarketplaceSubcategory(
            uid = "4",
            name = "Baby & Kids",
            englishName = "Baby & Kids",
            imageUrl = "imageUrl"
        ),
        MarketplaceSubcategory(
            uid = "5",
            name = "Clothes & Accessories",
            englishName = "Clothes & Accessories",
            imageUrl = "imageUrl"
        ),
    )
    // Both lists passed to FastFilterSettings are empty, so the sample carries no fast filters.
    // The category fields are literal words, and isClosable is true.
    return CategoryWithFastFilters(
        id = MarketplaceCategory(
            uid = "id",
            rgb = 1,
            name = "name",
            englishName = "englishName",
            isClosable = true
        ),
        subcategories = CategoryGroup(1, subcategories),
        filters = FastFilterSettings(emptyList(), emptyList())
    )
}
