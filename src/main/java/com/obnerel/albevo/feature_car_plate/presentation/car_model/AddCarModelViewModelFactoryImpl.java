/*
 * Implements AddCarModelViewModelHost by passing each SavedStateHandle to
 * AddCarModelViewModelBuilder.createViewModel, so the host holds no state beyond the builder.
 * createProvider wraps a single instance, so every lookup returns that same host.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddCarModelViewModelFactoryImpl implements AddCarModelViewModelHost {
	private final AddCarModelViewModelBuilder builder;

	/**
	 * Package-private; callers outside this package use createProvider.
	 */
	AddCarModelViewModelFactoryImpl(AddCarModelViewModelBuilder builder) {
		this.builder = builder;
	}

	public static Provider<AddCarModelViewModelHost> createProvider(AddCarModelViewModelBuilder builder) {
		return InstanceFactory.create(new AddCarModelViewModelFactoryImpl(builder));
	}

	@Override
	public AddCarModelViewModel create(SavedStateHandle handle) {
		return this.builder.createViewModel(handle);
	}
}
