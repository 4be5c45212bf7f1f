/*
 * Adapts a StoryViewModelCreator to the StoryArgsContract interface, so a fragment holding that
 * interface can get a StoryScreenViewModel from a SavedStateHandle.
 */
package com.calleria.feature_stories.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class StoryViewModelFactoryImpl implements StoryArgsContract {
  private final StoryViewModelCreator builder;

  StoryViewModelFactoryImpl(StoryViewModelCreator builder) {
    this.builder = builder;
  }

  /**
   * The returned provider yields this one adapter on every get().
   */
  public static Provider<StoryArgsContract> create(StoryViewModelCreator builder) {
    return InstanceFactory.create(new StoryViewModelFactoryImpl(builder));
  }

  @Override
  public StoryScreenViewModel create(SavedStateHandle savedStateHandle) {

    return builder.createViewModel(savedStateHandle);
  }
}
