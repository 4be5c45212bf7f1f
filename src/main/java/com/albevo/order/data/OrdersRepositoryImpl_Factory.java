/*
 * Builds OrdersRepositoryImpl objects for Dagger from eleven providers: an order API, the user
 * store, location, device identifiers, feature flags and six mapper types. The constructor and
 * create() only store the providers. get() resolves all eleven in field order and passes them to
 * newInstance(), which calls the OrdersRepositoryImpl constructor. Nothing is cached, so each
 * get() returns a new repository.
 */
package com.albevo.order.data;

import app.mapper3.OrderDetailMapper;
import app.mapper3.OrderListMapper;
import app.mapper3.OrderMapperHelpers;
import app.mapper3.OrderStatusMapper;
import app.mapper3.OrderSummaryMapper2;
import app.mapper3.PaymentResponseMapper;

import com.calleria.DeviceIdentifier;
import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import location.LocationRepository;

import javax.inject.Provider;

public final class OrdersRepositoryImpl_Factory implements Factory<OrdersRepositoryImpl> {
  private final Provider<OrderApiService> api;

  private final Provider<UserStore> userStore;

  private final Provider<LocationRepository> locationRepository;

  /**
   * Named for pagination but typed OrderListMapper; it fills the constructor's fourth argument.
   */
  private final Provider<OrderListMapper> ordersPaginationMapper;

  private final Provider<OrderDetailMapper> orderDetailMapper;

  private final Provider<OrderMapperHelpers> orderMapperHelpers;

  private final Provider<OrderSummaryMapper2> orderSummaryMapper;

  /**
   * Typed OrderStatusMapper despite its name; it is passed as the eighth constructor argument.
   */
  private final Provider<OrderStatusMapper> ongoingOrderMapper;

  /**
   * Holds the DeviceIdentifier provider, which is passed as the ninth argument.
   */
  private final Provider<DeviceIdentifier> appIdentifiers;

  private final Provider<PaymentResponseMapper> paymentResponseMapper;

  private final Provider<FeatureManager> featureManager;

  /**
   * Stores every provider without calling it, so building the factory is cheap and cannot fail on
   * a missing dependency; any such failure surfaces in get().
   */
  public OrdersRepositoryImpl_Factory(Provider<OrderApiService> api,
      Provider<UserStore> userStore, Provider<LocationRepository> locationRepository,
      Provider<OrderListMapper> ordersPaginationMapper,
      Provider<OrderDetailMapper> orderDetailMapper,
      Provider<OrderMapperHelpers> orderMapperHelpers,
      Provider<OrderSummaryMapper2> orderSummaryMapper,
      Provider<OrderStatusMapper> ongoingOrderMapper, Provider<DeviceIdentifier> appIdentifiers,
      Provider<PaymentResponseMapper> paymentResponseMapper,
      Provider<FeatureManager> featureManager) {
    this.api = api;
    this.userStore = userStore;
    this.locationRepository = locationRepository;
    this.ordersPaginationMapper = ordersPaginationMapper;
    this.orderDetailMapper = orderDetailMapper;
    this.orderMapperHelpers = orderMapperHelpers;
    this.orderSummaryMapper = orderSummaryMapper;
    this.ongoingOrderMapper = ongoingOrderMapper;
    this.appIdentifiers = appIdentifiers;
    this.paymentResponseMapper = paymentResponseMapper;
    this.featureManager = featureManager;
  }

  /**
   * Static entry point equivalent to the constructor. The parameter order here, in the
   * constructor, in newInstance() and in get() must all agree.
   */
  public static OrdersRepositoryImpl_Factory create(Provider<OrderApiService> api,
      Provider<UserStore> userStore, Provider<LocationRepository> locationRepository,
      Provider<OrderListMapper> ordersPaginationMapper,
      Provider<OrderDetailMapper> orderDetailMapper,
      Provider<OrderMapperHelpers> orderMapperHelpers,
      Provider<OrderSummaryMapper2> orderSummaryMapper,
      Provider<OrderStatusMapper> ongoingOrderMapper, Provider<DeviceIdentifier> appIdentifiers,
      Provider<PaymentResponseMapper> paymentResponseMapper,
      Provider<FeatureManager> featureManager) {
    return new OrdersRepositoryImpl_Factory(api, userStore, locationRepository, ordersPaginationMapper, orderDetailMapper, orderMapperHelpers, orderSummaryMapper, ongoingOrderMapper, appIdentifiers, paymentResponseMapper, featureManager);
  }

  /**
   * Takes eleven positional arguments. Every type is distinct, so a swap is a compile error, but
   * adding a dependency needs matching edits in all four places.
   */
  public static OrdersRepositoryImpl newInstance(OrderApiService api, UserStore userStore,
      LocationRepository locationRepository, OrderListMapper ordersPaginationMapper,
      OrderDetailMapper orderDetailMapper, OrderMapperHelpers orderMapperHelpers,
      OrderSummaryMapper2 orderSummaryMapper, OrderStatusMapper ongoingOrderMapper,
      DeviceIdentifier appIdentifiers, PaymentResponseMapper paymentResponseMapper,
      FeatureManager featureManager) {
    return new OrdersRepositoryImpl(api, userStore, locationRepository, ordersPaginationMapper, orderDetailMapper, orderMapperHelpers, orderSummaryMapper, ongoingOrderMapper, appIdentifiers, paymentResponseMapper, featureManager);
  }

  @Override
  public OrdersRepositoryImpl get() {
    // Resolves the providers left to right, api first and featureManager last. If one throws, the
    // later ones are never called and no repository is made.
    return newInstance(api.get(), userStore.get(), locationRepository.get(), ordersPaginationMapper.get(), orderDetailMapper.get(), orderMapperHelpers.get(), orderSummaryMapper.get(), ongoingOrderMapper.get(), appIdentifiers.get(), paymentResponseMapper.get(), featureManager.get());
  }
}
