/*
 * Holds a tags filter with its chosen tag ids. selectedTags filters the tags again on each read,
 * so ids that match no tag are dropped.
 */
package com.calleria.merchant.presentation.ui

import filter.Tag
import filter.TagsFastFilter

data class TagsMarketplaceFastFilterUiItem(
    override val data: TagsFastFilter,
    val selectedTagsIds: Set<String>,
) : MarketplaceFastFilterUiItem(data) {
    val hasSelectedTags get() = selectedTagsIds.isNotEmpty()

    val selectedTags: Set<Tag> get() = data.tags.asSequence().filter { selectedTagsIds.contains(it.tagId) }.toSet()
}
