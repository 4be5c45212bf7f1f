/*
 * Builds a SavedCarsViewModel from a SavedStateHandle given per call, plus a ContentStore,
 * AnalyticsSender, FeatureManager and UserStore read from providers. SavedCarsViewModelFactoryImpl
 * holds one builder and calls createViewModel for each view model. The static create assembles the
 * builder from its four providers.
 */
package com.obnerel.albevo.feature_car_plate.presentation.saved_cars;

import androidx.lifecycle.SavedStateHandle;

import app.presentation.ContentStore;

import com.calleria.store.UserStore;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import javax.inject.Provider;

public final class SavedCarsViewModelBuilder {
	private final Provider<ContentStore> userSessionProvider;
	private final Provider<AnalyticsSender> analyticsProvider;
	private final Provider<FeatureManager> featureToggleProvider;
	private final Provider<UserStore> storeProvider;

	public SavedCarsViewModelBuilder(Provider<ContentStore> userSessionProvider,
			Provider<AnalyticsSender> analyticsProvider,
			Provider<FeatureManager> featureToggleProvider,
			Provider<UserStore> storeProvider) {
		this.userSessionProvider = userSessionProvider;
		this.analyticsProvider = analyticsProvider;
		this.featureToggleProvider = featureToggleProvider;
		this.storeProvider = storeProvider;
	}

	public static SavedCarsViewModelBuilder create(Provider<ContentStore> userSessionProvider,
			Provider<AnalyticsSender> analyticsProvider,
			Provider<FeatureManager> featureToggleProvider,
			Provider<UserStore> storeProvider) {
		return new SavedCarsViewModelBuilder(userSessionProvider, analyticsProvider, featureToggleProvider, storeProvider);
	}

	/**
	 * Argument order matches the SavedCarsViewModel constructor: handle, ContentStore,
	 * AnalyticsSender, FeatureManager, UserStore. createViewModel reads the providers in this same
	 * order.
	 */
	public static SavedCarsViewModel newInstance(SavedStateHandle stateHandle, ContentStore userSession, AnalyticsSender analytics, FeatureManager featureToggle, UserStore store) {
		return new SavedCarsViewModel(stateHandle, userSession, analytics, featureToggle, store);
	}

	/**
	 * Reads all four providers on every call and caches none of their results here.
	 */
	public SavedCarsViewModel createViewModel(SavedStateHandle stateHandle) {
		return newInstance(stateHandle, userSessionProvider.get(), analyticsProvider.get(), featureToggleProvider.get(), storeProvider.get());
	}
}
