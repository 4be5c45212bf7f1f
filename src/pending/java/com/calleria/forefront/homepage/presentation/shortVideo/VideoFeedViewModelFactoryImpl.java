package com.calleria.forefront.homepage.presentation.shortVideo;

import androidx.lifecycle.O_2;

import dagger.internal.e_2;
import dagger.internal.h_2;

/**
 * Adapts VideoFeedViewModelCreator to the ShortVideoScreen interface, passing the O_2 handle
 * through unchanged.
 */
public final class VideoFeedViewModelFactoryImpl implements ShortVideoScreen {
  private final VideoFeedViewModelCreator creator;

  VideoFeedViewModelFactoryImpl(VideoFeedViewModelCreator creator) {
    this.creator = creator;
  }

  @Override
  public ShortVideoViewModel create(O_2 handle) {
    return creator.createViewModel(handle);
  }

  /**
   * Wraps one fixed instance, so every consumer of this provider gets the same factory object.
   */
  public static h_2<ShortVideoScreen> createProvider(VideoFeedViewModelCreator creator) {
    return e_2.a(new VideoFeedViewModelFactoryImpl(creator));
  }
}
