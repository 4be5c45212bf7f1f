/*
 * Builds the merchants map view model from fourteen injected dependencies plus a SavedStateHandle
 * supplied on each call. The creator is made once, through create or the constructor, and keeps
 * only providers, so nothing is resolved until get runs. get then pulls one value from every
 * provider and hands them, with the handle, to provideViewModel, the single place here that calls
 * the view model constructor. EvviNoViewModelFactory wraps one creator and calls get from its own
 * create, so every view model built through that factory takes this path.
 */
package com.albevo.feature_merchants_map.presentation;

import androidx.lifecycle.SavedStateHandle;

import app.analytics.di.MerchantPageEventSender;
import sensor.RotationVectorSensor;
import app.injection.ShopFacade;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import location.LocationRepository;
import merchants.map.mapping.MerchantPlacesMapper;
import evvino.domain.EvviNoRepository;

/**
 * Holds a provider for each view model dependency.
 */
public final class EvviNoViewModelCreator {
  private final javax.inject.Provider<CartUseCase> cartUseCaseProvider;

  private final javax.inject.Provider<EvviNoRepository> evviNoRepositoryProvider;

  private final javax.inject.Provider<MerchantPlacesMapper> merchantPlacesMapperProvider;

  private final javax.inject.Provider<LocationRepository> locationRepositoryProvider;

  private final javax.inject.Provider<MerchantUseCase> merchantUseCaseProvider;

  private final javax.inject.Provider<ShopFacade> shopFacadeProvider;

  private final javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

  private final javax.inject.Provider<merchants.map.mapping.EvviNoFilterMapper> evviNoFilterMapperProvider;

  private final javax.inject.Provider<UserStore> userStoreProvider;

  private final javax.inject.Provider<FeatureManager> featureManagerProvider;

  private final javax.inject.Provider<AnalyticsSender> analyticsSenderProvider;

  private final javax.inject.Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

  private final javax.inject.Provider<RotationVectorSensor> rotationVectorSensorProvider;

  private final javax.inject.Provider<CartStateUseCase> cartStateUseCaseProvider;

  /**
   * Only stores the providers, in the order create and get also use; no provider is called here,
   * so building the creator does no dependency lookup at all.
   */
  public EvviNoViewModelCreator(javax.inject.Provider<CartUseCase> cartUseCaseProvider,
      javax.inject.Provider<EvviNoRepository> evviNoRepositoryProvider,
      javax.inject.Provider<MerchantPlacesMapper> merchantPlacesMapperProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<MerchantUseCase> merchantUseCaseProvider, javax.inject.Provider<ShopFacade> shopFacadeProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      javax.inject.Provider<merchants.map.mapping.EvviNoFilterMapper> evviNoFilterMapperProvider,
      javax.inject.Provider<UserStore> userStoreProvider, javax.inject.Provider<FeatureManager> featureManagerProvider,
      javax.inject.Provider<AnalyticsSender> analyticsSenderProvider,
      javax.inject.Provider<MerchantPageEventSender> merchantPageEventSenderProvider,
      javax.inject.Provider<RotationVectorSensor> rotationVectorSensorProvider,
      javax.inject.Provider<CartStateUseCase> cartStateUseCaseProvider) {
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.evviNoRepositoryProvider = evviNoRepositoryProvider;
    this.merchantPlacesMapperProvider = merchantPlacesMapperProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.shopFacadeProvider = shopFacadeProvider;
    this.deliveryFeeDialogBuilderProvider = deliveryFeeDialogBuilderProvider;
    this.evviNoFilterMapperProvider = evviNoFilterMapperProvider;
    this.userStoreProvider = userStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
    this.merchantPageEventSenderProvider = merchantPageEventSenderProvider;
    this.rotationVectorSensorProvider = rotationVectorSensorProvider;
    this.cartStateUseCaseProvider = cartStateUseCaseProvider;
  }

  /**
   * Static entry point that forwards all fourteen providers unchanged to the constructor; each
   * call returns a new creator, so a caller wanting one shared creator has to keep the result
   * itself.
   */
  public static EvviNoViewModelCreator create(
      javax.inject.Provider<CartUseCase> cartUseCaseProvider,
      javax.inject.Provider<EvviNoRepository> evviNoRepositoryProvider,
      javax.inject.Provider<MerchantPlacesMapper> merchantPlacesMapperProvider,
      javax.inject.Provider<LocationRepository> locationRepositoryProvider,
      javax.inject.Provider<MerchantUseCase> merchantUseCaseProvider, javax.inject.Provider<ShopFacade> shopFacadeProvider,
      javax.inject.Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider,
      javax.inject.Provider<merchants.map.mapping.EvviNoFilterMapper> evviNoFilterMapperProvider,
      javax.inject.Provider<UserStore> userStoreProvider, javax.inject.Provider<FeatureManager> featureManagerProvider,
      javax.inject.Provider<AnalyticsSender> analyticsSenderProvider,
      javax.inject.Provider<MerchantPageEventSender> merchantPageEventSenderProvider,
      javax.inject.Provider<RotationVectorSensor> rotationVectorSensorProvider,
      javax.inject.Provider<CartStateUseCase> cartStateUseCaseProvider) {
    return new EvviNoViewModelCreator(cartUseCaseProvider, evviNoRepositoryProvider, merchantPlacesMapperProvider, locationRepositoryProvider, merchantUseCaseProvider, shopFacadeProvider, deliveryFeeDialogBuilderProvider, evviNoFilterMapperProvider, userStoreProvider, featureManagerProvider, analyticsSenderProvider, merchantPageEventSenderProvider, rotationVectorSensorProvider, cartStateUseCaseProvider);
  }

  /**
   * Takes already resolved values rather than providers, so it can be called directly with
   * hand-built dependencies without going through get. Every dependency has its own type, so two
   * arguments passed in the wrong order fail to compile instead of being silently swapped.
   */
  public static EvviNoViewModel provideViewModel(SavedStateHandle savedStateHandle,
      CartUseCase cartUseCase, EvviNoRepository evviNoRepository,
      MerchantPlacesMapper merchantPlacesMapper, LocationRepository locationRepository,
      MerchantUseCase merchantUseCase, ShopFacade shopFacade,
      DeliveryFeeDialogBuilder deliveryFeeDialogBuilder,
      merchants.map.mapping.EvviNoFilterMapper evviNoFilterMapper, UserStore userStore,
      FeatureManager featureManager, AnalyticsSender analyticsSender,
      MerchantPageEventSender merchantPageEventSender, RotationVectorSensor rotationVectorSensor,
      CartStateUseCase cartStateUseCase) {
    // The SavedStateHandle goes first and the fourteen dependencies follow in the listed order,
    // which must match the view model constructor parameter for parameter.
    return new EvviNoViewModel(savedStateHandle, cartUseCase, evviNoRepository, merchantPlacesMapper, locationRepository, merchantUseCase, shopFacade, deliveryFeeDialogBuilder, evviNoFilterMapper, userStore, featureManager, analyticsSender, merchantPageEventSender, rotationVectorSensor, cartStateUseCase);
  }

  /**
   * Dependencies are resolved at call time, not at construction, so each view model receives
   * whatever its providers return at that moment; whether that is a fresh object or a shared one
   * depends on how each provider is bound, not on this class.
   */
  public EvviNoViewModel get(SavedStateHandle savedStateHandle) {
    // Java evaluates arguments left to right, so the providers are queried in field order, cart
    // use case first and cart state use case last; if one throws, the later ones are never queried
    // and no view model is built.
    return provideViewModel(savedStateHandle, cartUseCaseProvider.get(), evviNoRepositoryProvider.get(), merchantPlacesMapperProvider.get(), locationRepositoryProvider.get(), merchantUseCaseProvider.get(), shopFacadeProvider.get(), deliveryFeeDialogBuilderProvider.get(), evviNoFilterMapperProvider.get(), userStoreProvider.get(), featureManagerProvider.get(), analyticsSenderProvider.get(), merchantPageEventSenderProvider.get(), rotationVectorSensorProvider.get(), cartStateUseCaseProvider.get());
  }
}
