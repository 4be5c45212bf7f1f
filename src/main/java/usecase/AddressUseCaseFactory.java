package usecase;

import app.address.usecase.AddressUseCase;
import app.provider.DataProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Dagger factory that builds a new AddressUseCase over the provided zone data on every get().
 */
public final class AddressUseCaseFactory implements Factory<AddressUseCase> {
  private final Provider<? extends DataProvider> repositoryProvider;

  public AddressUseCaseFactory(Provider<? extends DataProvider> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static AddressUseCaseFactory create(Provider<? extends DataProvider> repositoryProvider) {
    return new AddressUseCaseFactory(repositoryProvider);
  }

  public static AddressUseCase newInstance(DataProvider repository) {
    return new AddressUseCase(repository);
  }

  @Override
  public AddressUseCase get() {
    return newInstance(repositoryProvider.get());
  }
}
