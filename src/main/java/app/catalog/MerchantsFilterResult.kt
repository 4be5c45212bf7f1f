/*
 * Bundles a list of merchant summaries with a list of filter tags.
 */
package app.catalog

class MerchantsFilterResult(
    val merchants: List<MerchantSummary>,
    val tagFilters: List<FilterTag>,
)
