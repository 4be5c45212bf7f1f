/*
 * Builds a ChooseTagsViewModel from a SavedStateHandle plus a TagFilterStore taken from a stored
 * provider. The static create and newChooseTagsViewModel mirror this class's constructor and the
 * view model constructor, for callers that already have the parts.
 */
package com.calleria.merchant.presentation.dialog.allFilters;

import androidx.lifecycle.SavedStateHandle;

import javax.inject.Provider;

import marketplace.tagfilters.TagFilterStore;

public final class ChooseTagsViewModelModule {
  private final Provider<TagFilterStore> repositoryProvider;

  public ChooseTagsViewModelModule(Provider<TagFilterStore> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Calls the provider on every invocation, so whether two view models share one TagFilterStore
   * depends on how that provider is bound.
   */
  public ChooseTagsViewModel createChooseTagsViewModel(SavedStateHandle savedStateHandle) {
    return newChooseTagsViewModel(savedStateHandle, repositoryProvider.get());
  }

  public static ChooseTagsViewModelModule create(Provider<TagFilterStore> repositoryProvider) {
    return new ChooseTagsViewModelModule(repositoryProvider);
  }

  public static ChooseTagsViewModel newChooseTagsViewModel(SavedStateHandle savedStateHandle, TagFilterStore repository) {
    return new ChooseTagsViewModel(savedStateHandle, repository);
  }
}
