/*
 * Dagger factory for DeliverySearchLocationViewModel. It holds providers for the shop facade, the
 * location use case and the user store. get() pulls one value from each provider and builds the
 * view model through newInstance. Nothing is cached, so every get() returns a new view model.
 * DaggerDeliveryLocationComponent hands this factory to the fragment as its view model provider.
 */
package com.calleria.feature_delivery.location.presentation.searchLocation;

import app.injection.ShopFacade;
import com.calleria.store.UserStore;
import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

public final class DeliverySearchLocationViewModelFactory implements dagger.internal.Factory<DeliverySearchLocationViewModel> {

    private final Provider<ShopFacade> shopFacadeProvider;
    private final Provider<DeliveryLocationUseCase> useCaseProvider;
    private final Provider<UserStore> storeProvider;


    public DeliverySearchLocationViewModelFactory(Provider<ShopFacade> shopFacadeProvider, Provider<DeliveryLocationUseCase> useCaseProvider, Provider<UserStore> storeProvider) {
        this.shopFacadeProvider = shopFacadeProvider;
        this.useCaseProvider = useCaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DeliverySearchLocationViewModelFactory create(Provider<ShopFacade> shopFacadeProvider, Provider<DeliveryLocationUseCase> useCaseProvider, Provider<UserStore> storeProvider) {
        return new DeliverySearchLocationViewModelFactory(shopFacadeProvider, useCaseProvider, storeProvider);
    }

    /**
     * Lets code that already holds the three values build the view model without providers. The
     * argument order must match the view model constructor.
     */
    public static DeliverySearchLocationViewModel newInstance(ShopFacade shopFacade, DeliveryLocationUseCase dluc, UserStore userStore) {
        return new DeliverySearchLocationViewModel(shopFacade, dluc, userStore);
    }

    @Override
    public DeliverySearchLocationViewModel get() {
        return newInstance(shopFacadeProvider.get(), useCaseProvider.get(), storeProvider.get());
    }
}
