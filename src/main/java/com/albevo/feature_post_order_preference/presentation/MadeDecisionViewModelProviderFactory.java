package com.albevo.feature_post_order_preference.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.postorder.mapping.PostOrderItemMapper;
import app.postorder.mapping.ReplacementBlockMapper;
import app.replacement.ProductReplacementGateway;

import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimeFormatter;
import com.calleria.utils.timer.TimerUseCase;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

/**
 * Holds one provider per view model dependency and builds a fresh MadeDecisionViewModel each time
 * a SavedStateHandle is supplied.
 */
public final class MadeDecisionViewModelProviderFactory {
  private final Provider<ProductReplacementGateway> kmmUseCaseProvider;

  private final Provider<TimerUseCase> timerUseCaseProvider;

  private final Provider<TimeFormatter> timerProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * The field names do not match the types: this provider yields a ReplacementBlockMapper, and the
   * next one yields a PostOrderItemMapper.
   */
  private final Provider<ReplacementBlockMapper> repositoryProvider;

  private final Provider<PostOrderItemMapper> preferenceRepositoryProvider;

  private final Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider;

  public MadeDecisionViewModelProviderFactory(
      Provider<ProductReplacementGateway> kmmUseCaseProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<TimeFormatter> timerProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<ReplacementBlockMapper> repositoryProvider,
      Provider<PostOrderItemMapper> preferenceRepositoryProvider,
      Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider) {
    this.kmmUseCaseProvider = kmmUseCaseProvider;
    this.timerUseCaseProvider = timerUseCaseProvider;
    this.timerProvider = timerProvider;
    this.analyticsProvider = analyticsProvider;
    this.repositoryProvider = repositoryProvider;
    this.preferenceRepositoryProvider = preferenceRepositoryProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static creator that passes the seven providers through unchanged, in the same order as the
   * constructor.
   */
  public static MadeDecisionViewModelProviderFactory create(
      Provider<ProductReplacementGateway> kmmUseCaseProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<TimeFormatter> timerProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<ReplacementBlockMapper> repositoryProvider,
      Provider<PostOrderItemMapper> preferenceRepositoryProvider,
      Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider) {
    return new MadeDecisionViewModelProviderFactory(kmmUseCaseProvider, timerUseCaseProvider, timerProvider, analyticsProvider, repositoryProvider, preferenceRepositoryProvider, navigatorProvider);
  }

  /**
   * Argument order must match the MadeDecisionViewModel constructor, with the handle placed second
   * to last, before the navigator.
   */
  public static MadeDecisionViewModel newInstance(ProductReplacementGateway replacementUseCase,
      TimerUseCase tuc, TimeFormatter timer, AnalyticsSender analytics,
      ReplacementBlockMapper repository, PostOrderItemMapper preferenceRepository,
      SavedStateHandle handle, NavigationEvents<MadeDecisionNavigation> navigator) {
    return new MadeDecisionViewModel(replacementUseCase, tuc, timer, analytics, repository, preferenceRepository, handle, navigator);
  }

  /**
   * Calls every provider's get() on each call, so scoping is left to the providers; the handle is
   * passed through as given.
   */
  public MadeDecisionViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(kmmUseCaseProvider.get(), timerUseCaseProvider.get(), timerProvider.get(), analyticsProvider.get(), repositoryProvider.get(), preferenceRepositoryProvider.get(), handle, navigatorProvider.get());
  }
}
