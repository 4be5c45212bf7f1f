/*
 * Supplies DeliveryLocationUseCase instances to a Dagger graph. create or the constructor stores
 * four providers; get pulls one value from each and passes them to newInstance, which calls the
 * constructor. No use case is cached, so each get builds a new one. Whether the four dependencies
 * are shared between use cases depends only on what the providers return.
 */
package domain.usecase;

import android.content.Context;

import app.address.data.AddressRepository;

import com.calleria.store.UserStore;

import dagger.internal.Factory;

import javax.inject.Provider;

import location.LocationRepository;

/**
 * Builds DeliveryLocationUseCase from the address repository, the user store, the location
 * repository and a context, each fetched from its provider when get runs.
 */
public final class DeliveryLocationUseCaseFactory implements Factory<DeliveryLocationUseCase> {
  private final Provider<AddressRepository> repositoryProvider;

  private final Provider<UserStore> userStoreProvider;

  private final Provider<LocationRepository> locationRepositoryProvider;

  /**
   * Read on each get, so the use case receives whatever Context the provider returns at that
   * moment.
   */
  private final Provider<Context> contextProvider;

  public DeliveryLocationUseCaseFactory(Provider<AddressRepository> repositoryProvider,
      Provider<UserStore> userStoreProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.userStoreProvider = userStoreProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public DeliveryLocationUseCase get() {
    // The providers are read in constructor order on every call; one that throws stops the build
    // before any use case exists.
    return newInstance(repositoryProvider.get(), userStoreProvider.get(), locationRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Static counterpart of the constructor with the same argument order; it adds no checks, so a
   * null provider only fails when get runs.
   */
  public static DeliveryLocationUseCaseFactory create(Provider<AddressRepository> repositoryProvider,
      Provider<UserStore> userStoreProvider, Provider<LocationRepository> locationRepositoryProvider,
      Provider<Context> contextProvider) {
    return new DeliveryLocationUseCaseFactory(repositoryProvider, userStoreProvider, locationRepositoryProvider, contextProvider);
  }

  /**
   * Argument order matches the DeliveryLocationUseCase constructor.
   */
  public static DeliveryLocationUseCase newInstance(AddressRepository repository,
      UserStore userStore, LocationRepository locationRepository, Context context) {
    return new DeliveryLocationUseCase(repository, userStore, locationRepository, context);
  }
}
