/*
 * Drives a tag-choosing screen by combining the store's tag filters with the selected tag ids,
 * search text and a limit flag into one ChooseTagsState. uiState is recomputed on each change,
 * shared while subscribed and starts as Loading. Most public methods only write these flows.
 * Selection is capped by the spec's listPosition, and hitting the cap raises a warning flag that
 * stays set until dismissed.
 */
package com.calleria.merchant.presentation.dialog.allFilters

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.base.viewmodel.BaseViewModel
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.galdaDor.domain.entity.TagItem
import fastbutton.result.TagsResult
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import marketplace.tagfilters.TagFilterStore

class ChooseTagsViewModel(
    stateHandle: SavedStateHandle,
    private val tagFiltersUseCase: TagFilterStore
) : BaseViewModel() {

    /**
     * Each access re-reads stateHandle, and construction throws if "spec" is missing.
     */
    private val spec by SavedStateArgumentDelegate<ChooseTagsScreenSpec>(stateHandle, "spec")
    private val query = MutableStateFlow("")
    /**
     * Captured once so stateChanged compares against the set the screen opened with.
     */
    private val initialTags = spec.selectedTagIds
    internal var selectedTags = MutableStateFlow(initialTags)
    private var limitReached = MutableStateFlow(false)

    /**
     * An empty query matches every tag, and a null filters result shows as Loading.
     */
    val uiState: StateFlow<ChooseTagsState> = combine(
        tagFiltersUseCase.getTagFilters(),
        selectedTags,
        query,
        limitReached
    ) { filtersResult, tags, query, limitWarning ->
        when (filtersResult) {
            is TagsResult.Loading, null -> ChooseTagsState.Loading
            is TagsResult.Error -> ChooseTagsState.NoConnection
            is TagsResult.Success -> ChooseTagsState.Success(
                query = query,
                stateChanged = tags != initialTags,
                tags = filtersResult.tags
                    .filter { tag -> tag.name.contains(query, ignoreCase = true) },
                selectedTagIds = tags,
                showToastTagsLimit = limitWarning
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ChooseTagsState.Loading)

    init {
        tagFiltersUseCase.selectTagFilter(spec.marketplaceCategoryId, spec.groupId)
    }

    fun clearSelection() {
        selectedTags.value = emptySet()
    }

    fun dismissLimitWarning() {
        limitReached.value = false
    }

    /**
     * Reads the store's current value, so it returns an empty list before a Success arrives and
     * drops ids with no matching tag.
     */
    fun getSelectedTags(): List<TagItem> = selectedTags.value.let { selectedTagIds ->
        (tagFiltersUseCase.getTagFilters().value as? TagsResult.Success)?.tags
            ?.filter { tag -> tag.id in selectedTagIds }
            .orEmpty()
    }

    fun updateQuery(query: String) {
        this.query.value = query
    }

    fun toggleTag(id: Int) {
        selectedTags.update { tagIds ->
            tagIds.toMutableSet().apply {
                // With listPosition 3 and selection {1,2,3}, toggling 2 gives {1,3}, while
                // toggling 4 keeps the set and sets limitReached.
                when {
                    id in this -> remove(id)
                    size >= spec.listPosition -> {
                        limitReached.value = true
                        // Returns the original set, so the mutable copy is discarded.
                        return@update tagIds
                    }
                    else -> add(id)
                }
            }
        }
    }

    fun applyFilters() {
        tagFiltersUseCase.selectTagFilter(spec.marketplaceCategoryId, spec.groupId)
    }

    companion object
}

// Reads a required navigation argument from the saved state, failing if it is absent.
private class SavedStateArgumentDelegate<V>(
    private val stateHandle: SavedStateHandle,
    private val key: String
) : ReadOnlyProperty<Any, V> {
    /**
     * Throws IllegalArgumentException when the key is absent or holds null.
     */
    override fun getValue(thisRef: Any, property: KProperty<*>): V =
        requireNotNull(stateHandle.get<V>(key)) { "argument with key $key is empty" }
}
