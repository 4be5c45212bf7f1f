/*
 * Builds GroupOrderCartViewModel from a SavedStateHandle given at call time plus six dependencies
 * held as providers. The providers are stored at construction and resolved only inside get, once
 * per call. newInstance then calls the view model constructor with the handle first and the six
 * values in field order. Any change to that constructor's parameters has to be mirrored in the
 * fields, the constructor, create, get and newInstance together.
 */
package com.calleria.cart.presentation.groupOrderCart.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

/**
 * Does not implement Dagger's Factory, because its get needs a SavedStateHandle argument that a
 * no-argument get cannot take.
 */
public final class GroupOrderCartViewModel_Factory {
    private final Provider<CartRepository> cartRepository;
    private final Provider<UserStore> userStore;
    private final Provider<GroupOrderUseCase> groupOrderUseCase;
    private final Provider<CartUseCase> cartUseCase;
    private final Provider<AnalyticsSender> analyticsSender;
    private final Provider<NavigationEvents<GroupOrderCartNavigationTarget>> navigationEvents;

    public GroupOrderCartViewModel_Factory(Provider<CartRepository> cartRepository, Provider<UserStore> userStore, Provider<GroupOrderUseCase> groupOrderUseCase, Provider<CartUseCase> cartUseCase, Provider<AnalyticsSender> analyticsSender, Provider<NavigationEvents<GroupOrderCartNavigationTarget>> navigationEvents) {
        this.cartRepository = cartRepository;
        this.userStore = userStore;
        this.groupOrderUseCase = groupOrderUseCase;
        this.cartUseCase = cartUseCase;
        this.analyticsSender = analyticsSender;
        this.navigationEvents = navigationEvents;
    }

    /**
     * Whether two calls share dependency instances depends on each provider's scope; the view
     * model itself is always new.
     */
    public GroupOrderCartViewModel get(SavedStateHandle savedStateHandle) {
        return newInstance(savedStateHandle, cartRepository.get(), userStore.get(), groupOrderUseCase.get(), cartUseCase.get(), analyticsSender.get(), navigationEvents.get());
    }

    public static GroupOrderCartViewModel_Factory create(Provider<CartRepository> cartRepository, Provider<UserStore> userStore, Provider<GroupOrderUseCase> groupOrderUseCase, Provider<CartUseCase> cartUseCase, Provider<AnalyticsSender> analyticsSender, Provider<NavigationEvents<GroupOrderCartNavigationTarget>> navigationEvents) {
        return new GroupOrderCartViewModel_Factory(cartRepository, userStore, groupOrderUseCase, cartUseCase, analyticsSender, navigationEvents);
    }

    /**
     * Lets a caller that already holds every instance build the view model without any providers.
     */
    public static GroupOrderCartViewModel newInstance(SavedStateHandle savedStateHandle, CartRepository cartRepository, UserStore userStore, GroupOrderUseCase groupOrderUseCase, CartUseCase cartUseCase, AnalyticsSender analyticsSender, NavigationEvents<GroupOrderCartNavigationTarget> navigationEvents) {
        return new GroupOrderCartViewModel(savedStateHandle, cartRepository, userStore, groupOrderUseCase, cartUseCase, analyticsSender, navigationEvents);
    }
}
