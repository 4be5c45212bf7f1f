/*
 * Writes an AddNoteViewModelFactory into the viewModelFactory field of an
 * AddNoteBottomSheetFragment. The component calls the static injectFactory, which must run before
 * the fragment reads that field.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote;

import javax.inject.Provider;

public final class AddNoteMembersInjector {
  private final Provider<AddNoteViewModelFactory> factoryProvider;

  public AddNoteMembersInjector(Provider<AddNoteViewModelFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static void injectFactory(AddNoteBottomSheetFragment instance,
      AddNoteViewModelFactory factory) {
    instance.viewModelFactory = factory;
  }
}
