/*
 * Supplies an OrderHistoryInteractor by taking an OrderHistoryRepository from its provider and
 * passing it to the interactor's constructor. Each get builds a new interactor, and the factory
 * caches none.
 */
package app.orders.history;

import repository.OrderHistoryRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<OrderHistoryInteractor> {
  private final Provider<OrderHistoryRepository> providerProvider;

  public ProviderFactory(Provider<OrderHistoryRepository> providerProvider) {
    this.providerProvider = providerProvider;
  }

  @Override
  public OrderHistoryInteractor get() {
    return provideInstance(providerProvider.get());
  }

  public static OrderHistoryInteractor provideInstance(
      OrderHistoryRepository repository) {
    // No null check is needed here, because a constructor call cannot yield null.
    return new OrderHistoryInteractor(repository);
  }

  public static ProviderFactory create(Provider<OrderHistoryRepository> providerProvider) {
    return new ProviderFactory(providerProvider);
  }
}
