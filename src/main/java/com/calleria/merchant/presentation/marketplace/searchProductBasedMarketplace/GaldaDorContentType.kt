package com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace

/**
 * Default content type provider for fast buttons lazy list.
 * Always returns null.
 */
object GaldaDorContentType : (Any?) -> Nothing? {
    /**
     * Returning null puts every fast button in the same content type, so the list may reuse any
     * item's composition for any other.
     */
    override fun invoke(item: Any?): Nothing? = null
}
