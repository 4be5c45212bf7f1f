package app.catalog.model

/**
 *  Section widget body only.
 */
class BodyOnlySection(
    val body: ListBody
) : ProductItem
