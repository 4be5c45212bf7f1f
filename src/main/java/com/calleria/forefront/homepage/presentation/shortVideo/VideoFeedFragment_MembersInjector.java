/*
 * Assigns a feature manager, a VideoPlayerCache and a ShortVideoScreen to fields of an already
 * created VideoFeedFragment. Each static method writes exactly one field and nothing more, so the
 * caller decides the order, and any method left uncalled leaves its field unset.
 */
package com.calleria.forefront.homepage.presentation.shortVideo;

import com.albevo.featuretoggle.FeatureManager;
import javax.inject.Provider;
public final class VideoFeedFragment_MembersInjector {
  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<VideoPlayerCache> playerProvider;

  private final Provider<ShortVideoScreen> viewModelFactoryProvider;

  public VideoFeedFragment_MembersInjector(Provider<FeatureManager> featureToggleProvider,
      Provider<VideoPlayerCache> playerProvider,
      Provider<ShortVideoScreen> viewModelFactoryProvider) {
    this.featureToggleProvider = featureToggleProvider;
    this.playerProvider = playerProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static void injectPlayer(VideoFeedFragment instance, VideoPlayerCache player) {
    // The parameter is named player, but the field it fills is named exoPlayerProvider.
    instance.exoPlayerProvider = player;
  }

  public static void injectFeatureToggles(VideoFeedFragment instance,
      FeatureManager featureToggles) {
    instance.featureManager = featureToggles;
  }

  public static void injectViewModelFactory(VideoFeedFragment instance,
      ShortVideoScreen viewModelFactory) {
    // The fragment receives the ShortVideoScreen, which builds view models from a
    // SavedStateHandle, rather than a ready view model.
    instance.viewModelFactory = viewModelFactory;
  }
}
