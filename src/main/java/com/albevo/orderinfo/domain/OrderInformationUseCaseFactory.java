/*
 * Creates an OrderInformationUseCase from one repository supplier. On every get() it fetches the
 * repository and wraps it in a new use case, with nothing cached, so whether repositories are
 * shared depends entirely on the repository provider.
 */
package com.albevo.orderinfo.domain;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderInformationUseCaseFactory implements Factory<OrderInformationUseCase> {
   private final Provider<OrderInformationRepository2> repositoryProvider;

   public OrderInformationUseCaseFactory(Provider<OrderInformationRepository2> repositoryProvider) {
      this.repositoryProvider = repositoryProvider;
   }

   public static OrderInformationUseCaseFactory create(Provider<OrderInformationRepository2> provider) {
      return new OrderInformationUseCaseFactory(provider);
   }

   public static OrderInformationUseCase newInstance(OrderInformationRepository2 repository) {
      return new OrderInformationUseCase(repository);
   }

   @Override
   public OrderInformationUseCase get() {
      return newInstance(repositoryProvider.get());
   }
}
