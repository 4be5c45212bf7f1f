/*
 * Holds a brand identifier and whether that brand is enabled.
 */
package app.fee

class BrandSummary(val brandId: String, val enabled: Boolean)
