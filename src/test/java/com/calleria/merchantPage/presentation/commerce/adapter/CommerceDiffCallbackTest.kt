/*
 * Checks how CommerceDiffCallback compares two bundles rows of the commerce page. Swapping the
 * order of the same bundles leaves both the item and its contents equal, while changing one
 * bundle's count keeps the item but changes its contents.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import bundle2.BundleProduct
import bundle3.BundleProductCount
import bundle3.BundlesHorizontalState
import catalog.category.MerchantCategory
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** The bundles row of the commerce page: same bundles in another order, and a changed count. */
class CommerceDiffCallbackTest {

    private fun bundle(id: String) = BundleProduct(id, "Bundle $id", "", 12.0, 10.0, emptyList())

    /**
     * Each pair is a bundle id and its count, and the state also takes the number of pairs, so
     * row("a" to 1) carries 1 where the two-bundle rows carry 2.
     */
    private fun row(vararg counts: Pair<String, Int>) = MerchantCategory.BundlesCategory(
        BundlesHorizontalState(counts.map { BundleProductCount(bundle(it.first), it.second) }, counts.size, false)
    )

    @Test
    fun reorderedBundlesAreTheSameRow() {
        val old = row("a" to 1, "b" to 0)
        val new = row("b" to 0, "a" to 1)
        assertTrue(CommerceDiffCallback.areItemsTheSame(old, new))
        assertTrue(CommerceDiffCallback.areContentsTheSame(old, new))
    }

    @Test
    fun changedCountRedrawsTheSameRow() {
        val old = row("a" to 1, "b" to 0)
        val new = row("a" to 2, "b" to 0)
        assertTrue(CommerceDiffCallback.areItemsTheSame(old, new))
        assertFalse(CommerceDiffCallback.areContentsTheSame(old, new))
        // Dropping bundle b leaves a one-bundle row, which counts as a different item.
        assertFalse(CommerceDiffCallback.areItemsTheSame(old, row("a" to 1)))
    }
}
