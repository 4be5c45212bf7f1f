/*
 * Creates AddNoteViewModel instances from a navigator provider and a SavedStateHandle passed on
 * each call.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;

import javax.inject.Provider;

public final class AddNoteViewModelProviderFactory {
  private final Provider<NavigationEvents<AddNoteNavigation>> navigatorProvider;

  public AddNoteViewModelProviderFactory(
      Provider<NavigationEvents<AddNoteNavigation>> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Only stores the provider; nothing is resolved until createViewModel runs.
   */
  public static AddNoteViewModelProviderFactory create(
      Provider<NavigationEvents<AddNoteNavigation>> navigatorProvider) {
    return new AddNoteViewModelProviderFactory(navigatorProvider);
  }

  public static AddNoteViewModel newInstance(NavigationEvents<AddNoteNavigation> navigator,
      SavedStateHandle handle) {
    return new AddNoteViewModel(navigator, handle);
  }

  /**
   * Calls navigatorProvider.get() on each call. In DaggerPreOrderPreferenceComponent that provider
   * is wrapped in DoubleCheck, so all add-note view models from one component share one navigator.
   */
  public AddNoteViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(navigatorProvider.get(), handle);
  }
}
