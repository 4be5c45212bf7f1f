/*
 * Builds the four list-row renderers for search suggestions, one for each kind of ListRowType row,
 * and returns them for registration with an adapter-delegates adapter. Each renderer inflates a
 * layout, looks up its cell views once when the row holder is created, then binds row data and a
 * click listener in bind each time the row is shown. Clicks go to the caller's callbacks with
 * values read from the row: a query, a title and category id, a merchant id and product view, or a
 * subcategory id.
 */
package com.calleria.search.presentation.generalSearch.adapter

import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.ui.listing.ListRowType
import android.view.View
import com.calleria.core.merchant.entity.ProductViewType
import com.calleria.utils.setOnSafeClickListener
import com.albevo.core.ui_kit.cells.set_6_1.Set6th1Item
import com.albevo.core.ui_kit.cells.set_6_1.view.Set6th1ComponentView
import com.albevo.core.ui_kit.cells.set_6_2.Set6th2Item
import com.albevo.core.ui_kit.cells.set_6_2.view.Set6th2ComponentView
import com.albevo.core.ui_kit.cells.set_7_2.view.Set7th2ComponentView
import v4.ActionIds
import v4.LayoutResources

object SearchSuggestionAdapterDelegate {

    /**
     * The array order matches the parameter order: plain items, categories, merchants, then
     * subcategories. Each callback is captured by exactly one delegate, so a row type reaches only
     * its own callback.
     */
    fun createDelegates(
        onItemClickAction: (searchQuery: String) -> Unit,
        onCategoryClickAction: (originalName: String, categoryId: Int) -> Unit,
        onMerchantClickAction: (merchantId: Int, productView: ProductViewType) -> Unit,
        onSubcategoryClickAction: (subcategoryId: String) -> Unit,
    ) = arrayOf(
        itemDelegate(onItemClickAction),
        categoryDelegate(onCategoryClickAction),
        merchantDelegate(onMerchantClickAction),
        subcategoryDelegate(onSubcategoryClickAction),
    )

    private fun subcategoryDelegate(
        onSubcategoryClickAction: (subcategoryId: String) -> Unit
    ) = adapterDelegate<ListRowType.MarketplaceSubCategory, ListRowType>(LayoutResources.set6Layout) {
        // These lookups run once per created row holder, not on every bind, so recycled rows reuse
        // the same two cell views.
        val set6th1 = itemView.findViewById<Set6th1ComponentView>(ActionIds.set6th1)
        val set6th2 = itemView.findViewById<Set6th2ComponentView>(ActionIds.set6th2)

        bind {
            // Determine which cell type to use based on the subcategory data
            // Only the view matching the data type gets the item, and the other one is set to GONE
            // so a recycled row does not show stale content from its previous binding.
            val componentView = when (val data = item.data) {
                is Set6th1Item -> {
                    set6th2.visibility = View.GONE
                    set6th1.visibility = View.VISIBLE
                    set6th1.item = data
                    set6th1
                }

                is Set6th2Item -> {
                    set6th1.visibility = View.GONE
                    set6th2.visibility = View.VISIBLE
                    set6th2.item = data
                    set6th2
                }

                else -> null
            }

            // The listener is replaced on every bind, so a recycled row never fires for its
            // previous item. When the data is neither cell type, componentView is null and this
            // bind sets no listener.
            componentView?.setOnSafeClickListener {
                onSubcategoryClickAction(item.subCategoryId)
            }
        }
    }

    private fun merchantDelegate(
        onMerchantClickAction: (merchantId: Int, productView: ProductViewType) -> Unit
    ) = adapterDelegate<ListRowType.Merchant, ListRowType>(LayoutResources.set6Layout) {
        val set6th1 = itemView.findViewById<Set6th1ComponentView>(ActionIds.set6th1)
        val set6th2 = itemView.findViewById<Set6th2ComponentView>(ActionIds.set6th2)

        bind {
            // Determine which cell type to use based on the merchant data
            // Same rule as the subcategory rows: bind the matching view and hide the other.
            val componentView = when (val data = item.data) {
                is Set6th1Item -> {
                    set6th2.visibility = View.GONE
                    set6th1.visibility = View.VISIBLE
                    set6th1.item = data
                    set6th1
                }

                is Set6th2Item -> {
                    set6th1.visibility = View.GONE
                    set6th2.visibility = View.VISIBLE
                    set6th2.item = data
                    set6th2
                }

                else -> null
            }

            componentView?.setOnSafeClickListener {
                // The item is read when the click happens, not when the listener is attached, so
                // the ids come from the row bound at that moment.
                val merchant = item
                onMerchantClickAction(merchant.merchantId, merchant.productView)
            }
        }
    }


    private fun categoryDelegate(
        onCategoryClickAction: (originalName: String, categoryId: Int) -> Unit
    ) = adapterDelegate<ListRowType.ItemWithCategory, ListRowType>(LayoutResources.set7Layout) {
        // The cast assumes the root view of set7Layout is a Set7th2ComponentView. If it is not,
        // the cast throws when the row holder is created, not when it is bound.
        val componentView = itemView as Set7th2ComponentView

        bind {
            componentView.item = item.data
            componentView.setOnSafeClickListener {
                val categoryItem = item
                // The row title is passed as the originalName argument, together with the category
                // id.
                onCategoryClickAction(categoryItem.title, categoryItem.categoryId)
            }
        }
    }

    private fun itemDelegate(
        onItemClickAction: (searchQuery: String) -> Unit
    ) = adapterDelegate<ListRowType.Item, ListRowType>(LayoutResources.set7Layout) {
        val componentView = itemView as Set7th2ComponentView

        bind {
            componentView.item = item.data
            componentView.setOnSafeClickListener {
                // Tapping a plain suggestion passes its title on as the search query.
                onItemClickAction(item.title)
            }
        }
    }
}
