/*
 * Sets the CarDetailsViewModelOwner that a CarDetailsFragment uses as its view model factory.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details;

import javax.inject.Provider;

public final class CarDetailsFragmentMembersInjector {
	private final Provider<CarDetailsViewModelOwner> viewModelFactoryProvider;

	public CarDetailsFragmentMembersInjector(
			Provider<CarDetailsViewModelOwner> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	/**
	 * Writes the fragment's field directly, so that field must stay visible to this package.
	 */
	public static void injectViewModelFactory(CarDetailsFragment instance,
			CarDetailsViewModelOwner viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
