/*
 * Dagger factory for AddressUseCase: get asks the repository provider again each time and builds a
 * fresh use case, caching nothing itself.
 */
package app.address.usecase;

import app.provider.DataProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new AddressUseCase over the data provider on each get.
 */
public final class AddressUseCaseFactory implements Factory<AddressUseCase> {
  private final Provider<? extends DataProvider> repositoryProvider;

  public AddressUseCaseFactory(Provider<? extends DataProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddressUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static AddressUseCaseFactory create(Provider<? extends DataProvider> repositoryProvider) {
    return new AddressUseCaseFactory(repositoryProvider);
  }

  /**
   * The static form lets generated code build the use case from a repository it already holds,
   * without going through a factory.
   */
  public static AddressUseCase newInstance(DataProvider repository) {
    return new AddressUseCase(repository);
  }
}
