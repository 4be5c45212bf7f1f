/*
 * Assembles SnoosendMainPageViewModel instances from a SavedStateHandle and ten injected
 * collaborators: analytics, location, shop, delivery address, network status, three Snoosend use
 * cases, a content capture source and the user store. The constructor and create only store
 * providers, and nothing is resolved until get. get then pulls one value from each provider and
 * hands them, with the state handle, to the static newViewModel. newViewModel is the single place
 * that calls the view model constructor, so its argument order must match that constructor.
 */
package com.calleria.feature_delivery.presentation.snoosendMainPage;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetEstimationAndPriceUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendGetPickupEtaUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.snoosend.domain.usecase.SnoosendUseCase;
import com.albevo.analytics.AnalyticsSender;

import address.DeliveryAddressManager;
import contentcapture.ContentCaptureSource;
import javax.inject.Provider;
import app.injection.ShopFacade;
import location.LocationRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SnoosendMainPageViewModelProvider   {
  // Each field holds a provider rather than a value, so whether a call to get receives a fresh or
  // a shared instance depends on how that binding is scoped.
  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<ShopFacade> shopFacadeProvider;

  private final Provider<DeliveryAddressManager> deliveryAddressManagerProvider;

  private final Provider<NetworkStatusTracker> networkStatusTrackerProvider;

  private final Provider<SnoosendGetPickupEtaUseCase> pickupEtaUseCaseProvider;

  private final Provider<SnoosendGetEstimationAndPriceUseCase> estimationAndPriceUseCaseProvider;

  private final Provider<SnoosendUseCase> snoosendUseCaseProvider;

  private final Provider<ContentCaptureSource> contentCaptureSourceProvider;

  private final Provider<UserStore> storeProvider;

  // Parameter order matches create and the field assignments below; all ten providers have
  // distinct generic types, so a swapped argument fails to compile.
  public SnoosendMainPageViewModelProvider(Provider<AnalyticsSender> analyticsProvider,
      Provider<LocationRepository> locationProvider, Provider<ShopFacade> shopFacadeProvider,
      Provider<DeliveryAddressManager> deliveryAddressManagerProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<SnoosendGetPickupEtaUseCase> pickupEtaUseCaseProvider,
      Provider<SnoosendGetEstimationAndPriceUseCase> estimationAndPriceUseCaseProvider,
      Provider<SnoosendUseCase> snoosendUseCaseProvider,
      Provider<ContentCaptureSource> contentCaptureSourceProvider,
      Provider<UserStore> storeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.locationProvider = locationProvider;
    this.shopFacadeProvider = shopFacadeProvider;
    this.deliveryAddressManagerProvider = deliveryAddressManagerProvider;
    this.networkStatusTrackerProvider = networkStatusTrackerProvider;
    this.pickupEtaUseCaseProvider = pickupEtaUseCaseProvider;
    this.estimationAndPriceUseCaseProvider = estimationAndPriceUseCaseProvider;
    this.snoosendUseCaseProvider = snoosendUseCaseProvider;
    this.contentCaptureSourceProvider = contentCaptureSourceProvider;
    this.storeProvider = storeProvider;
  }

  // Static equivalent of the constructor, taking the same ten providers in the same order.
  public static SnoosendMainPageViewModelProvider create(
      Provider<AnalyticsSender> analyticsProvider,
      Provider<LocationRepository> locationProvider, Provider<ShopFacade> shopFacadeProvider,
      Provider<DeliveryAddressManager> deliveryAddressManagerProvider,
      Provider<NetworkStatusTracker> networkStatusTrackerProvider,
      Provider<SnoosendGetPickupEtaUseCase> pickupEtaUseCaseProvider,
      Provider<SnoosendGetEstimationAndPriceUseCase> estimationAndPriceUseCaseProvider,
      Provider<SnoosendUseCase> snoosendUseCaseProvider,
      Provider<ContentCaptureSource> contentCaptureSourceProvider,
      Provider<UserStore> storeProvider) {
    return new SnoosendMainPageViewModelProvider(analyticsProvider, locationProvider, shopFacadeProvider, deliveryAddressManagerProvider, networkStatusTrackerProvider, pickupEtaUseCaseProvider, estimationAndPriceUseCaseProvider, snoosendUseCaseProvider, contentCaptureSourceProvider, storeProvider);
  }

  // Takes already-resolved dependencies, so a view model can be built without any providers; the
  // savedStateHandle comes first, mirroring the view model constructor.
  public static SnoosendMainPageViewModel newViewModel(SavedStateHandle savedStateHandle,
      AnalyticsSender analyticsSender, LocationRepository locationRepository,
      ShopFacade shopFacade, DeliveryAddressManager deliveryAddressManager,
      NetworkStatusTracker networkStatusTracker, SnoosendGetPickupEtaUseCase pickupEtaUseCase,
      SnoosendGetEstimationAndPriceUseCase estimationAndPriceUseCase,
      SnoosendUseCase snoosendUseCase, ContentCaptureSource contentCaptureSource,
      UserStore store) {
    return new SnoosendMainPageViewModel(savedStateHandle, analyticsSender, locationRepository, shopFacade, deliveryAddressManager, networkStatusTracker, pickupEtaUseCase, estimationAndPriceUseCase, snoosendUseCase, contentCaptureSource, store);
  }

  // Java evaluates the arguments left to right, so all ten providers are resolved in field order
  // on every call; if any of them throws, no view model is created.
  public SnoosendMainPageViewModel get(SavedStateHandle savedStateHandle) {
    return newViewModel(savedStateHandle, analyticsProvider.get(), locationProvider.get(), shopFacadeProvider.get(), deliveryAddressManagerProvider.get(), networkStatusTrackerProvider.get(), pickupEtaUseCaseProvider.get(), estimationAndPriceUseCaseProvider.get(), snoosendUseCaseProvider.get(), contentCaptureSourceProvider.get(), storeProvider.get());
  }
}
