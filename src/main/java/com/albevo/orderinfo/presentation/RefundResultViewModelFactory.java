/*
 * Builds RefundResultViewModel for Dagger from four providers. get() reads the use case, feature
 * manager, KmmOrderMapper and OrderRemoteService once each, in that order, and passes them
 * positionally to newInstance. No result is cached, so every get() yields a new view model and a
 * new get() on each input.
 */
package com.albevo.orderinfo.presentation;

import app.order.mapper2.KmmOrderMapper;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class RefundResultViewModelFactory implements Factory<RefundResultViewModel> {
   private final Provider<OrderInformationUseCase> useCaseProvider;

   private final Provider<FeatureManager> featureToggleProvider;

   /**
    * Supplies the KmmOrderMapper third constructor argument. The component's lambda builds a new
    * mapper per refund view model.
    */
   private final Provider<KmmOrderMapper> analyticsProvider;

   /**
    * Supplies the OrderRemoteService passed as the last constructor argument. In the component it
    * is the DoubleCheck-wrapped provider that both order-information view-model factories also
    * receive.
    */
   private final Provider<OrderRemoteService> cartUseCaseProvider;

   public RefundResultViewModelFactory(Provider<OrderInformationUseCase> useCase,
                                       Provider<FeatureManager> featureToggle, Provider<KmmOrderMapper> analytics,
                                       Provider<OrderRemoteService> cartUseCase) {
      useCaseProvider = useCase;
      this.featureToggleProvider = featureToggle;
      this.analyticsProvider = analytics;
      this.cartUseCaseProvider = cartUseCase;
   }

   public static RefundResultViewModelFactory create(Provider<OrderInformationUseCase> useCase,
                                                     Provider<FeatureManager> featureToggle, Provider<KmmOrderMapper> analytics,
                                                     Provider<OrderRemoteService> cartUseCase) {
      return new RefundResultViewModelFactory(useCase, featureToggle, analytics, cartUseCase);
   }

   public static RefundResultViewModel newInstance(OrderInformationUseCase orderInformationUseCase,
                                                   FeatureManager featureManager, KmmOrderMapper kmmOrderMapper,
                                                   OrderRemoteService orderRemoteService) {
      return new RefundResultViewModel(orderInformationUseCase, featureManager, kmmOrderMapper, orderRemoteService);
   }

   @Override
   public RefundResultViewModel get() {
      // Each argument comes from a fresh get(), so the refund view model shares only what its
      // providers themselves share.
      return newInstance(useCaseProvider.get(), featureToggleProvider.get(), analyticsProvider.get(), cartUseCaseProvider.get());
   }
}
