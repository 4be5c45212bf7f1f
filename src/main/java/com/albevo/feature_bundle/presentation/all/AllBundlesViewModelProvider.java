/*
 * Builds AllBundlesViewModel instances that need a SavedStateHandle supplied per call plus three
 * injected services. The providers are stored at construction. get(savedStateHandle) resolves each
 * of them anew for that call, then passes the handle first and the services after it to
 * newInstance().
 */
package com.albevo.feature_bundle.presentation.all;

import androidx.lifecycle.SavedStateHandle;

import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase;

import javax.inject.Provider;

public final class AllBundlesViewModelProvider {
  private final Provider<GetBundlesUseCase> bundlesUseCaseProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public AllBundlesViewModelProvider(Provider<GetBundlesUseCase> bundlesUseCaseProvider, Provider<CartUseCase> cartUseCaseProvider, Provider<AnalyticsSender> analyticsProvider) {
    this.bundlesUseCaseProvider = bundlesUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static AllBundlesViewModelProvider create(Provider<GetBundlesUseCase> bundlesUseCaseProvider, Provider<CartUseCase> cartUseCaseProvider, Provider<AnalyticsSender> analyticsProvider) {
    return new AllBundlesViewModelProvider(bundlesUseCaseProvider, cartUseCaseProvider, analyticsProvider);
  }

  public static AllBundlesViewModel newInstance(SavedStateHandle savedStateHandle, GetBundlesUseCase getBundlesUseCase, CartUseCase cartUseCase, AnalyticsSender analyticsSender) {
    return new AllBundlesViewModel(savedStateHandle, getBundlesUseCase, cartUseCase, analyticsSender);
  }

  /**
   * The handle is not stored, so two calls with different handles build two independent view
   * models, each bound to its own handle.
   */
  public AllBundlesViewModel get(SavedStateHandle savedStateHandle) {
    return newInstance(savedStateHandle, this.bundlesUseCaseProvider.get(), this.cartUseCaseProvider.get(), this.analyticsProvider.get());
  }
}
