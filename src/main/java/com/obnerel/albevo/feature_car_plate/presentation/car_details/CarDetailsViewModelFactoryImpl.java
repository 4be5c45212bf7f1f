/*
 * Implements CarDetailsViewModelOwner by passing each SavedStateHandle to
 * CarDetailsViewModelBuilder.createViewModel. createProvider wraps a single instance, so every
 * provider lookup returns that same factory.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class CarDetailsViewModelFactoryImpl implements CarDetailsViewModelOwner {
	private final CarDetailsViewModelBuilder builder;

	/**
	 * Package-private; callers outside this package go through createProvider.
	 */
	CarDetailsViewModelFactoryImpl(CarDetailsViewModelBuilder builder) {
		this.builder = builder;
	}

	public static Provider<CarDetailsViewModelOwner> createProvider(CarDetailsViewModelBuilder builder) {
		return InstanceFactory.create(new CarDetailsViewModelFactoryImpl(builder));
	}

	@Override
	public CarDetailsViewModel create(SavedStateHandle stateHandle) {
		return this.builder.createViewModel(stateHandle);
	}
}
