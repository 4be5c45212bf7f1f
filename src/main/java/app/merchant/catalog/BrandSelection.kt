/*
 * Pairs a brand id with whether that brand is currently selected.
 */
package app.merchant.catalog

class BrandSelection(
    val brandId: String,
    val isSelected: Boolean
)
