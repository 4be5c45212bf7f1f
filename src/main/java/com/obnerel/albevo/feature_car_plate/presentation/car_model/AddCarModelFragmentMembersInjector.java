/*
 * Sets the AddCarModelViewModelHost that an AddCarModelFragment uses to build its view model.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model;

import javax.inject.Provider;

public final class AddCarModelFragmentMembersInjector {
	private final Provider<AddCarModelViewModelHost> viewModelFactoryProvider;

	public AddCarModelFragmentMembersInjector(Provider<AddCarModelViewModelHost> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	/**
	 * Writes the fragment's field directly, so that field must stay visible to this package.
	 */
	public static void injectViewModelFactory(AddCarModelFragment instance, AddCarModelViewModelHost viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
