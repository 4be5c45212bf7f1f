/*
 * Lets callers that only know ShortVideoScreen build ShortVideoViewModel objects, and packages
 * that ability as a dagger Provider.
 */
package com.calleria.forefront.homepage.presentation.shortVideo;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;
/**
 * Adapts VideoFeedViewModelCreator to the ShortVideoScreen interface, passing the SavedStateHandle handle
 * through unchanged.
 */
public final class VideoFeedViewModelFactoryImpl implements ShortVideoScreen {
  private final VideoFeedViewModelCreator creator;

  /**
   * Package-private, so code outside this package can obtain the wrapper only through
   * createProvider.
   */
  VideoFeedViewModelFactoryImpl(VideoFeedViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public ShortVideoViewModel create(SavedStateHandle handle) {
    return creator.createViewModel(handle);
  }

  public static Provider<ShortVideoScreen> createProvider(VideoFeedViewModelCreator creator) {
    // InstanceFactory returns this one wrapper on every get, yet each create call on it still
    // makes a new view model through the creator.
    return InstanceFactory.create(new VideoFeedViewModelFactoryImpl(creator));
  }
}
