/*
 * Holds the tag picker's selection as LiveData, seeded from the "spec" argument. toggleTag and
 * clearSelection replace the Data state with a copy and keep showClearAllButton equal to whether
 * any id is selected. confirmSelection pairs the current ids with the source filter id in a Result
 * command, and close emits Close.
 */
package com.calleria.merchant.presentation.marketplace.tags

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.base.viewmodel.BaseViewModel
import app.marketplace.tags.TagsUiState
import com.calleria.merchant.presentation.marketplace.tags.model.TagData
import com.calleria.merchant.presentation.marketplace.tags.model.TagsSelectionResult
import com.calleria.utils.navigation.NavigationEvents
import com.calleria.utils.navigation.emitNavigation

class MarketplaceTagsViewModel(
  stateHandle: SavedStateHandle,
  navigationDelegate: NavigationEvents<TagsNavigationCommand>
) : BaseViewModel(), NavigationEvents<TagsNavigationCommand> by navigationDelegate {

  /**
   * Reads through SavedStateHandle on each access and throws if the spec argument is absent.
   */
  private val spec by ArgumentProperty<Any, MarketplaceTagsScreenSpec>(stateHandle, "spec")

  /**
   * Built at construction, so a missing spec fails as soon as the view model is created.
   */
  private val uiState = MutableLiveData<TagsUiState>(
    TagsUiState.Data(
      spec.tags,
      spec.selectedTagsIds,
      spec.selectedTagsIds.isNotEmpty()
  ))

  fun close() {
    emitNavigation(TagsNavigationCommand.Close)
  }

  fun getUiState(): LiveData<TagsUiState> {
    return uiState
  }

  fun confirmSelection() {
    // Each action does nothing unless the state is Data.
    val data = uiState.value as? TagsUiState.Data ?: return
    val result = TagsSelectionResult(
      sourceFastFilterId = spec.sourceFastFilterId,
      selectedTagsIds = data.selectedTagsIds
    )
    emitNavigation(TagsNavigationCommand.Result(result))
  }

  fun clearSelection() {
    val data = uiState.value as? TagsUiState.Data ?: return
    val emptySet = emptySet<String>()
    uiState.value = data.copy(selectedTagsIds = emptySet, showClearAllButton = false)
  }

  fun toggleTag(tagData: TagData) {
    val data = uiState.value as? TagsUiState.Data ?: return
    val newTagsIds = data.selectedTagsIds.toMutableSet()
    if (tagData.tagId in newTagsIds) {
      newTagsIds.remove(tagData.tagId)
    } else {
      newTagsIds.add(tagData.tagId)
    }
    // Example: if {"a"} is selected, toggling "a" gives {} with the button hidden, while toggling
    // "b" gives {"a","b"} with the button shown.
    uiState.value = data.copy(selectedTagsIds = newTagsIds, showClearAllButton = newTagsIds.isNotEmpty())
  }
}
