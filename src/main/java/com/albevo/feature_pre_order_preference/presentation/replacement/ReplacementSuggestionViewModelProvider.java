/*
 * Builds ReplacementSuggestionViewModel instances that need a SavedStateHandle, known only at
 * runtime, alongside injected dependencies. The constructor keeps five providers. get pulls one
 * value from each provider at call time and passes them, with the caller's handle, to newInstance,
 * which calls the view model constructor. Because the providers are read on each call, every view
 * model gets whatever the providers return at that moment.
 */
package com.albevo.feature_pre_order_preference.presentation.replacement;

import androidx.lifecycle.SavedStateHandle;

import app.replacement.ProductReplacementGateway;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

import strings.StringProvider;

public final class ReplacementSuggestionViewModelProvider {
  private final Provider<ProductReplacementGateway> useCaseProvider;

  private final Provider<ReplacementSuggestionMapper> storeProvider;

  private final Provider<StringProvider> resourcesProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<NavigationEvents<ReplacementSuggestionNavigation>> navigatorProvider;

  public ReplacementSuggestionViewModelProvider(
      Provider<ProductReplacementGateway> useCaseProvider,
      Provider<ReplacementSuggestionMapper> storeProvider,
      Provider<StringProvider> resourcesProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<ReplacementSuggestionNavigation>> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static equivalent of the constructor; it returns a new provider object on each call.
   */
  public static ReplacementSuggestionViewModelProvider create(
      Provider<ProductReplacementGateway> useCaseProvider,
      Provider<ReplacementSuggestionMapper> storeProvider,
      Provider<StringProvider> resourcesProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<NavigationEvents<ReplacementSuggestionNavigation>> navigatorProvider) {
    return new ReplacementSuggestionViewModelProvider(useCaseProvider, storeProvider, resourcesProvider, analyticsProvider, navigatorProvider);
  }

  /**
   * The argument order differs from the field order. stateHandle comes fifth, before navigator,
   * because this order must match the view model constructor's parameters.
   */
  public static ReplacementSuggestionViewModel newInstance(
      ProductReplacementGateway useCase, ReplacementSuggestionMapper store,
      StringProvider resources, AnalyticsSender analytics, SavedStateHandle stateHandle,
      NavigationEvents<ReplacementSuggestionNavigation> navigator) {
    return new ReplacementSuggestionViewModel(useCase, store, resources, analytics, stateHandle, navigator);
  }

  /**
   * Called once for each view model creation, as from ReplacementSuggestionFactoryImpl.create. The
   * handle is passed through and not stored here.
   */
  public ReplacementSuggestionViewModel get(SavedStateHandle stateHandle) {
    return newInstance(useCaseProvider.get(), storeProvider.get(), resourcesProvider.get(), analyticsProvider.get(), stateHandle, navigatorProvider.get());
  }
}
