/*
 * Builds a LoginViewModel from the handle passed to get and six values drawn from the stored
 * providers. create only stores the providers. get resolves them, in constructor order, and passes
 * everything to newInstance, which calls the view model's constructor. Code that already holds the
 * values can call newInstance directly and bypass the providers.
 */
package com.calleria.login.presentation.login;

import androidx.lifecycle.SavedStateHandle;

import com.albevo.featuretoggle.FeatureManager;
import com.calleria.login.domain.usecase.LoginUseCase;
import com.calleria.store.UserStore;

import country.CountryProvider;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

import location.LocationRepository;

/**
 * Assisted factory behind LoginViewModelHolder: the saved state handle comes with each call, every
 * other constructor argument from a provider.
 */
public final class LoginPresenterFactory {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<FeatureManager> featureManagerProvider;

  /**
   * Holds a CountryProvider, passed last to the view model under the countryItemUseCase parameter.
   */
  private final Provider<CountryProvider> countryItemUseCaseProvider;

  public LoginPresenterFactory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CountryProvider> countryItemUseCaseProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.userStoreProvider = userStoreProvider;
    this.featureManagerProvider = featureManagerProvider;
    this.countryItemUseCaseProvider = countryItemUseCaseProvider;
  }

  public LoginViewModel get(SavedStateHandle savedStateHandle) {
    // A call resolves all six providers again and returns a new LoginViewModel over the given
    // handle. Calling it twice with the same handle gives two view models sharing one handle.
    return newInstance(savedStateHandle, loginUseCaseProvider.get(), locationRepositoryProvider.get(), deliveryLocationUseCaseProvider.get(), userStoreProvider.get(), featureManagerProvider.get(), countryItemUseCaseProvider.get());
  }

  /**
   * Same as the constructor: it calls none of the providers, so a provider that fails only does so
   * when get runs.
   */
  public static LoginPresenterFactory create(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<UserStore> userStoreProvider, Provider<FeatureManager> featureManagerProvider,
      Provider<CountryProvider> countryItemUseCaseProvider) {
    return new LoginPresenterFactory(loginUseCaseProvider, locationRepositoryProvider, deliveryLocationUseCaseProvider, userStoreProvider, featureManagerProvider, countryItemUseCaseProvider);
  }

  public static LoginViewModel newInstance(SavedStateHandle savedStateHandle,
      LoginUseCase loginUseCase, LocationRepository locationRepository,
      DeliveryLocationUseCase deliveryLocationUseCase, UserStore userStore,
      FeatureManager featureManager, CountryProvider countryItemUseCase) {
    // Argument order follows LoginViewModel's constructor: handle, login use case, location
    // repository, delivery location use case, user store, feature manager, country provider.
    return new LoginViewModel(savedStateHandle, loginUseCase, locationRepository, deliveryLocationUseCase, userStore, featureManager, countryItemUseCase);
  }
}
