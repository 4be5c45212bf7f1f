package com.calleria.feature_delivery.location.presentation.searchLocation;

import app.injection.ShopFacade;
import com.calleria.store.UserStore;
import domain.usecase.DeliveryLocationUseCase;

import ji.a_2;

/**
 * Each get() builds a new view model, reading all three providers at call time.
 */
public final class DeliverySearchLocationViewModelFactory implements dagger.internal.d_2<DeliverySearchLocationViewModel> {

    private final a_2<ShopFacade> shopFacadeProvider;
    private final a_2<DeliveryLocationUseCase> useCaseProvider;
    private final a_2<UserStore> storeProvider;


    public DeliverySearchLocationViewModelFactory(a_2<ShopFacade> shopFacadeProvider, a_2<DeliveryLocationUseCase> useCaseProvider, a_2<UserStore> storeProvider) {
        this.shopFacadeProvider = shopFacadeProvider;
        this.useCaseProvider = useCaseProvider;
        this.storeProvider = storeProvider;
    }

    public static DeliverySearchLocationViewModelFactory create(a_2<ShopFacade> shopFacadeProvider, a_2<DeliveryLocationUseCase> useCaseProvider, a_2<UserStore> storeProvider) {
        return new DeliverySearchLocationViewModelFactory(shopFacadeProvider, useCaseProvider, storeProvider);
    }

    /**
     * Builds directly from resolved dependencies, with no providers involved. Argument order
     * follows the view model constructor.
     */
    public static DeliverySearchLocationViewModel newInstance(ShopFacade shopFacade, DeliveryLocationUseCase dluc, UserStore userStore) {
        return new DeliverySearchLocationViewModel(shopFacade, dluc, userStore);
    }

    @Override
    public DeliverySearchLocationViewModel get() {
        // Three provider reads happen per call, so the use case and store may also be new
        // instances each time.
        return newInstance(shopFacadeProvider.get(), useCaseProvider.get(), storeProvider.get());
    }
}
