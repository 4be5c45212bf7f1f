package com.calleria.forefront.homepage.presentation.shortVideo;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase;
import com.albevo.analytics.AnalyticsSender;
import javax.inject.Provider;
/**
 * Holds providers rather than instances so each createViewModel call resolves the use case and
 * analytics sender at that moment.
 */
public final class VideoFeedViewModelCreator {
  private final Provider<HomepageUseCase> useCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public VideoFeedViewModelCreator(Provider<HomepageUseCase> useCaseProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static VideoFeedViewModelCreator create(Provider<HomepageUseCase> useCaseProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new VideoFeedViewModelCreator(useCaseProvider, analyticsProvider);
  }

  /**
   * The SavedStateHandle handle comes from the caller per view model, while the other two arguments come from
   * injection; this mix is why a creator exists instead of a plain factory.
   */
  public ShortVideoViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(handle, useCaseProvider.get(), analyticsProvider.get());
  }

  /**
   * Argument order must match the ShortVideoViewModel constructor.
   */
  public static ShortVideoViewModel newInstance(SavedStateHandle handle, HomepageUseCase huc,
      AnalyticsSender analytics) {
    return new ShortVideoViewModel(handle, huc, analytics);
  }
}
