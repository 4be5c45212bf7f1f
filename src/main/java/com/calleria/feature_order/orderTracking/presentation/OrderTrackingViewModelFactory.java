/*
 * Dagger factory for OrderTrackingViewModel. It keeps eighteen providers, one per constructor
 * argument of the view model, covering order detail and order data, cart use cases, timers and
 * time formatting, mappers, analytics, feature toggles, the user store, the local cart store and
 * navigation events. Each get() call resolves every provider once and passes the results to
 * newInstance, which calls the view model constructor with them in the same order. Nothing is
 * cached here, so every get() yields a new view model object.
 */
package com.calleria.feature_order.orderTracking.presentation;

import com.calleria.cart.presentation.cart.CartLocalStore;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimeFormatter;
import com.calleria.utils.timer.TimerUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationUseCase;

import app.banner.mapping2.BannerMapper2;
import app.seltaria.service.SeltaRiaService;
import app.order.mapper2.KmmOrderMapper;
import dagger.internal.Factory;
import javax.inject.Provider;
import orderdetail.OrderDetailUseCase;

public final class OrderTrackingViewModelFactory implements Factory<OrderTrackingViewModel> {
  private final Provider<OrderDetailUseCase> orderTrackingUseCaseProvider;

  /**
   * OrderTrackingInteractorFactory in this package implements Factory<MapInfoMapper>, so it is one
   * source that can fill this slot, yielding a fresh mapper on each get.
   */
  private final Provider<MapInfoMapper> mapInfoMapperProvider;

  private final Provider<OrderInformationUseCase> orderInformationUseCaseProvider;

  private final Provider<OrderRemoteService> orderRemoteServiceProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<CartUseCase> cartUseCaseProvider;

  private final Provider<CartOperations> cartOperationsProvider;

  private final Provider<CheckReorderUseCase> checkReorderUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  private final Provider<TimerUseCase> timerUseCaseProvider;

  private final Provider<TimeFormatter> timeFormatterProvider;

  private final Provider<KmmOrderMapper> kmmOrderMapperProvider;

  private final Provider<BannerMapper2> bannerMapperProvider;

  private final Provider<OrderUseCase> orderUseCaseProvider;

  private final Provider<SeltaRiaService> seltaRiaServiceProvider;

  private final Provider<CartLocalStore> cartLocalStoreProvider;

  /**
   * The generic argument fixes the event type carried by this navigation stream to
   * OrderTrackingEvent.
   */
  private final Provider<NavigationEvents<OrderTrackingEvent>> navigationEventsProvider;

  /**
   * Stores the providers as given, with no null checks and no resolution; a null provider shows up
   * only later, as a NullPointerException when get() dereferences it.
   */
  public OrderTrackingViewModelFactory(Provider<OrderDetailUseCase> orderTrackingUseCaseProvider,
      Provider<MapInfoMapper> mapInfoMapperProvider,
      Provider<OrderInformationUseCase> orderInformationUseCaseProvider,
      Provider<OrderRemoteService> orderRemoteServiceProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<UserStore> userStoreProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<CartOperations> cartOperationsProvider,
      Provider<CheckReorderUseCase> checkReorderUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<KmmOrderMapper> kmmOrderMapperProvider, Provider<BannerMapper2> bannerMapperProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<SeltaRiaService> seltaRiaServiceProvider,
      Provider<CartLocalStore> cartLocalStoreProvider,
      Provider<NavigationEvents<OrderTrackingEvent>> navigationEventsProvider) {
    this.orderTrackingUseCaseProvider = orderTrackingUseCaseProvider;
    this.mapInfoMapperProvider = mapInfoMapperProvider;
    this.orderInformationUseCaseProvider = orderInformationUseCaseProvider;
    this.orderRemoteServiceProvider = orderRemoteServiceProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.userStoreProvider = userStoreProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartOperationsProvider = cartOperationsProvider;
    this.checkReorderUseCaseProvider = checkReorderUseCaseProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.timerUseCaseProvider = timerUseCaseProvider;
    this.timeFormatterProvider = timeFormatterProvider;
    this.kmmOrderMapperProvider = kmmOrderMapperProvider;
    this.bannerMapperProvider = bannerMapperProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.seltaRiaServiceProvider = seltaRiaServiceProvider;
    this.cartLocalStoreProvider = cartLocalStoreProvider;
    this.navigationEventsProvider = navigationEventsProvider;
  }

  /**
   * Static twin of the constructor with the same parameter list, passed through in the same order,
   * so callers can build the factory without naming the constructor.
   */
  public static OrderTrackingViewModelFactory create(
      Provider<OrderDetailUseCase> orderTrackingUseCaseProvider,
      Provider<MapInfoMapper> mapInfoMapperProvider,
      Provider<OrderInformationUseCase> orderInformationUseCaseProvider,
      Provider<OrderRemoteService> orderRemoteServiceProvider,
      Provider<FeatureManager> featureManagerProvider, Provider<UserStore> userStoreProvider,
      Provider<CartUseCase> cartUseCaseProvider, Provider<CartOperations> cartOperationsProvider,
      Provider<CheckReorderUseCase> checkReorderUseCaseProvider,
      Provider<AnalyticsSender> analyticsSenderProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<TimeFormatter> timeFormatterProvider,
      Provider<KmmOrderMapper> kmmOrderMapperProvider, Provider<BannerMapper2> bannerMapperProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<SeltaRiaService> seltaRiaServiceProvider,
      Provider<CartLocalStore> cartLocalStoreProvider,
      Provider<NavigationEvents<OrderTrackingEvent>> navigationEventsProvider) {
    return new OrderTrackingViewModelFactory(orderTrackingUseCaseProvider, mapInfoMapperProvider, orderInformationUseCaseProvider, orderRemoteServiceProvider, featureManagerProvider, userStoreProvider, cartUseCaseProvider, cartOperationsProvider, checkReorderUseCaseProvider, analyticsSenderProvider, timerUseCaseProvider, timeFormatterProvider, kmmOrderMapperProvider, bannerMapperProvider, orderUseCaseProvider, seltaRiaServiceProvider, cartLocalStoreProvider, navigationEventsProvider);
  }

  /**
   * Builds the view model from values already resolved, skipping providers entirely. The eighteen
   * arguments are positional: when the view model constructor gains, drops or reorders a
   * dependency, the field, constructor, create, newInstance and get must all change at the same
   * slot.
   */
  public static OrderTrackingViewModel newInstance(OrderDetailUseCase orderTrackingUseCase,
      MapInfoMapper mapInfoMapper, OrderInformationUseCase orderInformationUseCase,
      OrderRemoteService orderRemoteService, FeatureManager featureManager, UserStore userStore,
      CartUseCase cartUseCase, CartOperations cartOperations,
      CheckReorderUseCase checkReorderUseCase, AnalyticsSender analyticsSender,
      TimerUseCase timerUseCase, TimeFormatter timeFormatter, KmmOrderMapper kmmOrderMapper,
      BannerMapper2 bannerMapper, OrderUseCase orderUseCase, SeltaRiaService seltaRiaService,
      CartLocalStore cartLocalStore, NavigationEvents<OrderTrackingEvent> navigationEvents) {
    // Each argument is forwarded unchanged; this factory adds no defaults, wrapping or checks, so
    // a null argument reaches the view model constructor as it is.
    return new OrderTrackingViewModel(orderTrackingUseCase, mapInfoMapper, orderInformationUseCase, orderRemoteService, featureManager, userStore, cartUseCase, cartOperations, checkReorderUseCase, analyticsSender, timerUseCase, timeFormatter, kmmOrderMapper, bannerMapper, orderUseCase, seltaRiaService, cartLocalStore, navigationEvents);
  }

  @Override
  public OrderTrackingViewModel get() {
    // Java evaluates the arguments left to right, so if one provider throws, the providers after
    // it are never asked. Each call asks every provider anew, so whether dependencies are shared
    // or fresh depends on how each provider is bound.
    return newInstance(orderTrackingUseCaseProvider.get(), mapInfoMapperProvider.get(), orderInformationUseCaseProvider.get(), orderRemoteServiceProvider.get(), featureManagerProvider.get(), userStoreProvider.get(), cartUseCaseProvider.get(), cartOperationsProvider.get(), checkReorderUseCaseProvider.get(), analyticsSenderProvider.get(), timerUseCaseProvider.get(), timeFormatterProvider.get(), kmmOrderMapperProvider.get(), bannerMapperProvider.get(), orderUseCaseProvider.get(), seltaRiaServiceProvider.get(), cartLocalStoreProvider.get(), navigationEventsProvider.get());
  }
}
