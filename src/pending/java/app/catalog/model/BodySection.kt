package app.catalog.model

/**
 * A section with a body and no header.
 */
internal class BodySection(
    val body: ItemsBody
) : ProductItem
