/*
 * Builds a CarDetailsViewModel from a SavedStateHandle given at call time plus four dependencies
 * read from providers: ContentStore, TaldeTecCarModelsUseCase, CarModelMapper and AnalyticsSender.
 * CarDetailsViewModelFactoryImpl holds one builder and calls createViewModel once for each view
 * model it makes. The static create assembles the builder from its providers.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_details;

import androidx.lifecycle.SavedStateHandle;

import app.presentation.ContentStore;

import com.obnerel.albevo.feature_car_plate.presentation.car_model.CarModelMapper;
import com.albevo.analytics.AnalyticsSender;

import taldeTec.TaldeTecCarModelsUseCase;

import javax.inject.Provider;

public final class CarDetailsViewModelBuilder {
	private final Provider<ContentStore> userSessionProvider;
	/**
	 * Supplies the TaldeTecCarModelsUseCase that newInstance receives as its settings argument.
	 */
	private final Provider<TaldeTecCarModelsUseCase> settingsProvider;
	/**
	 * Supplies the CarModelMapper; CarModelRepositoryFactory also builds objects of this same
	 * type.
	 */
	private final Provider<CarModelMapper> carModelRepositoryProvider;
	private final Provider<AnalyticsSender> analyticsProvider;

	public CarDetailsViewModelBuilder(Provider<ContentStore> userSessionProvider,
			Provider<TaldeTecCarModelsUseCase> settingsProvider,
			Provider<CarModelMapper> carModelRepositoryProvider,
			Provider<AnalyticsSender> analyticsProvider) {
		this.userSessionProvider = userSessionProvider;
		this.settingsProvider = settingsProvider;
		this.carModelRepositoryProvider = carModelRepositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static CarDetailsViewModelBuilder create(Provider<ContentStore> userSessionProvider,
			Provider<TaldeTecCarModelsUseCase> settingsProvider,
			Provider<CarModelMapper> carModelRepositoryProvider,
			Provider<AnalyticsSender> analyticsProvider) {
		return new CarDetailsViewModelBuilder(userSessionProvider, settingsProvider, carModelRepositoryProvider, analyticsProvider);
	}

	/**
	 * Parameter order mirrors the CarDetailsViewModel constructor: handle, ContentStore,
	 * TaldeTecCarModelsUseCase, CarModelMapper, AnalyticsSender. Swapping two providers of the
	 * same type would still compile.
	 */
	public static CarDetailsViewModel newInstance(SavedStateHandle stateHandle, ContentStore userSession, TaldeTecCarModelsUseCase settings, CarModelMapper carModelMapper, AnalyticsSender analytics) {
		return new CarDetailsViewModel(stateHandle, userSession, settings, carModelMapper, analytics);
	}

	/**
	 * Reads each provider once per call, in constructor order, and caches nothing here. Whether
	 * two view models share a dependency depends only on what the providers return.
	 */
	public CarDetailsViewModel createViewModel(SavedStateHandle stateHandle) {
		return newInstance(stateHandle, userSessionProvider.get(), settingsProvider.get(), carModelRepositoryProvider.get(), analyticsProvider.get());
	}
}
