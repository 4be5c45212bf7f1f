/*
 * Produces GiftDetailsViewModel instances for Dagger from seven providers. create stores the
 * providers. get resolves all seven in constructor order and passes the results to newInstance,
 * which calls the view-model constructor. Nothing is cached, so each get builds a new view model
 * and asks every provider again.
 */
package com.albevo.feature_gifting_experience.presentation;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade;
import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;

import domain.usecase.DeliveryLocationUseCase;

import app.form.AddressDetailMapper;
import app.form.PhoneFormStateReducer;
import app.form.PhoneInputValidator;

import javax.inject.Provider;

/**
 * Builds a GiftDetailsViewModel from seven providers.
 */
public final class GiftDetailsViewModel_Factory implements Factory<GiftDetailsViewModel> {
  private final Provider<UserStore> userStoreProvider;

  private final Provider<CartFacade> cartFacadeProvider;

  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  private final Provider<AddressDetailMapper> addressDetailMapperProvider;

  private final Provider<PhoneFormStateReducer> phoneFormStateReducerProvider;

  private final Provider<PhoneInputValidator> phoneInputValidatorProvider;

  private final Provider<AnalyticsSender> analyticsSenderProvider;

  /**
   * Only stores the providers and calls none of them, so a failing provider shows up when the
   * first view model is created, not at wiring time.
   */
  public GiftDetailsViewModel_Factory(Provider<UserStore> userStoreProvider,
      Provider<CartFacade> cartFacadeProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<AddressDetailMapper> addressDetailMapperProvider, Provider<PhoneFormStateReducer> phoneFormStateReducerProvider,
      Provider<PhoneInputValidator> phoneInputValidatorProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
    this.userStoreProvider = userStoreProvider;
    this.cartFacadeProvider = cartFacadeProvider;
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.addressDetailMapperProvider = addressDetailMapperProvider;
    this.phoneFormStateReducerProvider = phoneFormStateReducerProvider;
    this.phoneInputValidatorProvider = phoneInputValidatorProvider;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Resolves the seven providers left to right, store first and analytics last, each once per
   * call; with DaggerGiftingExperienceComponent this means the store, cart and analytics getters
   * are read afresh for every new view model.
   */
  @Override
  public GiftDetailsViewModel get() {
    return newInstance(userStoreProvider.get(), cartFacadeProvider.get(), deliveryLocationUseCaseProvider.get(), addressDetailMapperProvider.get(), phoneFormStateReducerProvider.get(), phoneInputValidatorProvider.get(), analyticsSenderProvider.get());
  }

  /**
   * Static factory that only forwards the seven providers, in the same order, to the constructor.
   */
  public static GiftDetailsViewModel_Factory create(Provider<UserStore> userStoreProvider,
      Provider<CartFacade> cartFacadeProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<AddressDetailMapper> addressDetailMapperProvider, Provider<PhoneFormStateReducer> phoneFormStateReducerProvider,
      Provider<PhoneInputValidator> phoneInputValidatorProvider, Provider<AnalyticsSender> analyticsSenderProvider) {
    return new GiftDetailsViewModel_Factory(userStoreProvider, cartFacadeProvider, deliveryLocationUseCaseProvider, addressDetailMapperProvider, phoneFormStateReducerProvider, phoneInputValidatorProvider, analyticsSenderProvider);
  }

  /**
   * The single place that calls the GiftDetailsViewModel constructor; it can be used directly when
   * the seven objects are already in hand.
   */
  public static GiftDetailsViewModel newInstance(UserStore userStore, CartFacade cartFacade,
      DeliveryLocationUseCase deliveryLocationUseCase, AddressDetailMapper addressDetailMapper,
      PhoneFormStateReducer phoneFormStateReducer, PhoneInputValidator phoneInputValidator,
      AnalyticsSender analyticsSender) {
    return new GiftDetailsViewModel(userStore, cartFacade, deliveryLocationUseCase, addressDetailMapper, phoneFormStateReducer, phoneInputValidator, analyticsSender);
  }
}
