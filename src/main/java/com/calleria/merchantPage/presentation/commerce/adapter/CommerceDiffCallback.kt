/*
 * Tells the list differ which category rows are the same entry and whether their content changed.
 * Most row types are matched by an id and compared by equality. Bundle sections are matched and
 * compared bundle by bundle through areSectionsEqual, with a looser per-bundle check for identity
 * than for content.
 */
package com.calleria.merchantPage.presentation.commerce.adapter

import androidx.recyclerview.widget.DiffUtil
import bundle3.BundleProductCount
import catalog.category.MainCategory
import catalog.category.MerchantCategory
import catalog.category.SpotlightMainCategory
import catalog.category.SpotlightSection

object CommerceDiffCallback : DiffUtil.ItemCallback<catalog.category.MerchantCategory>() {
    /**
     * Compares two bundle sections after sorting both by bundleId, so a reordered bundle list
     * still matches. For example, old [B, A] and new [A, B] both sort to [A, B] and pass if the
     * comparator accepts each pair.
     */
    private fun areSectionsEqual(
        old: MerchantCategory.BundlesCategory,
        new: MerchantCategory.BundlesCategory,
        itemComparator: (BundleProductCount, BundleProductCount) -> Boolean
    ): Boolean {
        // A different total count means a different section, so the bundles are not compared at all.
        if (old.state.totalItemsCount != new.state.totalItemsCount) return false
        val oldDetails = old.state.items
        val newDetails = new.state.items
        // Without this size check, indexing sortedNew by sortedOld's indices could go out of
        // bounds or ignore extra new bundles.
        if (oldDetails.size != newDetails.size) return false
        val sortedOld = oldDetails.sortedBy { it.item.bundleId }
        val sortedNew = newDetails.sortedBy { it.item.bundleId }
        // Two empty lists with equal totals return true, since all() over no indices is true.
        return sortedOld.indices.all { i ->
            itemComparator(sortedOld[i], sortedNew[i])
        }
    }

    override fun areContentsTheSame(
        oldItem: catalog.category.MerchantCategory,
        newItem: catalog.category.MerchantCategory
    ): Boolean =
        when {
            oldItem is MerchantCategory.BundlesCategory &&
                    newItem is MerchantCategory.BundlesCategory -> {
                // Content also needs equal counts, so a quantity change redraws the row without
                // treating it as a new entry.
                areSectionsEqual(oldItem, newItem) { old, new ->
                    old.item == new.item && old.count == new.count
                }
            }
            oldItem is MerchantCategory.CategoryWithId &&
                    newItem is MerchantCategory.CategoryWithId ->
                oldItem == newItem
            oldItem is MerchantCategory.PopularBrandCategory &&
                    newItem is MerchantCategory.PopularBrandCategory -> oldItem == newItem
            oldItem is MerchantCategory.MenuCategory && newItem is MerchantCategory.MenuCategory ->
                oldItem == newItem
            oldItem is MerchantCategory.CashBackInfo && newItem is MerchantCategory.CashBackInfo ->
                oldItem == newItem
            oldItem is SpotlightSection && newItem is SpotlightSection -> oldItem == newItem
            oldItem is SpotlightMainCategory && newItem is SpotlightMainCategory -> oldItem == newItem
            oldItem is MainCategory && newItem is MainCategory -> oldItem == newItem
            else -> false
        }

    override fun areItemsTheSame(
        oldItem: catalog.category.MerchantCategory,
        newItem: catalog.category.MerchantCategory
    ): Boolean =
        when {
            oldItem is MerchantCategory.BundlesCategory &&
                    newItem is MerchantCategory.BundlesCategory ->
                areSectionsEqual(oldItem, newItem) { old, new -> old.item == new.item }
            oldItem is MerchantCategory.CategoryWithId &&
                    newItem is MerchantCategory.CategoryWithId ->
                oldItem.categoryId == newItem.categoryId
            oldItem is MerchantCategory.PopularBrandCategory &&
                    newItem is MerchantCategory.PopularBrandCategory ->
                oldItem.categoryId == newItem.categoryId
            // Menu rows are matched by branch id, not by a category id.
            oldItem is MerchantCategory.MenuCategory && newItem is MerchantCategory.MenuCategory ->
                oldItem.branchId == newItem.branchId
            // Any two cashback rows count as the same entry, and their content is then compared by
            // equality.
            oldItem is MerchantCategory.CashBackInfo && newItem is MerchantCategory.CashBackInfo -> true
            oldItem is SpotlightSection && newItem is SpotlightSection -> oldItem.categoryId == newItem.categoryId
            oldItem is SpotlightMainCategory && newItem is SpotlightMainCategory -> oldItem.categoryId == newItem.categoryId
            // Pairs of different row types, and any type not listed here, are never the same item.
            oldItem is MainCategory && newItem is MainCategory -> oldItem.categoryId == newItem.categoryId
            else -> false
        }
}
