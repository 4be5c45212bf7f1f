/*
 * Creates ReplacementSearchViewModel instances by combining four injected dependencies with a
 * SavedStateHandle that is known only at creation time. The constructor stores the providers, and
 * get resolves each one on every call before handing the values and the handle to newInstance. The
 * mapper type comes from the replacement package, so this view model shares the mapper type used
 * by the suggestion screen.
 */
package com.albevo.feature_pre_order_preference.presentation.search;

import androidx.lifecycle.SavedStateHandle;

import app.replacement.ProductReplacementGateway;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionMapper;

import javax.inject.Provider;

public final class ReplacementSearchViewModelProvider {
  private final Provider<ProductReplacementGateway> useCaseProvider;

  private final Provider<ReplacementSuggestionMapper> replacementStoreProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<NavigationEvents<ReplacementSearchNavEvent>> navigatorProvider;

  public ReplacementSearchViewModelProvider(
      Provider<ProductReplacementGateway> useCaseProvider,
      Provider<ReplacementSuggestionMapper> replacementStoreProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<ReplacementSearchNavEvent>> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.replacementStoreProvider = replacementStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static counterpart of the constructor; it builds a new instance on each call.
   */
  public static ReplacementSearchViewModelProvider create(
      Provider<ProductReplacementGateway> useCaseProvider,
      Provider<ReplacementSuggestionMapper> replacementStoreProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<ReplacementSearchNavEvent>> navigatorProvider) {
    return new ReplacementSearchViewModelProvider(useCaseProvider, replacementStoreProvider, analyticsProvider, navigatorProvider);
  }

  /**
   * Here stateHandle is the last argument, after navigator, which is a different order from the
   * suggestion provider. Each provider follows its own view model constructor.
   */
  public static ReplacementSearchViewModel newInstance(
      ProductReplacementGateway useCase, ReplacementSuggestionMapper replacementStore,
      AnalyticsSender analytics, NavigationEvents<ReplacementSearchNavEvent> navigator,
      SavedStateHandle stateHandle) {
    return new ReplacementSearchViewModel(useCase, replacementStore, analytics, navigator, stateHandle);
  }

  /**
   * Called by ReplacementSearchFactoryImpl.create. The handle goes straight into the new view
   * model and is not kept.
   */
  public ReplacementSearchViewModel get(SavedStateHandle stateHandle) {
    return newInstance(useCaseProvider.get(), replacementStoreProvider.get(), analyticsProvider.get(), navigatorProvider.get(), stateHandle);
  }
}
