/*
 * Dagger factory that builds a new RepositoryFacade from an OrderRepository2 taken from the
 * injected provider. Each call to get makes a fresh facade; it does no caching itself.
 */
package data.repo;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.OrderRepository2;

public final class ServiceFactory implements Factory<RepositoryFacade> {
  private final Provider<OrderRepository2> provider;

  public ServiceFactory(Provider<OrderRepository2> provider) {
    this.provider = provider;
  }

  public static ServiceFactory create(Provider<OrderRepository2> provider) {
    return new ServiceFactory(provider);
  }

  public static RepositoryFacade newInstance(OrderRepository2 repository) {
    return new RepositoryFacade(repository);
  }

  @Override
  public RepositoryFacade get() {
    // The provider is called on every get, so whether the repository is shared depends on how that
    // provider is scoped.
    return newInstance(provider.get());
  }
}
