/*
 * Pairs a display title with a marketplace category id string.
 */
package app.catalog.model

class CategoryLink(
    val title: String,
    val marketplaceCategoryId: String
)
