/*
 * Dagger factory for FetchItemUseCase: get() takes a repository from the provider on each call and
 * hands it to newInstance, which wraps it in a new use case.
 */
package usecase;

import app.productdetail.ItemRepository;

import dagger.internal.Factory;

/**
 * Builds a FetchItemUseCase over the repository, which is fetched anew for every get() call.
 */
public final class FetchItemUseCaseFactory implements Factory<FetchItemUseCase> {
  private final javax.inject.Provider<ItemRepository> repositoryProvider;

  public FetchItemUseCaseFactory(javax.inject.Provider<ItemRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static FetchItemUseCaseFactory create(javax.inject.Provider<ItemRepository> repositoryProvider) {
    return new FetchItemUseCaseFactory(repositoryProvider);
  }

  public static FetchItemUseCase newInstance(ItemRepository repository) {
    return new FetchItemUseCase(repository);
  }

  @Override
  public FetchItemUseCase get() {
    // Whether the repository is the same object each time depends on the provider's binding scope;
    // the use case is always new.
    return newInstance(repositoryProvider.get());
  }
}
