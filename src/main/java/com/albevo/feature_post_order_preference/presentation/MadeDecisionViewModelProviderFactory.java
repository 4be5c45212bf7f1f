/*
 * Builds MadeDecisionViewModel instances from seven injected providers plus a SavedStateHandle
 * passed on each call. The constructor and create only store the providers, and no dependency is
 * resolved until createViewModel runs. At that point it calls get() on every provider and passes
 * the results, with the handle in seventh position, to newInstance. Whether two view models share
 * a gateway, timer or navigator therefore depends on how each provider was bound, not on this
 * class.
 */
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

public final class MadeDecisionViewModelProviderFactory {
  private final Provider<ProductReplacementGateway> productReplacementGatewayProvider;

  private final Provider<TimerUseCase> timerUseCaseProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<ReplacementBlockMapper> replacementBlockMapperProvider;

  private final Provider<PostOrderItemMapper> postOrderItemMapperProvider;

  private final Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider;

  public MadeDecisionViewModelProviderFactory(
      Provider<ProductReplacementGateway> productReplacementGatewayProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ReplacementBlockMapper> replacementBlockMapperProvider,
      Provider<PostOrderItemMapper> postOrderItemMapperProvider,
      Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider) {
    this.productReplacementGatewayProvider = productReplacementGatewayProvider;
    this.timerUseCaseProvider = timerUseCaseProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.replacementBlockMapperProvider = replacementBlockMapperProvider;
    this.postOrderItemMapperProvider = postOrderItemMapperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static counterpart of the constructor with the same parameter order. It stores the providers
   * without calling get(), so a provider only has to be usable by the first createViewModel call.
   */
  public static MadeDecisionViewModelProviderFactory create(
      Provider<ProductReplacementGateway> productReplacementGatewayProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<ReplacementBlockMapper> replacementBlockMapperProvider,
      Provider<PostOrderItemMapper> postOrderItemMapperProvider,
      Provider<NavigationEvents<MadeDecisionNavigation>> navigatorProvider) {
    return new MadeDecisionViewModelProviderFactory(productReplacementGatewayProvider, timerUseCaseProvider, timeFormatterProvider, analyticsSenderProvider, replacementBlockMapperProvider, postOrderItemMapperProvider, navigatorProvider);
  }

  /**
   * Builds a view model from values that are already resolved. The handle sits between the mappers
   * and the navigator, in the order passed to the MadeDecisionViewModel constructor, so any change
   * to that constructor's parameters must be mirrored here.
   */
  public static MadeDecisionViewModel newInstance(ProductReplacementGateway productReplacementGateway,
      TimerUseCase timerUseCase, TimeFormatter timeFormatter, AnalyticsSender analyticsSender,
      ReplacementBlockMapper replacementBlockMapper, PostOrderItemMapper postOrderItemMapper,
      SavedStateHandle handle, NavigationEvents<MadeDecisionNavigation> navigator) {
    return new MadeDecisionViewModel(productReplacementGateway, timerUseCase, timeFormatter, analyticsSender, replacementBlockMapper, postOrderItemMapper, handle, navigator);
  }

  /**
   * Resolves each provider again on every call, so two calls yield two view models that share
   * dependencies only where a provider returns a cached instance.
   */
  public MadeDecisionViewModel createViewModel(SavedStateHandle handle) {
    return newInstance(productReplacementGatewayProvider.get(), timerUseCaseProvider.get(), timeFormatterProvider.get(), analyticsSenderProvider.get(), replacementBlockMapperProvider.get(), postOrderItemMapperProvider.get(), handle, navigatorProvider.get());
  }
}
