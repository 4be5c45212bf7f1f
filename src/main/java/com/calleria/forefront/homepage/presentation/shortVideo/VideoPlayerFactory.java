/*
 * Supplies VideoPlayerCache objects built from an Android Context and a media3
 * MediaSource.Factory, both taken from providers on each get call. create only stores the
 * providers, and newInstance builds from plain values; get routes through newInstance, so both
 * paths construct the cache the same way.
 */
package com.calleria.forefront.homepage.presentation.shortVideo;

import android.content.Context;

import androidx.media3.exoplayer.source.MediaSource;

import dagger.internal.Factory;
import javax.inject.Provider;
public final class VideoPlayerFactory implements Factory<VideoPlayerCache> {
  private final Provider<Context> contextProvider;

  private final Provider<MediaSource.Factory> mediaSourceFactoryProvider;

  public VideoPlayerFactory(Provider<Context> contextProvider,
      Provider<MediaSource.Factory> mediaSourceFactoryProvider) {
    this.contextProvider = contextProvider;
    this.mediaSourceFactoryProvider = mediaSourceFactoryProvider;
  }

  @Override
  public VideoPlayerCache get() {
    // Every call constructs a new VideoPlayerCache, so sharing one cache depends on how this
    // factory is scoped where it is bound.
    return newInstance(contextProvider.get(), mediaSourceFactoryProvider.get());
  }

  public static VideoPlayerFactory create(Provider<Context> contextProvider,
      Provider<MediaSource.Factory> mediaSourceFactoryProvider) {
    return new VideoPlayerFactory(contextProvider, mediaSourceFactoryProvider);
  }

  public static VideoPlayerCache newInstance(Context context,
      MediaSource.Factory mediaSourceFactory) {
    return new VideoPlayerCache(context, mediaSourceFactory);
  }
}
