package com.calleria.merchant.presentation.dialog.allFilters

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem

/**
 * The sealed UI state for ChooseTagsDialog.
 */
sealed interface ChooseTagsState {
    /**
     * Shown while tags are being fetched.
     */
    data object Loading : ChooseTagsState
    /**
     * Shown when tags could not be fetched for lack of a connection.
     */
    data object NoConnection : ChooseTagsState

    /**
     * Success state holding the loaded tags and current user selections.
     *
     * @property query Current search query
     * @property stateChanged State changed flag
     * @property tags Loaded tags
     * @property selectedTagIds Currently selected tag IDs
     * @property showToastTagsLimit Toast flag for tag limit exceeded
     */
    data class Success(
        val query: String,
        val stateChanged: Boolean,
        val tags: List<TagItem>,
        val selectedTagIds: Set<Int>,
        val showToastTagsLimit: Boolean = false,
    ) : ChooseTagsState
}
