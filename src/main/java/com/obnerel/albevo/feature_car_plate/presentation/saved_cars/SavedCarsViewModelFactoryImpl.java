/*
 * Implements SavedCarsViewModelProvider by passing each SavedStateHandle to
 * SavedCarsViewModelBuilder.createViewModel. createProvider wraps a single instance, so every
 * lookup returns the same factory, while each create call still builds a new view model.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class SavedCarsViewModelFactoryImpl implements SavedCarsViewModelProvider {
	private final SavedCarsViewModelBuilder builder;

	SavedCarsViewModelFactoryImpl(SavedCarsViewModelBuilder builder) {
		this.builder = builder;
	}

	public static Provider<SavedCarsViewModelProvider> createProvider(SavedCarsViewModelBuilder builder) {
		return InstanceFactory.create(new SavedCarsViewModelFactoryImpl(builder));
	}

	@Override
	public SavedCarsViewModel create(SavedStateHandle stateHandle) {
		return this.builder.createViewModel(stateHandle);
	}
}
