/*
 * Builds an EnterCodeViewModel from the handle passed to get and five values drawn from the stored
 * providers. create only stores the providers. get resolves them and passes everything to
 * newInstance, handle first, which calls the view model's constructor. Code that already holds the
 * values can call newInstance directly and skip the providers.
 */
package com.calleria.login.presentation.enterCode;

import androidx.lifecycle.SavedStateHandle;

import app.injection.ShopFacade;

import com.albevo.analytics.AnalyticsSender;
import com.calleria.login.domain.usecase.LoginUseCase;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

import location.LocationRepository;

/**
 * Assisted factory behind EnterCodeComponent: the saved state handle comes with each call, every
 * other constructor argument from a provider.
 */
public final class EnterCodePresenterFactory {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  /**
   * Holds a ShopFacade, passed as the view model's fifth constructor argument.
   */
  private final Provider<ShopFacade> mapUseCaseProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  public EnterCodePresenterFactory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<ShopFacade> mapUseCaseProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.mapUseCaseProvider = mapUseCaseProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  public EnterCodeViewModel get(SavedStateHandle savedStateHandle) {
    // A call resolves all five providers again and returns a new view model. Two calls with
    // handles A and B give two view models, each tied to the handle it was built with.
    return newInstance(savedStateHandle, loginUseCaseProvider.get(), locationRepositoryProvider.get(), deliveryLocationUseCaseProvider.get(), mapUseCaseProvider.get(), analyticsSenderProvider.get());
  }

  /**
   * Same as the constructor: it calls none of the providers, so no dependency is resolved until
   * get.
   */
  public static EnterCodePresenterFactory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<ShopFacade> mapUseCaseProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new EnterCodePresenterFactory(loginUseCaseProvider, locationRepositoryProvider, deliveryLocationUseCaseProvider, mapUseCaseProvider, analyticsSenderProvider);
  }

  public static EnterCodeViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginUseCase loginUseCase, LocationRepository locationRepository,
      DeliveryLocationUseCase deliveryLocationUseCase, ShopFacade mapUseCase,
      AnalyticsSender analyticsSender) {
    // The arguments go in the order of EnterCodeViewModel's constructor, each passed unchanged.
    return new EnterCodeViewModel(savedStateHandle, loginUseCase, locationRepository, deliveryLocationUseCase, mapUseCase, analyticsSender);
  }
}
