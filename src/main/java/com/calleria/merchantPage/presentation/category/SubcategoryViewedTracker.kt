/*
 * Suspending block that first collapses the fragment's app bar and then updates the selected
 * subcategory. It uses the menu's variantInfoLazy and a source label taken from the navigation
 * arguments.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.core.merchant.entity.Menu
import com.albevo.analytics.constants.AnalyticsConstants.Events.SubcategoryViewed.Params.Source
import kotlinx.coroutines.CoroutineScope

private class SubcategoryViewedTracker(
    val fragment: CategoryPageFragment,
    val menu: Menu,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This line touches views through the binding, so the block must run on the main thread.
        fragment.binding.appBar.setExpanded(false)
        // Falls back to the search source when the navigation arguments carry none
        fragment.updateSelectedSubcategory(
            menu.variantInfoLazy,
            fragment.navArgs.sourceType ?: Source.SEARCH.toString()
        )
    }
}
