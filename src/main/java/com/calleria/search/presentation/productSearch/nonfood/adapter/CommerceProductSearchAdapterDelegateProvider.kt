/*
 * Builds the list delegates for search results, one per SearchResult subtype: product cards, a row
 * of subcategory chips and a missing-product feedback row. provideAdapter is the only public
 * entry; it takes one ProductSearchActions and sends each delegate's clicks and lookups back to
 * it. Each delegate takes the same path: a factory creates it for a layout, a bind step registers
 * a callback on the view holder, and that callback fills the view each time an item is shown.
 */
package com.calleria.search.presentation.productSearch.nonfood.adapter

import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import com.calleria.ui.components.ChipsList
import com.calleria.ui.components.SubcategoryChip
import com.calleria.utils.dpToPxInt
import com.albevo.analytics.constants.AnalyticsConstants.Events.ProductPageViewed.Params.SourceType
import com.albevo.product_card.ProductCard
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import app.search.SearchResult
import v4.ActionIds
import v4.LayoutResources
import v4.StringRes

class CommerceProductSearchAdapterDelegateProvider {

    /**
     * Item that lets the user report a product that is missing from the merchant.
     */
    private fun missingProductFeedbackDelegate(clickListener: () -> Unit): AdapterDelegate<List<SearchResult>> {
        // Matches only SearchResult.Empty items, so this row is drawn wherever the list holds an
        // Empty entry.
        return adapterDelegate<SearchResult.Empty, SearchResult>(LayoutResources.item_missing_product_feedback) {
            bindMissingProductFeedback(clickListener, this)
        }
    }

    private fun bindMissingProductFeedback(clickListener: () -> Unit, holder: AdapterDelegateViewHolder<SearchResult.Empty>) {
        holder.bind { bindMissingProductFeedbackItem(holder, clickListener, it) }
    }

    private fun bindMissingProductFeedbackItem(holder: AdapterDelegateViewHolder<SearchResult.Empty>, clickListener: () -> Unit, payload: List<*>) {
        // Sets left and right margins to 8 dp converted to pixels, and relies on the parent giving
        // the item MarginLayoutParams for the cast to succeed.
        holder.itemView.layoutParams = (holder.itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            rightMargin = 8.dpToPxInt()
            leftMargin = 8.dpToPxInt()
        }

        // A new listener is set on every bind and replaces the earlier one; the clicked view is
        // ignored and the click goes straight to the callback.
        holder.itemView.setOnClickListener { onMissingProductFeedbackClick(clickListener, it) }
    }

    private fun onMissingProductFeedbackClick(clickListener: () -> Unit, view: View) {
        clickListener.invoke()
    }

    private fun trackChipSelected(adapterContract: ProductSearchActions, it: SubcategoryChip) {
        // Passes the chip together with the in-merchant-search source, as a string, to
        // onViewActionClicked.
        adapterContract.onViewActionClicked(it, SourceType.IN_MERCHANT_SEARCH.toString())
    }

    /** Product Search Result Delegate **/
    private fun searchResultAdapterDelegate(adapterContract: ProductSearchActions): AdapterDelegate<List<SearchResult>> {
        return adapterDelegate<SearchResult.ProductResult, SearchResult>(LayoutResources.item_product_search_result) {
            bindSearchResultItem(adapterContract, this)
        }
    }

    private fun bindSearchResultItem(adapterContract: ProductSearchActions, holder: AdapterDelegateViewHolder<SearchResult.ProductResult>) {
        // The ProductCard is built once, when the view holder is created, and the same instance is
        // reused each time that view is bound again.
        val binder = ProductCard(holder.itemView)
        holder.bind { bindSearchResultCard(binder, holder, adapterContract, it) }
    }

    private fun bindSearchResultCard(
        binder: ProductCard,
        holder: AdapterDelegateViewHolder<SearchResult.ProductResult>,
        adapterContract: ProductSearchActions,
        it: List<*>
    ) {
        // The add lambda declares its own parameter, so it forwards whatever argument the card
        // passes rather than the bind payload.
        binder.bind(
            holder.item.item.data,
            adapterContract::onRemoveClicked,
            { adapterContract.onAddClicked(it) },
            adapterContract::isAvailable,
            adapterContract::getQuantity,
            true,
            2
        )
    }

    /** Subcategory Chips Delegate **/
    private fun subcategoriesChipsDelegate(onChipSelected: (it: SubcategoryChip) -> Unit): AdapterDelegate<List<SearchResult>> {
        return adapterDelegate<SearchResult.Subcategories, SearchResult>(LayoutResources.item_subcategories_chips) {
            bindSubcategoryChips(onChipSelected, this)
        }
    }

    private fun bindSubcategoryChips(onChipSelected: (it: SubcategoryChip) -> Unit, holder: AdapterDelegateViewHolder<SearchResult.Subcategories>) {
        holder.bind { renderSubcategoryChips(holder, onChipSelected, it) }
    }

    private fun renderSubcategoryChips(
        holder: AdapterDelegateViewHolder<SearchResult.Subcategories>,
        onChipSelected: (it: SubcategoryChip) -> Unit,
        payloads: List<*>
    ) {
        // The chip list view is looked up on every bind, and each chip label comes from
        // getChipLabel.
        holder.findViewById<ChipsList>(ActionIds.chipsList)
            .setChips(
                holder.item.data,
                onChipSelected,
                { getChipLabel(holder, it) }
            )
    }

    private fun getChipLabel(holder: AdapterDelegateViewHolder<SearchResult.Subcategories>, it: Int): String {
        // Fills the chip_label string resource with the given integer.
        return holder.getString(StringRes.chip_label, it)
    }

    fun provideAdapter(adapterContract: ProductSearchActions): Array<AdapterDelegate<List<SearchResult>>> {
        // Chip selections go through trackChipSelected, and clicks on the feedback row call
        // onClearAll.
        return arrayOf(
            searchResultAdapterDelegate(adapterContract),
            subcategoriesChipsDelegate { chip -> trackChipSelected(adapterContract, chip) },
            missingProductFeedbackDelegate(adapterContract::onClearAll)
        )
    }
}
