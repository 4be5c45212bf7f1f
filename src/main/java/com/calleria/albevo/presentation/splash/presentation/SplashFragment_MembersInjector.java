/*
 * Assigns dependencies into the fields of a SplashFragment instance. Six Providers are captured at
 * construction, and each static inject method writes one value straight into a fragment field, so
 * those fields must be reachable from this package. The fragment receives its view model as a
 * Provider rather than an instance, so it can obtain a SplashViewModel later.
 */
package com.calleria.albevo.presentation.splash.presentation;

import com.calleria.forefront.homepage.data.HomepageDataHolder;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.featuretoggle.FeatureManager;

import deeplink.DeeplinkRouter;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector {
  private final Provider<DeeplinkRouter> clientProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<HomepageDataHolder> homepageDataHolderProvider;

  private final Provider<SplashViewModel> viewModelProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Only stores the providers and calls none of them, so nothing is built until a value is
   * requested.
   */
  public SplashFragment_MembersInjector(Provider<DeeplinkRouter> clientProvider,
      Provider<UserStore> storeProvider, Provider<CartUseCase> cartUseCaseProvider,
      Provider<HomepageDataHolder> homepageDataHolderProvider,
      Provider<SplashViewModel> viewModelProvider,
      Provider<FeatureManager> featureToggleProvider) {
    this.clientProvider = clientProvider;
    this.storeProvider = storeProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.homepageDataHolderProvider = homepageDataHolderProvider;
    this.viewModelProvider = viewModelProvider;
    this.featureToggleProvider = featureToggleProvider;
  }

  public static void injectCartUseCase(SplashFragment instance, CartUseCase cartUseCase) {
    instance.cartUseCase = cartUseCase;
  }

  /**
   * The client argument lands in the deeplinkHandler field, so the method name does not match the
   * field it fills.
   */
  public static void injectClient(SplashFragment instance, DeeplinkRouter client) {
    instance.deeplinkHandler = client;
  }

  public static void injectFeatureToggle(SplashFragment instance, FeatureManager featureToggle) {
    instance.featureManager = featureToggle;
  }

  public static void injectHomepageDataHolder(SplashFragment instance,
      HomepageDataHolder homepageDataHolder) {
    instance.homepageDataHolder = homepageDataHolder;
  }

  public static void injectStore(SplashFragment instance, UserStore store) {
    instance.userStore = store;
  }

  /**
   * Stores the Provider itself and not a resolved SplashViewModel, so no view model is created
   * during injection.
   */
  public static void injectViewModel(SplashFragment instance,
      Provider<SplashViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
