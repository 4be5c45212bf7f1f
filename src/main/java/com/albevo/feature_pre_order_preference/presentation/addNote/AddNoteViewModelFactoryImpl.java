/*
 * Exposes AddNoteViewModelProviderFactory through the AddNoteViewModelFactory interface. provide
 * wraps a single adapter in InstanceFactory, so every get() returns it. create passes each
 * SavedStateHandle through to createViewModel, yielding a new AddNoteViewModel on every call.
 */
package com.albevo.feature_pre_order_preference.presentation.addNote;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddNoteViewModelFactoryImpl implements AddNoteViewModelFactory {
  private final AddNoteViewModelProviderFactory navigatorFactory;

  AddNoteViewModelFactoryImpl(AddNoteViewModelProviderFactory navigatorFactory) {
    this.navigatorFactory = navigatorFactory;
  }

  public static Provider<AddNoteViewModelFactory> provide(
      AddNoteViewModelProviderFactory navigatorFactory) {
    return InstanceFactory.create(new AddNoteViewModelFactoryImpl(navigatorFactory));
  }

  @Override
  public AddNoteViewModel create(SavedStateHandle handle) {

    return navigatorFactory.createViewModel(handle);
  }
}
