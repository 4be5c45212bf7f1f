package com.calleria.forefront.homepage.presentation.superAppNavigation

sealed interface SuperAppCategoriesSection {
    /**
     * Categories are laid out two per row unless a column count is given.
     */
    class SuperAppCategoriesSectionImpl(
        val categories: List<SuperAppBoxItem>,
        val columnCount: Int = 2
    ): SuperAppCategoriesSection
}
