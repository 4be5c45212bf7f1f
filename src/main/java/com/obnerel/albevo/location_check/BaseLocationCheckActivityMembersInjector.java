/*
 * Fills four fields of a BaseLocationCheckActivity: a DeliveryLocationUseCase, a UserStore, a
 * FeatureManager and a provider of LocationCheckViewModel. Each static inject method writes
 * exactly one field directly, so the calls touch separate fields and can run in any order. The
 * activity's fields must stay visible to this package.
 */
package com.obnerel.albevo.location_check;

import domain.usecase.DeliveryLocationUseCase;

import com.calleria.store.UserStore;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class BaseLocationCheckActivityMembersInjector {
	private final Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

	private final Provider<UserStore> storeProvider;

	private final Provider<FeatureManager> featureToggleProvider;

	private final Provider<LocationCheckViewModel> viewModelFactoryProvider;

	public BaseLocationCheckActivityMembersInjector(
			Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider,
			Provider<UserStore> storeProvider, Provider<FeatureManager> featureToggleProvider,
			Provider<LocationCheckViewModel> viewModelFactoryProvider) {
		this.deliveryLocationUseCaseProvider = deliveryLocationUseCaseProvider;
		this.storeProvider = storeProvider;
		this.featureToggleProvider = featureToggleProvider;
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	public static void injectDeliveryLocationUseCase(BaseLocationCheckActivity instance,
			DeliveryLocationUseCase deliveryLocationUseCase) {
		instance.deliveryLocationUseCase = deliveryLocationUseCase;
	}

	public static void injectFeatureToggle(BaseLocationCheckActivity instance,
			FeatureManager featureToggle) {
		instance.featureManager = featureToggle;
	}

	public static void injectStore(BaseLocationCheckActivity instance, UserStore store) {
		instance.userStore = store;
	}

	/**
	 * Stores the provider itself rather than a view model, so the activity decides when to call
	 * get. If LocationCheckViewModelFactory backs that provider, each get builds a new
	 * LocationCheckViewModel.
	 */
	public static void injectViewModelFactory(BaseLocationCheckActivity instance,
			Provider<LocationCheckViewModel> viewModelFactory) {
		instance.viewModelProvider = viewModelFactory;
	}
}
