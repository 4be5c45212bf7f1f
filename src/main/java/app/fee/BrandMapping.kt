/*
 * Converts a catalog brand selection into a summary, carrying its selected flag over as enabled.
 */
package app.fee

import app.merchant.catalog.BrandSelection

internal fun BrandSelection.toBrandSummary(): BrandSummary =
  BrandSummary(brandId = brandId, enabled = isSelected)
