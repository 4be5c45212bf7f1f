/*
 * Supplies CarModelMapper objects to Dagger, each built from the UserStore that its provider
 * returns at that moment.
 */
package com.obnerel.albevo.feature_car_plate.presentation.car_model;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarModelRepositoryFactory implements Factory<CarModelMapper> {
	private final Provider<UserStore> storeProvider;

	public CarModelRepositoryFactory(Provider<UserStore> storeProvider) {
		this.storeProvider = storeProvider;
	}

	/**
	 * Builds a new mapper on every call and keeps none, so two calls always yield two distinct
	 * objects.
	 */
	@Override
	public CarModelMapper get() {
		return newInstance(storeProvider.get());
	}

	public static CarModelRepositoryFactory create(Provider<UserStore> storeProvider) {
		return new CarModelRepositoryFactory(storeProvider);
	}

	public static CarModelMapper newInstance(UserStore store) {
		return new CarModelMapper(store);
	}
}
