package com.albevo.feature_pre_order_preference.presentation.replacement;

import androidx.lifecycle.SavedStateHandle;

import app.replacement.ProductReplacementGateway;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;

import ji.a_2;

import strings.StringProvider;

/**
 * Holds one source per view model dependency except the SavedStateHandle, which is not known until
 * the view model is actually requested and so is passed to get() instead.
 */
public final class ReplacementSuggestionViewModelProvider {
  private final a_2<ProductReplacementGateway> useCaseProvider;

  private final a_2<ReplacementSuggestionMapper> storeProvider;

  private final a_2<StringProvider> resourcesProvider;

  private final a_2<AnalyticsSender> analyticsProvider;

  private final a_2<NavigationEvents<ReplacementSuggestionNavigation>> navigatorProvider;

  public ReplacementSuggestionViewModelProvider(
      a_2<ProductReplacementGateway> useCaseProvider,
      a_2<ReplacementSuggestionMapper> storeProvider,
      a_2<StringProvider> resourcesProvider, a_2<AnalyticsSender> analyticsProvider,
      a_2<NavigationEvents<ReplacementSuggestionNavigation>> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.storeProvider = storeProvider;
    this.resourcesProvider = resourcesProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ReplacementSuggestionViewModelProvider create(
      a_2<ProductReplacementGateway> useCaseProvider,
      a_2<ReplacementSuggestionMapper> storeProvider,
      a_2<StringProvider> resourcesProvider, a_2<AnalyticsSender> analyticsProvider,
      a_2<NavigationEvents<ReplacementSuggestionNavigation>> navigatorProvider) {
    return new ReplacementSuggestionViewModelProvider(useCaseProvider, storeProvider, resourcesProvider, analyticsProvider, navigatorProvider);
  }

  public static ReplacementSuggestionViewModel newInstance(
      ProductReplacementGateway useCase, ReplacementSuggestionMapper store,
      StringProvider resources, AnalyticsSender analytics, SavedStateHandle stateHandle,
      NavigationEvents<ReplacementSuggestionNavigation> navigator) {
    // The argument order here differs from the fields: stateHandle sits fifth, before navigator.
    // Keep this call in step with the view model's constructor signature.
    return new ReplacementSuggestionViewModel(useCase, store, resources, analytics, stateHandle, navigator);
  }

  public ReplacementSuggestionViewModel get(SavedStateHandle stateHandle) {
    // Each dependency is fetched anew per call. Whether the instances are shared depends entirely
    // on what those sources return.
    return newInstance(useCaseProvider.get(), storeProvider.get(), resourcesProvider.get(), analyticsProvider.get(), stateHandle, navigatorProvider.get());
  }
}
