/*
 * Implements AddCarPlateViewModelFactory by passing the runtime SavedStateHandle to
 * AddCarPlateViewModelBuilder.get. createProvider wraps a single factory object in a Dagger
 * provider, so every lookup returns that object, while each create call still builds a new view
 * model.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class AddCarPlateViewModelFactoryImpl implements AddCarPlateViewModelFactory {
	private final AddCarPlateViewModelBuilder viewModelBuilder;

	/**
	 * Package-private, so code outside this package gets the factory through createProvider.
	 */
	AddCarPlateViewModelFactoryImpl(AddCarPlateViewModelBuilder viewModelBuilder) {
		this.viewModelBuilder = viewModelBuilder;
	}

	public static Provider<AddCarPlateViewModelFactory> createProvider(AddCarPlateViewModelBuilder viewModelBuilder) {
		return InstanceFactory.create(new AddCarPlateViewModelFactoryImpl(viewModelBuilder));
	}

	@Override
	public AddCarPlateViewModel create(SavedStateHandle stateHandle) {
		return this.viewModelBuilder.get(stateHandle);
	}
}
