/*
 * Builds TrendingListViewModel instances from a SavedStateHandle plus three injected dependencies:
 * a merchant detail use case, a shared MerchantUseCase and a FeatureManager. provideViewModel
 * pulls each dependency from its provider at call time and passes them with the handle to the
 * static constructor helper. Callers that already hold all four objects can use that helper
 * directly.
 */
package com.calleria.merchant.presentation.trending;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.merchant.domain.usecase.MerchantDetailUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase;
import com.albevo.featuretoggle.FeatureManager;

public final class TrendingListViewModelProvider {
  /**
   * Holds MerchantDetailUseCase although the field and parameter are named merchantUseCase; the
   * shared MerchantUseCase type lives in kmmTrendingUseCaseProvider.
   */
  private final javax.inject.Provider<MerchantDetailUseCase> merchantUseCaseProvider;

  private final javax.inject.Provider<MerchantUseCase> kmmTrendingUseCaseProvider;

  private final javax.inject.Provider<FeatureManager> featureToggleProvider;

  public TrendingListViewModelProvider(javax.inject.Provider<MerchantDetailUseCase> merchantUseCaseProvider,
      javax.inject.Provider<MerchantUseCase> kmmTrendingUseCaseProvider,
      javax.inject.Provider<FeatureManager> featureToggleProvider) {
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.kmmTrendingUseCaseProvider = kmmTrendingUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static TrendingListViewModelProvider create(
      javax.inject.Provider<MerchantDetailUseCase> merchantUseCaseProvider,
      javax.inject.Provider<MerchantUseCase> kmmTrendingUseCaseProvider,
      javax.inject.Provider<FeatureManager> featureToggleProvider) {
    return new TrendingListViewModelProvider(merchantUseCaseProvider, kmmTrendingUseCaseProvider, featureToggleProvider);
  }

  public static TrendingListViewModel newTrendingListViewModel(SavedStateHandle savedStateHandle,
      MerchantDetailUseCase merchantUseCase, MerchantUseCase kmmTrendingUseCase,
      FeatureManager featureToggle) {
    return new TrendingListViewModel(savedStateHandle, merchantUseCase, kmmTrendingUseCase, featureToggle);
  }

  public TrendingListViewModel provideViewModel(SavedStateHandle savedStateHandle) {
    // Java evaluates arguments left to right, so the providers are asked in this order: merchant
    // detail, shared use case, then feature manager. A fresh get() happens on every call.
    return newTrendingListViewModel(savedStateHandle, merchantUseCaseProvider.get(), kmmTrendingUseCaseProvider.get(), featureToggleProvider.get());
  }
}
