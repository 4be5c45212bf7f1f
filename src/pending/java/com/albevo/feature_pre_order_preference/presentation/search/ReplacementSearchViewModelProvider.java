package com.albevo.feature_pre_order_preference.presentation.search;

import androidx.lifecycle.SavedStateHandle;

import app.replacement.ProductReplacementGateway;

import com.calleria.utils.navigation.NavigationEvents;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_pre_order_preference.presentation.replacement.ReplacementSuggestionMapper;

import ji.a_2;

/**
 * The mapper is shared with the replacement-suggestion screen, which is why it is imported from
 * that package.
 */
public final class ReplacementSearchViewModelProvider {
  private final a_2<ProductReplacementGateway> useCaseProvider;

  private final a_2<ReplacementSuggestionMapper> replacementStoreProvider;

  private final a_2<AnalyticsSender> analyticsProvider;

  private final a_2<NavigationEvents<ReplacementSearchNavEvent>> navigatorProvider;

  public ReplacementSearchViewModelProvider(
      a_2<ProductReplacementGateway> useCaseProvider,
      a_2<ReplacementSuggestionMapper> replacementStoreProvider,
      a_2<AnalyticsSender> analyticsProvider,
      a_2<NavigationEvents<ReplacementSearchNavEvent>> navigatorProvider) {
    this.useCaseProvider = useCaseProvider;
    this.replacementStoreProvider = replacementStoreProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static ReplacementSearchViewModelProvider create(
      a_2<ProductReplacementGateway> useCaseProvider,
      a_2<ReplacementSuggestionMapper> replacementStoreProvider,
      a_2<AnalyticsSender> analyticsProvider,
      a_2<NavigationEvents<ReplacementSearchNavEvent>> navigatorProvider) {
    return new ReplacementSearchViewModelProvider(useCaseProvider, replacementStoreProvider, analyticsProvider, navigatorProvider);
  }

  public static ReplacementSearchViewModel newInstance(
      ProductReplacementGateway useCase, ReplacementSuggestionMapper replacementStore,
      AnalyticsSender analytics, NavigationEvents<ReplacementSearchNavEvent> navigator,
      SavedStateHandle stateHandle) {
    // Here stateHandle is last, unlike the suggestion provider where it sits fifth. Match the view
    // model's constructor order exactly when editing.
    return new ReplacementSearchViewModel(useCase, replacementStore, analytics, navigator, stateHandle);
  }

  public ReplacementSearchViewModel get(SavedStateHandle stateHandle) {
    return newInstance(useCaseProvider.get(), replacementStoreProvider.get(), analyticsProvider.get(), navigatorProvider.get(), stateHandle);
  }
}
