/*
 * Builds an AddCarModelViewModel from a SavedStateHandle given per call, plus a
 * TaldeTecCarModelsUseCase and a CarModelMapper read from providers.
 * AddCarModelViewModelFactoryImpl holds one builder and calls createViewModel for each view model.
 * The static create assembles the builder from its two providers.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model;

import androidx.lifecycle.SavedStateHandle;

import taldeTec.TaldeTecCarModelsUseCase;

import javax.inject.Provider;

public final class AddCarModelViewModelBuilder {
	private final Provider<TaldeTecCarModelsUseCase> repositoryProvider;
	/**
	 * The CarModelMapper provider can be a CarModelRepositoryFactory, which implements
	 * Factory<CarModelMapper>.
	 */
	private final Provider<CarModelMapper> carModelRepositoryProvider;

	public AddCarModelViewModelBuilder(Provider<TaldeTecCarModelsUseCase> repositoryProvider,
			Provider<CarModelMapper> carModelRepositoryProvider) {
		this.repositoryProvider = repositoryProvider;
		this.carModelRepositoryProvider = carModelRepositoryProvider;
	}

	public static AddCarModelViewModelBuilder create(Provider<TaldeTecCarModelsUseCase> repositoryProvider,
			Provider<CarModelMapper> carModelRepositoryProvider) {
		return new AddCarModelViewModelBuilder(repositoryProvider, carModelRepositoryProvider);
	}

	/**
	 * The order must match AddCarModelViewModel: handle, TaldeTecCarModelsUseCase, then
	 * CarModelMapper.
	 */
	public static AddCarModelViewModel newInstance(SavedStateHandle handle, TaldeTecCarModelsUseCase taldeTecRepository, CarModelMapper carModelRepository) {
		return new AddCarModelViewModel(handle, taldeTecRepository, carModelRepository);
	}

	/**
	 * Calls both providers on every invocation and stores neither result.
	 */
	public AddCarModelViewModel createViewModel(SavedStateHandle handle) {
		return newInstance(handle, repositoryProvider.get(), carModelRepositoryProvider.get());
	}
}
