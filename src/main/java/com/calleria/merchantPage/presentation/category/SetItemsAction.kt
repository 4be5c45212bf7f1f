/*
 * Callback that passes each list of commerce items, unchanged, to the single SubcategoryAdapter it
 * was constructed with.
 */
package com.calleria.merchantPage.presentation.category

import com.calleria.merchantPage.presentation.category.adapter.SubcategoryAdapter
import com.albevo.product_card.CommerceListItem

private class SetItemsAction(val adapter: SubcategoryAdapter) : Function1<List<CommerceListItem>, Unit> {
    override fun invoke(items: List<CommerceListItem>) {
        adapter.setItems(items)
    }
}
