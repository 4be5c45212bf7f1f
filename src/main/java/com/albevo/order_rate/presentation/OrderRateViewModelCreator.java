/*
 * Builds OrderRateViewModel instances that need a runtime SavedStateHandle alongside eight
 * injected collaborators. The component creates one creator holding eight providers.
 * createViewModel resolves every provider at call time and passes the handle plus the resolved
 * values to newInstance, which calls the view-model constructor in the same order. Through
 * OrderRateViewModelFactoryImpl, each create request on the factory ends up here.
 */
package com.albevo.order_rate.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import app.selsania.usecase.SelsaNiaUseCase;
import rating.RatingService;
import tracking.TrackingService;

import javax.inject.Provider;

public final class OrderRateViewModelCreator {
  private final Provider<TrackingService> ratingRepositoryProvider;

  private final Provider<CartSummaryUseCase> cartUseCaseProvider;

  private final Provider<SelsaNiaUseCase> kmmUseCaseProvider;

  /**
   * Despite its name, orderProvider supplies the RatingService. The component backs it with a
   * DoubleCheck singleton, so all view models built from one component share it.
   */
  private final Provider<RatingService> orderProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<NavigationEvents<OrderRateEffect>> navigatorProvider;

  public OrderRateViewModelCreator(Provider<TrackingService> ratingRepositoryProvider,
      Provider<CartSummaryUseCase> cartUseCaseProvider,
      Provider<SelsaNiaUseCase> kmmUseCaseProvider,
      Provider<RatingService> orderProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
      Provider<NavigationEvents<OrderRateEffect>> navigatorProvider) {
    this.ratingRepositoryProvider = ratingRepositoryProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.kmmUseCaseProvider = kmmUseCaseProvider;
    this.orderProvider = orderProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.storeProvider = storeProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static OrderRateViewModelCreator create(
      Provider<TrackingService> ratingRepositoryProvider,
      Provider<CartSummaryUseCase> cartUseCaseProvider,
      Provider<SelsaNiaUseCase> kmmUseCaseProvider,
      Provider<RatingService> orderProvider, Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider, Provider<UserStore> storeProvider,
      Provider<NavigationEvents<OrderRateEffect>> navigatorProvider) {
    return new OrderRateViewModelCreator(ratingRepositoryProvider, cartUseCaseProvider, kmmUseCaseProvider, orderProvider, analyticsProvider, featureToggleProvider, storeProvider, navigatorProvider);
  }

  /**
   * Static so that callers already holding all nine values can build a view model without any
   * providers.
   */
  public static OrderRateViewModel newInstance(SavedStateHandle handle,
      TrackingService ratingRepository, CartSummaryUseCase cartUseCase,
      SelsaNiaUseCase kmmUseCase, RatingService order, AnalyticsSender analytics,
      FeatureManager featureToggle, UserStore store,
      NavigationEvents<OrderRateEffect> navigation) {
    return new OrderRateViewModel(handle, ratingRepository, cartUseCase, kmmUseCase, order, analytics, featureToggle, store, navigation);
  }

  public OrderRateViewModel createViewModel(SavedStateHandle handle) {
    // Each call resolves the providers again. SelsaNiaUseCase and RatingService come back memoized
    // from the component, and the navigator comes from a fresh provideNavigator call. The rest are
    // fetched anew from the dependencies getters, so two view models share those objects only if
    // the getters return the same ones.
    return newInstance(handle, ratingRepositoryProvider.get(), cartUseCaseProvider.get(), kmmUseCaseProvider.get(), orderProvider.get(), analyticsProvider.get(), featureToggleProvider.get(), storeProvider.get(), navigatorProvider.get());
  }
}
