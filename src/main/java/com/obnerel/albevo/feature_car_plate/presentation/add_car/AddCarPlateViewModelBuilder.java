/*
 * Builds an AddCarPlateViewModel from two kinds of input: a SavedStateHandle passed in at call
 * time, and a ContentStore and AnalyticsSender taken from providers.
 * AddCarPlateViewModelFactoryImpl calls get once for each new view model.
 */
package com.obnerel.albevo.feature_car_plate.presentation.add_car;

import androidx.lifecycle.SavedStateHandle;

import app.presentation.ContentStore;

import com.albevo.analytics.AnalyticsSender;

import javax.inject.Provider;

public final class AddCarPlateViewModelBuilder {
	private final Provider<ContentStore> repositoryProvider;
	private final Provider<AnalyticsSender> analyticsProvider;

	public AddCarPlateViewModelBuilder(Provider<ContentStore> repositoryProvider, Provider<AnalyticsSender> analyticsProvider) {
		this.repositoryProvider = repositoryProvider;
		this.analyticsProvider = analyticsProvider;
	}

	public static AddCarPlateViewModelBuilder create(Provider<ContentStore> repositoryProvider, Provider<AnalyticsSender> analyticsProvider) {
		return new AddCarPlateViewModelBuilder(repositoryProvider, analyticsProvider);
	}

	/**
	 * Argument order follows the AddCarPlateViewModel constructor: handle, ContentStore, then
	 * AnalyticsSender.
	 */
	public static AddCarPlateViewModel newInstance(SavedStateHandle stateHandle, ContentStore repository, AnalyticsSender analytics) {
		return new AddCarPlateViewModel(stateHandle, repository, analytics);
	}

	/**
	 * Asks both providers again on every call and keeps nothing, so each view model gets whatever
	 * those providers return at that moment.
	 */
	public AddCarPlateViewModel get(SavedStateHandle stateHandle) {
		return newInstance(stateHandle, repositoryProvider.get(), analyticsProvider.get());
	}
}
