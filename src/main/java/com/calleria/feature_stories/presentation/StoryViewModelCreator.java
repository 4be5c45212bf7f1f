/*
 * Builds StoryScreenViewModel instances and keeps only an analytics provider. createViewModel
 * resolves that provider on each call and passes the result, after the caller's SavedStateHandle,
 * to newViewModel, which calls the view-model constructor.
 */
package com.calleria.feature_stories.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;
public final class StoryViewModelCreator {
  private final Provider<AnalyticsSender> analyticsProvider;

  public StoryViewModelCreator(Provider<AnalyticsSender> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static StoryViewModelCreator create(Provider<AnalyticsSender> analyticsProvider) {
    return new StoryViewModelCreator(analyticsProvider);
  }

  public static StoryScreenViewModel newViewModel(SavedStateHandle savedStateHandle,
      AnalyticsSender analytics) {
    return new StoryScreenViewModel(savedStateHandle, analytics);
  }

  /**
   * Each call queries the provider again; as wired in DaggerStoriesComponent, that provider reads
   * StoryDependencies.getAnalytics() every time.
   */
  public StoryScreenViewModel createViewModel(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, analyticsProvider.get());
  }
}
