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
 * Builds a GiftDetailsViewModel from seven providers. Several provider names do not match their
 * types, so wire by type and position.
 */
public final class GiftDetailsViewModel_Factory implements Factory<GiftDetailsViewModel> {
  private final Provider<UserStore> storeProvider;

  private final Provider<CartFacade> cartUseCaseProvider;

  private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

  private final Provider<AddressDetailMapper> addressProvider;

  private final Provider<PhoneFormStateReducer> deliveryProvider;

  private final Provider<PhoneInputValidator> giftProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  public GiftDetailsViewModel_Factory(Provider<UserStore> storeProvider,
      Provider<CartFacade> cartUseCaseProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<AddressDetailMapper> addressProvider, Provider<PhoneFormStateReducer> deliveryProvider,
      Provider<PhoneInputValidator> giftProvider, Provider<AnalyticsSender> analyticsProvider) {
    this.storeProvider = storeProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
    this.addressProvider = addressProvider;
    this.deliveryProvider = deliveryProvider;
    this.giftProvider = giftProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Resolves every provider on each call, so each call yields a new view model built from freshly
   * fetched dependencies.
   */
  @Override
  public GiftDetailsViewModel get() {
    return newInstance(storeProvider.get(), cartUseCaseProvider.get(), deliveryLocationUseCaseProvider.get(), addressProvider.get(), deliveryProvider.get(), giftProvider.get(), analyticsProvider.get());
  }

  public static GiftDetailsViewModel_Factory create(Provider<UserStore> storeProvider,
      Provider<CartFacade> cartUseCaseProvider,
      Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
      Provider<AddressDetailMapper> addressProvider, Provider<PhoneFormStateReducer> deliveryProvider,
      Provider<PhoneInputValidator> giftProvider, Provider<AnalyticsSender> analyticsProvider) {
    return new GiftDetailsViewModel_Factory(storeProvider, cartUseCaseProvider, deliveryLocationUseCaseProvider, addressProvider, deliveryProvider, giftProvider, analyticsProvider);
  }

  /**
   * Parameter names here differ from the field names, but the position and type are what bind each
   * value.
   */
  public static GiftDetailsViewModel newInstance(UserStore store, CartFacade cartUseCase,
      DeliveryLocationUseCase deliveryLocationUseCase, AddressDetailMapper addressUseCase,
      PhoneFormStateReducer giftUseCase, PhoneInputValidator locationValidationUseCase,
      AnalyticsSender analytics) {
    return new GiftDetailsViewModel(store, cartUseCase, deliveryLocationUseCase, addressUseCase, giftUseCase, locationValidationUseCase, analytics);
  }
}
