/*
 * Produces SelectOrderViewModel instances with no per-call input, unlike the handle-based creators
 * of the other screens. It implements Dagger's Factory, so it can itself serve as the
 * Provider<SelectOrderViewModel> that the bottom sheet stores. Each get builds a new view model
 * from a fresh value of each of five providers. newInstance and createViewModel are static
 * counterparts of the constructor and of get.
 */
package com.albevo.feature_support.presentation.selectOrder;

import app.mapper.order.OrderMapper;

import app.orders.history.OrderHistoryInteractor;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectOrderViewModelProvider implements Factory<SelectOrderViewModel> {
  /**
   * Supplies an OrderHistoryInteractor, which becomes the view model's first constructor argument.
   */
  private final Provider<OrderHistoryInteractor> configProvider;

  private final Provider<OrderUseCase> useCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Supplies an OrderMapper, not the OrderDetailMapper used by the select-items screen.
   */
  private final Provider<OrderMapper> utilityProvider;

  private final Provider<NavigationEvents<SelectOrderAction>> navigatorProvider;

  public SelectOrderViewModelProvider(Provider<OrderHistoryInteractor> configProvider,
      Provider<OrderUseCase> useCaseProvider, Provider<FeatureManager> featureToggleProvider,
      Provider<OrderMapper> utilityProvider,
      Provider<NavigationEvents<SelectOrderAction>> navigatorProvider) {
    this.configProvider = configProvider;
    this.useCaseProvider = useCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.utilityProvider = utilityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Resolves all five providers on each call, in constructor order. Nothing is cached, so two
   * calls give two view models.
   */
  @Override
  public SelectOrderViewModel get() {
    return createViewModel(configProvider.get(), useCaseProvider.get(), featureToggleProvider.get(), utilityProvider.get(), navigatorProvider.get());
  }

  public static SelectOrderViewModelProvider newInstance(
      Provider<OrderHistoryInteractor> configProvider, Provider<OrderUseCase> useCaseProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<OrderMapper> utilityProvider,
      Provider<NavigationEvents<SelectOrderAction>> navigatorProvider) {
    return new SelectOrderViewModelProvider(configProvider, useCaseProvider, featureToggleProvider, utilityProvider, navigatorProvider);
  }

  /**
   * Passes the five dependencies straight to the SelectOrderViewModel constructor in the same
   * order. This lets a view model be built without any providers.
   */
  public static SelectOrderViewModel createViewModel(OrderHistoryInteractor config,
      OrderUseCase useCase, FeatureManager featureToggleManager, OrderMapper utility,
      NavigationEvents<SelectOrderAction> navigator) {
    return new SelectOrderViewModel(config, useCase, featureToggleManager, utility, navigator);
  }
}
