/*
 * Builds LocationCheckViewModel objects for Dagger from six dependencies, each read from its own
 * provider: DeliveryLocationUseCase, LocationCheckUseCase, UserStore, FeatureManager, CartUseCase
 * and CartRepository. get pulls one value from every provider and hands them to newInstance, which
 * calls the constructor. The static create assembles the factory. Factory is a Dagger provider
 * type, so an instance can stand wherever a Provider<LocationCheckViewModel> is expected, such as
 * the one that BaseLocationCheckActivityMembersInjector stores in the activity.
 */
package com.obnerel.albevo.location_check;

import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Factory;

import domain.usecase.DeliveryLocationUseCase;

import javax.inject.Provider;

public final class LocationCheckViewModelFactory implements Factory<LocationCheckViewModel> {
	private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

	private final Provider<LocationCheckUseCase> locationCheckUseCaseProvider;

	private final Provider<UserStore> storeProvider;

	private final Provider<FeatureManager> featureToggleProvider;

	private final Provider<CartUseCase> cartUseCaseProvider;

	/**
	 * Supplies the CartRepository, which is passed as the last constructor argument.
	 */
	private final Provider<CartRepository> cartItemUseCaseProvider;

	public LocationCheckViewModelFactory(
			Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
			Provider<LocationCheckUseCase> locationCheckUseCaseProvider,
			Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
			Provider<CartUseCase> cartUseCaseProvider,
			Provider<CartRepository> cartItemUseCaseProvider) {
		this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
		this.locationCheckUseCaseProvider = locationCheckUseCaseProvider;
		this.storeProvider = storeProvider;
		this.featureToggleProvider = featureToggleProvider;
		this.cartUseCaseProvider = cartUseCaseProvider;
		this.cartItemUseCaseProvider = cartItemUseCaseProvider;
	}

	/**
	 * Builds a new view model on every call and keeps none, so two calls always return two
	 * distinct objects, each with dependencies fetched anew from the providers.
	 */
	@Override
	public LocationCheckViewModel get() {
		return newInstance(deliveryLocationUseCaseProvider.get(), locationCheckUseCaseProvider.get(), storeProvider.get(), featureToggleProvider.get(), cartUseCaseProvider.get(), cartItemUseCaseProvider.get());
	}

	public static LocationCheckViewModelFactory create(
			Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
			Provider<LocationCheckUseCase> locationCheckUseCaseProvider,
			Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
			Provider<CartUseCase> cartUseCaseProvider,
			Provider<CartRepository> cartItemUseCaseProvider) {
		return new LocationCheckViewModelFactory(deliveryLocationUseCaseProvider, locationCheckUseCaseProvider, storeProvider, featureToggleProvider, cartUseCaseProvider, cartItemUseCaseProvider);
	}

	/**
	 * Argument order must follow the LocationCheckViewModel constructor, and get reads the
	 * providers in that same order.
	 */
	public static LocationCheckViewModel newInstance(DeliveryLocationUseCase deliveryLocationUseCase,
			LocationCheckUseCase locationCheckUseCase, UserStore store,
			FeatureManager featureToggle, CartUseCase cartUseCase,
			CartRepository cartItemUseCase) {
		return new LocationCheckViewModel(deliveryLocationUseCase, locationCheckUseCase, store, featureToggle, cartUseCase, cartItemUseCase);
	}
}
