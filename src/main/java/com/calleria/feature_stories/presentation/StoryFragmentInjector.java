/*
 * Gives a StoryFragment its view-model factory by assigning the fragment's viewModelFactory field
 * in the static method. The stored provider is not read by any shown method.
 */
package com.calleria.feature_stories.presentation;

import javax.inject.Provider;
public final class StoryFragmentInjector {
  private final Provider<StoryArgsContract> storyViewModelFactoryProvider;

  public StoryFragmentInjector(Provider<StoryArgsContract> storyViewModelFactoryProvider) {
    this.storyViewModelFactoryProvider = storyViewModelFactoryProvider;
  }

  public static void injectStoryViewModelFactory(StoryFragment instance,
      StoryArgsContract storyViewModelFactory) {
    instance.viewModelFactory = storyViewModelFactory;
  }

}
