/*
 * Sets the SavedCarsViewModelProvider that a SavedCarsFragment uses to build its view model.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars;

import javax.inject.Provider;

public final class SavedCarsFragmentMembersInjector {
	private final Provider<SavedCarsViewModelProvider> viewModelFactoryProvider;

	public SavedCarsFragmentMembersInjector(Provider<SavedCarsViewModelProvider> viewModelFactoryProvider) {
		this.viewModelFactoryProvider = viewModelFactoryProvider;
	}

	/**
	 * Writes the fragment's field directly, so that field must stay visible to this package.
	 */
	public static void injectViewModelFactory(SavedCarsFragment instance, SavedCarsViewModelProvider viewModelFactory) {
		instance.viewModelFactory = viewModelFactory;
	}
}
