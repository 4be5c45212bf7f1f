/*
 * Builds the adapter delegate for tag-group fast buttons, showing the selected tags as one summary
 * title with clear and item click handlers. It claims items whose fastButton is a
 * TagsGroupFastButton, and every bind reruns bindPayloads in full.
 */
package com.calleria.merchant.presentation.ui.fastButton.delegates

import android.view.View
import com.calleria.merchant.presentation.ui.MarketplaceTagsGroupButton
import com.calleria.merchant.presentation.ui.fastButton.AbstractMarketplaceFastButtonUiItem
import com.calleria.merchant.presentation.ui.fastButton.MarketplaceGaldaDorView
import com.calleria.merchant.presentation.ui.fastButton.TagsGroupMarketplaceFastButtonUiItem
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegate
import com.obnerel.albevo.core.marketplace.domain.entity.fastButton.TagsGroupFastButton
import resources.LayoutIds
import resources.ViewIds

internal fun MarketplaceGaldaDorView.tagsGroupFastButtonDelegate(
    onItemClick: (TagsGroupFastButton) -> Unit,
    onClearClick: (TagsGroupFastButton) -> Unit,
) =
    adapterDelegate<TagsGroupMarketplaceFastButtonUiItem, AbstractMarketplaceFastButtonUiItem>(
        layout = LayoutIds.itemTagsGroupFastButton,
        on = { item, _, _ -> item.fastButton is TagsGroupFastButton }
    ) {
        // Looked up once per view holder and reused on each bind.
        val tagsGroupButton = findViewById<MarketplaceTagsGroupButton>(ViewIds.tagsGroupButton)

        bind {
            bindPayloads(
                tagsGroupButton = tagsGroupButton,
                holder = this@adapterDelegate,
                onClearClick = onClearClick,
                onItemClick = onItemClick,
                payloads = it,
            )
        }
        onViewRecycled { itemView.clearAnimation() }
    }

private fun bindPayloads(
    tagsGroupButton: MarketplaceTagsGroupButton,
    holder: AdapterDelegateViewHolder<TagsGroupMarketplaceFastButtonUiItem>,
    onClearClick: (TagsGroupFastButton) -> Unit,
    onItemClick: (TagsGroupFastButton) -> Unit,
    payloads: List<Any?>
) {
    tagsGroupButton.setVisibility(View.VISIBLE)

    // selectedTags must not be empty, because first() throws NoSuchElementException on an empty
    // list.
    val currentTagTitle = holder.item.selectedTags.first().name
    // The count comes from selectedTagsIds, not from selectedTags, so the suffix follows the size
    // of the ids list.
    val selectedTagsSize = holder.item.selectedTagsIds.size

    // With three selected ids and a first tag named Vegan, the title is "Vegan, +2". With one id
    // it is just "Vegan".
    tagsGroupButton.setTitle(
        if (selectedTagsSize > 1) "${currentTagTitle}, +${selectedTagsSize - 1}"
        else currentTagTitle
    )

    tagsGroupButton.setOnClearClickListener {
        onClearClick.invoke(holder.item.fastButton)
    }

    // Both listeners read holder.item when clicked, so they pass the fast button bound at that
    // time.
    tagsGroupButton.setOnItemClickListener {
        onItemClick.invoke(holder.item.fastButton)
    }
}
