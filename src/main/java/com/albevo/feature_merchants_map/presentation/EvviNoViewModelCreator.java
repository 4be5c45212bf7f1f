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
 * Holds a provider for each view model dependency; field names do not match their types, so go by
 * the declared type when rewiring.
 */
public final class EvviNoViewModelCreator {
  private final javax.inject.Provider<CartUseCase> appUseCase;

  private final javax.inject.Provider<EvviNoRepository> locationProvider;

  private final javax.inject.Provider<MerchantPlacesMapper> cartPanelUseCase;

  private final javax.inject.Provider<LocationRepository> merchantUseCase;

  private final javax.inject.Provider<MerchantUseCase> favoriteUseCase;

  private final javax.inject.Provider<ShopFacade> reviewUseCase;

  private final javax.inject.Provider<DeliveryFeeDialogBuilder> userUseCase;

  private final javax.inject.Provider<merchants.map.mapping.EvviNoFilterMapper> locationService;

  private final javax.inject.Provider<UserStore> appUseCase2;

  private final javax.inject.Provider<FeatureManager> cartUseCase;

  private final javax.inject.Provider<AnalyticsSender> analyticsTracker;

  private final javax.inject.Provider<MerchantPageEventSender> merchantRepository;

  private final javax.inject.Provider<RotationVectorSensor> pricingUseCase;

  private final javax.inject.Provider<CartStateUseCase> storeRepository;

  /**
   * The fourteen providers are stored in the same order as the view model constructor takes its
   * dependencies; keep the three lists aligned.
   */
  public EvviNoViewModelCreator(javax.inject.Provider<CartUseCase> appUseCase,
      javax.inject.Provider<EvviNoRepository> locationProvider,
      javax.inject.Provider<MerchantPlacesMapper> cartPanelUseCase,
      javax.inject.Provider<LocationRepository> merchantUseCase,
      javax.inject.Provider<MerchantUseCase> favoriteUseCase, javax.inject.Provider<ShopFacade> reviewUseCase,
      javax.inject.Provider<DeliveryFeeDialogBuilder> userUseCase,
      javax.inject.Provider<merchants.map.mapping.EvviNoFilterMapper> locationService,
      javax.inject.Provider<UserStore> appUseCase2, javax.inject.Provider<FeatureManager> cartUseCase,
      javax.inject.Provider<AnalyticsSender> analyticsTracker,
      javax.inject.Provider<MerchantPageEventSender> merchantRepository,
      javax.inject.Provider<RotationVectorSensor> pricingUseCase,
      javax.inject.Provider<CartStateUseCase> storeRepository) {
    this.appUseCase = appUseCase;
    this.locationProvider = locationProvider;
    this.cartPanelUseCase = cartPanelUseCase;
    this.merchantUseCase = merchantUseCase;
    this.favoriteUseCase = favoriteUseCase;
    this.reviewUseCase = reviewUseCase;
    this.userUseCase = userUseCase;
    this.locationService = locationService;
    this.appUseCase2 = appUseCase2;
    this.cartUseCase = cartUseCase;
    this.analyticsTracker = analyticsTracker;
    this.merchantRepository = merchantRepository;
    this.pricingUseCase = pricingUseCase;
    this.storeRepository = storeRepository;
  }

  /**
   * Static entry point for the injection graph; it adds nothing beyond the constructor.
   */
  public static EvviNoViewModelCreator create(
      javax.inject.Provider<CartUseCase> appUseCase,
      javax.inject.Provider<EvviNoRepository> locationProvider,
      javax.inject.Provider<MerchantPlacesMapper> cartPanelUseCase,
      javax.inject.Provider<LocationRepository> merchantUseCase,
      javax.inject.Provider<MerchantUseCase> favoriteUseCase, javax.inject.Provider<ShopFacade> reviewUseCase,
      javax.inject.Provider<DeliveryFeeDialogBuilder> userUseCase,
      javax.inject.Provider<merchants.map.mapping.EvviNoFilterMapper> locationService,
      javax.inject.Provider<UserStore> appUseCase2, javax.inject.Provider<FeatureManager> cartUseCase,
      javax.inject.Provider<AnalyticsSender> analyticsTracker,
      javax.inject.Provider<MerchantPageEventSender> merchantRepository,
      javax.inject.Provider<RotationVectorSensor> pricingUseCase,
      javax.inject.Provider<CartStateUseCase> storeRepository) {
    return new EvviNoViewModelCreator(appUseCase, locationProvider, cartPanelUseCase, merchantUseCase, favoriteUseCase, reviewUseCase, userUseCase, locationService, appUseCase2, cartUseCase, analyticsTracker, merchantRepository, pricingUseCase, storeRepository);
  }

  /**
   * Builds the view model from already resolved instances, with the saved state first; usable
   * directly without the graph.
   */
  public static EvviNoViewModel provideViewModel(SavedStateHandle ContactsDatabaseHelper,
      CartUseCase appUseCase, EvviNoRepository locationProvider,
      MerchantPlacesMapper cartPanelUseCase, LocationRepository merchantUseCase,
      MerchantUseCase favoriteUseCase, ShopFacade reviewUseCase,
      DeliveryFeeDialogBuilder userUseCase,
      merchants.map.mapping.EvviNoFilterMapper locationService, UserStore appUseCase2,
      FeatureManager cartUseCase, AnalyticsSender analyticsTracker,
      MerchantPageEventSender merchantRepository, RotationVectorSensor pricingUseCase,
      CartStateUseCase storeRepository) {
    // The argument order here is the one the view model constructor expects, so two parameters of
    // the same type cannot be swapped without changing behaviour silently.
    return new EvviNoViewModel(ContactsDatabaseHelper, appUseCase, locationProvider, cartPanelUseCase, merchantUseCase, favoriteUseCase, reviewUseCase, userUseCase, locationService, appUseCase2, cartUseCase, analyticsTracker, merchantRepository, pricingUseCase, storeRepository);
  }

  /**
   * Each call asks every provider again, so each view model gets whatever those providers return
   * at that moment, new or shared as their scopes decide.
   */
  public EvviNoViewModel get(SavedStateHandle ContactsDatabaseHelper) {
    return provideViewModel(ContactsDatabaseHelper, appUseCase.get(), locationProvider.get(), cartPanelUseCase.get(), merchantUseCase.get(), favoriteUseCase.get(), reviewUseCase.get(), userUseCase.get(), locationService.get(), appUseCase2.get(), cartUseCase.get(), analyticsTracker.get(), merchantRepository.get(), pricingUseCase.get(), storeRepository.get());
  }
}
