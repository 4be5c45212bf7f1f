/*
 * A sealed contract for a section of box items. The nested implementation pairs the items with a
 * column count that defaults to 2.
 */
package com.calleria.forefront.homepage.presentation.superAppNavigation

sealed interface SuperAppCategoriesSection {
    val categories: List<SuperAppBoxItem>

    class SuperAppCategoriesSectionImpl(
        override val categories: List<SuperAppBoxItem>,
        val columnCount: Int = 2
    ): SuperAppCategoriesSection
}
