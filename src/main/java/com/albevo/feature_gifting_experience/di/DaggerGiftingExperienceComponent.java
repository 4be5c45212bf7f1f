/*
 * Builds the gift-details Dagger component from a GiftDetailsDependencies object and uses it to
 * inject GiftDetailsBottomSheetFragment. builder returns a Factory whose create rejects null
 * dependencies and constructs GiftDetailsComponentImpl, which wires every provider once in
 * initialize. Six small providers each read one object from the dependencies on every get and
 * reject null; they feed a DeliveryLocationUseCase provider and the GiftDetailsViewModel factory.
 * inject stores that view-model provider in the fragment, so no view model is built until the
 * fragment asks for one.
 */
package com.albevo.feature_gifting_experience.di;

import android.content.Context;

import app.address.data.AddressRepository;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_gifting_experience.presentation.GiftDetailsBottomSheetFragment;
import com.albevo.feature_gifting_experience.presentation.GiftDetailsBottomSheetFragmentMembersInjector;
import com.albevo.feature_gifting_experience.presentation.GiftDetailsViewModel;
import com.albevo.feature_gifting_experience.presentation.GiftDetailsViewModel_Factory;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;

import app.form.AddressDetailMapper_Factory;
import app.form.PhoneFormStateReducer_Factory;
import app.form.PhoneInputValidator_Factory;

import location.LocationRepository;

public final class DaggerGiftingExperienceComponent {
  private DaggerGiftingExperienceComponent() {
  }

  public static GiftDetailsComponent.GiftDetailsComponentFactory builder() {
    return new Factory();
  }

  private static final class Factory implements GiftDetailsComponent.GiftDetailsComponentFactory {
    @Override
    public GiftDetailsComponent create(GiftDetailsDependencies giftDetailsDependencies) {
      // Rejecting null here surfaces a missing dependencies object at creation time, not later
      // when a provider first calls into it.
      Preconditions.checkNotNull(giftDetailsDependencies);
      return new GiftDetailsComponentImpl(giftDetailsDependencies);
    }
  }

  private static final class GiftDetailsComponentImpl implements GiftDetailsComponent {
    private final GiftDetailsComponentImpl giftDetailsComponentImpl = this;

    private Provider<UserStore> getStoreProvider;

    private Provider<CartFacade> getCartUseCaseProvider;

    private Provider<AddressRepository> getAddressRepositoryProvider;

    private Provider<LocationRepository> getLocationProvider2Provider;

    private Provider<Context> getContextProvider;

    private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider2;

    private Provider<AnalyticsSender> getAnalyticsProvider;

    private Provider<GiftDetailsViewModel> giftDetailsViewModelProvider;

    /**
     * All provider wiring happens once here, and each later inject call reuses the same providers.
     */
    private GiftDetailsComponentImpl(GiftDetailsDependencies giftDetailsDependenciesParam) {
      initialize(giftDetailsDependenciesParam);
    }

    /**
     * Only writes the provider into the fragment; no dependency is fetched and no view model is
     * built during injection.
     */
    @Override
    public void inject(GiftDetailsBottomSheetFragment fragment) {
      injectGiftDetailsBottomSheetFragment(fragment);
    }

    /**
     * Assignment order matters because each create call receives the current field values: the
     * four inputs of DeliveryLocationUseCaseFactory and the inputs of GiftDetailsViewModel_Factory
     * must be assigned before those calls, or they would receive null.
     */
    private void initialize(final GiftDetailsDependencies giftDetailsDependenciesParam) {
      this.getStoreProvider = new StoreProvider(giftDetailsDependenciesParam);
      this.getCartUseCaseProvider = new CartUseCaseProvider(giftDetailsDependenciesParam);
      this.getAddressRepositoryProvider = new DeliveryAccessorProvider(giftDetailsDependenciesParam);
      this.getLocationProvider2Provider = new LocationProvider(giftDetailsDependenciesParam);
      // The Context provider is passed as the fourth argument to the delivery location factory.
      this.getContextProvider = new ContextProvider(giftDetailsDependenciesParam);
      // Arguments go in the order repository, store, location, context; getStoreProvider is also
      // passed to the view-model factory below, so both read the same dependencies getter.
      this.deliveryLocationUseCaseProvider2 = DeliveryLocationUseCaseFactory.create(getAddressRepositoryProvider, getStoreProvider, getLocationProvider2Provider, getContextProvider);
      this.getAnalyticsProvider = new AnalyticsProvider(giftDetailsDependenciesParam);
      // The three form helpers come from create calls that take no arguments, so none of them
      // draws on GiftDetailsDependencies.
      this.giftDetailsViewModelProvider = GiftDetailsViewModel_Factory.create(getStoreProvider, getCartUseCaseProvider, deliveryLocationUseCaseProvider2, AddressDetailMapper_Factory.create(), PhoneFormStateReducer_Factory.create(), PhoneInputValidator_Factory.create(), getAnalyticsProvider);
    }

    private GiftDetailsBottomSheetFragment injectGiftDetailsBottomSheetFragment(
        GiftDetailsBottomSheetFragment instance) {
      // Passes the provider rather than a view model, so the fragment decides when and how often
      // GiftDetailsViewModel_Factory builds one.
      GiftDetailsBottomSheetFragmentMembersInjector.injectViewModel(instance, giftDetailsViewModelProvider);
      return instance;
    }

    /**
     * Each get calls getStore again instead of caching, so the result is whatever the dependencies
     * return at that moment; checkNotNullFromComponent rejects a null return.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final GiftDetailsDependencies giftDetailsDependencies;

      StoreProvider(GiftDetailsDependencies giftDetailsDependencies) {
        this.giftDetailsDependencies = giftDetailsDependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(giftDetailsDependencies.getStore());
      }
    }

    /**
     * Serves CartFacade from getCartUseCase2 on every call, with the same null check as the other
     * providers.
     */
    private static final class CartUseCaseProvider implements Provider<CartFacade> {
      private final GiftDetailsDependencies giftDetailsDependencies;

      CartUseCaseProvider(GiftDetailsDependencies giftDetailsDependencies) {
        this.giftDetailsDependencies = giftDetailsDependencies;
      }

      @Override
      public CartFacade get() {
        return Preconditions.checkNotNullFromComponent(giftDetailsDependencies.getCartUseCase2());
      }
    }

    /**
     * Returns the AddressRepository from getAddressRepository on each call and rejects null.
     */
    private static final class DeliveryAccessorProvider implements Provider<AddressRepository> {
      private final GiftDetailsDependencies giftDetailsDependencies;

      DeliveryAccessorProvider(GiftDetailsDependencies giftDetailsDependencies) {
        this.giftDetailsDependencies = giftDetailsDependencies;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(giftDetailsDependencies.getAddressRepository());
      }
    }

    /**
     * Reads getLocationProvider2 on each call to supply the LocationRepository input of the
     * delivery location use case.
     */
    private static final class LocationProvider implements Provider<LocationRepository> {
      private final GiftDetailsDependencies giftDetailsDependencies;

      LocationProvider(GiftDetailsDependencies giftDetailsDependencies) {
        this.giftDetailsDependencies = giftDetailsDependencies;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNullFromComponent(giftDetailsDependencies.getLocationProvider2());
      }
    }

    /**
     * Reads getContext on each call and is the component's only source of Context.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final GiftDetailsDependencies giftDetailsDependencies;

      ContextProvider(GiftDetailsDependencies giftDetailsDependencies) {
        this.giftDetailsDependencies = giftDetailsDependencies;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(giftDetailsDependencies.getContext());
      }
    }

    /**
     * Reads getAnalytics on each call; the result is the last argument to the view-model factory.
     */
    private static final class AnalyticsProvider implements Provider<AnalyticsSender> {
      private final GiftDetailsDependencies giftDetailsDependencies;

      AnalyticsProvider(GiftDetailsDependencies giftDetailsDependencies) {
        this.giftDetailsDependencies = giftDetailsDependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(giftDetailsDependencies.getAnalytics());
      }
    }
  }
}
