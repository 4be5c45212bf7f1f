package app.catalog.model

/**
 *  Section widget body only.
 */
internal class BodyOnlySection(
    val body: ListBody
) : ProductItem
