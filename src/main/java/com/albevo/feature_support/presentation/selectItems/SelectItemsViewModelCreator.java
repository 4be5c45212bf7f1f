/*
 * Builds SelectItemsViewModel instances from a SavedStateHandle given per call plus seven
 * dependencies held as providers: two order use cases, a support use case, analytics, a feature
 * manager, an order detail mapper and a navigator. get resolves every provider on each call and
 * passes the values to the static createViewModel, which only calls the constructor. newInstance
 * mirrors the constructor with the same parameter order.
 */
package com.albevo.feature_support.presentation.selectItems;

import app.order.mapper.OrderDetailMapper;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.order.domain.usecase.OrdersUseCase;

import javax.inject.Provider;

import support.SupportUseCase;

/**
 * Creates the SelectItemsViewModel by providing its dependencies.
 */
public final class SelectItemsViewModelCreator {
  /**
   * Supplies the OrdersUseCase, which is distinct from the OrderUseCase of the shared order module
   * held next.
   */
  private final Provider<OrdersUseCase> ordersUseCaseProvider;

  /**
   * Supplies the OrderUseCase from the shared order module. It reaches the view model as its third
   * constructor argument, right after the OrdersUseCase.
   */
  private final Provider<OrderUseCase> kmpOrderUseCaseProvider;

  private final Provider<SupportUseCase> repositoryProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Supplies an OrderDetailMapper. The select-order screen uses a different mapper type,
   * OrderMapper.
   */
  private final Provider<OrderDetailMapper> utilityProvider;

  /**
   * Supplies a navigator typed to SelectItemsAction, so this view model only emits actions of that
   * type.
   */
  private final Provider<NavigationEvents<SelectItemsAction>> navigatorProvider;

  public SelectItemsViewModelCreator(
      Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<OrderUseCase> kmpOrderUseCaseProvider,
      Provider<SupportUseCase> repositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<OrderDetailMapper> utilityProvider,
      Provider<NavigationEvents<SelectItemsAction>> navigatorProvider) {
    this.ordersUseCaseProvider = ordersUseCaseProvider;
    this.kmpOrderUseCaseProvider = kmpOrderUseCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.utilityProvider = utilityProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Pulls one value from each of the seven providers in field order and places them after the
   * handle. All seven types differ, so swapping two arguments fails to compile rather than
   * silently miswiring.
   */
  public SelectItemsViewModel get(SavedStateHandle savedStateHandle) {
    return createViewModel(
        savedStateHandle, ordersUseCaseProvider.get(), kmpOrderUseCaseProvider.get(), repositoryProvider.get(), analyticsProvider.get(), featureToggleProvider.get(), utilityProvider.get(), navigatorProvider.get());
  }

  public static SelectItemsViewModelCreator newInstance(
      Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<OrderUseCase> kmpOrderUseCaseProvider,
      Provider<SupportUseCase> repositoryProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<OrderDetailMapper> utilityProvider,
      Provider<NavigationEvents<SelectItemsAction>> navigatorProvider) {
    return new SelectItemsViewModelCreator(ordersUseCaseProvider, kmpOrderUseCaseProvider, repositoryProvider, analyticsProvider, featureToggleProvider, utilityProvider, navigatorProvider);
  }

  /**
   * Forwards all eight arguments to the SelectItemsViewModel constructor in the same order. This
   * lets a view model be built directly, without providers.
   */
  public static SelectItemsViewModel createViewModel(
      SavedStateHandle savedStateHandle,
      OrdersUseCase ordersUseCase, OrderUseCase kmmOrderUseCase, SupportUseCase repository,
      AnalyticsSender analyticsSender, FeatureManager featureToggleManager,
      OrderDetailMapper utility, NavigationEvents<SelectItemsAction> navigator) {
    return new SelectItemsViewModel(savedStateHandle, ordersUseCase, kmmOrderUseCase, repository, analyticsSender, featureToggleManager, utility, navigator);
  }
}
