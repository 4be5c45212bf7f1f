/*
 * Builds VoucherRepositoryImpl instances for Dagger by taking one value from each of four
 * providers and passing them to the repository constructor. create wraps the providers in a
 * factory. get resolves the providers on every call and hands the values to newInstance, the
 * shared construction step, which callers holding plain values can also use without providers.
 * Nothing is cached here, so each get call yields a new repository.
 */
package com.albevo.voucher.data;

import com.calleria.DeviceIdentifier;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

public final class VoucherRepositoryFactory implements Factory<VoucherRepositoryImpl> {
	private final Provider<VoucherApi> remoteSourceProvider;
	private final Provider<DeviceIdentifier> httpClientProvider;
	private final Provider<LocationRepository> locationProvider;
	private final Provider<VoucherMapper> cacheProvider;

	public VoucherRepositoryFactory(Provider<VoucherApi> remoteSourceProvider,
	                                  Provider<DeviceIdentifier> httpClientProvider,
	                                  Provider<LocationRepository> locationProvider,
	                                  Provider<VoucherMapper> cacheProvider) {
		this.remoteSourceProvider = remoteSourceProvider;
		this.httpClientProvider = httpClientProvider;
		this.locationProvider = locationProvider;
		this.cacheProvider = cacheProvider;
	}

	public static VoucherRepositoryFactory create(Provider<VoucherApi> remoteSourceProvider,
	                                                Provider<DeviceIdentifier> httpClientProvider,
	                                                Provider<LocationRepository> locationProvider,
	                                                Provider<VoucherMapper> cacheProvider) {
		return new VoucherRepositoryFactory(remoteSourceProvider, httpClientProvider,
			locationProvider, cacheProvider);
	}

	/**
	 * Argument order must match the VoucherRepositoryImpl constructor, and any reordering there
	 * must be mirrored here and in get.
	 */
	public static VoucherRepositoryImpl newInstance(VoucherApi remoteSource,
	                                                  DeviceIdentifier httpClient,
	                                                  LocationRepository location,
	                                                  VoucherMapper mapper) {
		return new VoucherRepositoryImpl(
			remoteSource,
			httpClient,
			location,
			mapper);
	}

	@Override
	public VoucherRepositoryImpl get() {
		// Providers are resolved in constructor-argument order on each call, so a provider that
		// creates values yields fresh dependencies for every repository.
		return newInstance(
			remoteSourceProvider.get(),
			httpClientProvider.get(),
			locationProvider.get(),
			cacheProvider.get());
	}
}
