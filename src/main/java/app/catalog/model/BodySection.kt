/*
 * A ProductItem whose only content is an ItemsBody of banners.
 */
package app.catalog.model

class BodySection(
    val body: ItemsBody
) : ProductItem
