/*
 * Holds the tag screen state: the available tags, the selected tag ids, and whether to show a
 * clear-all button.
 */
package app.marketplace.tags

import com.calleria.merchant.presentation.marketplace.tags.model.TagData

sealed interface TagsUiState {

    data class Data(
        val tags: List<TagData>,
        val selectedTagsIds: Set<String>,
        val showClearAllButton: Boolean,
    ) : TagsUiState {

        fun containsTag(tagId: String): Boolean = tagId in selectedTagsIds
    }
}
