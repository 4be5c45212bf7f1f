/*
 * Sets the view model factory of an AddCarPlateFragment so the fragment can build
 * AddCarPlateViewModel instances through it.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car;

import javax.inject.Provider;

public final class AddCarPlateFragmentMembersInjector {
	private final Provider<AddCarPlateViewModelFactory> viewModelFactoryProvider;

	public AddCarPlateFragmentMembersInjector(Provider<AddCarPlateViewModelFactory> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	/**
	 * Writes the fragment's field directly, so that field must stay visible to this package.
	 */
	public static void injectViewModelFactory(AddCarPlateFragment instance, AddCarPlateViewModelFactory viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
