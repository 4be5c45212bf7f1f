package com.albevo.orderinfo.presentation;

import app.order.mapper2.KmmOrderMapper;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationUseCase;
import com.albevo.orderinfo.di.Factory;
import ji.a_2;

/**
 * Builds RefundResultViewModel from four providers. The field named cartUseCaseProvider holds the
 * OrderRemoteService provider, and analyticsProvider holds the KmmOrderMapper.
 */
public final class RefundResultViewModelFactory implements Factory<RefundResultViewModel> {
   private final a_2<OrderInformationUseCase> useCaseProvider;

   private final a_2<FeatureManager> featureToggleProvider;

   private final a_2<KmmOrderMapper> analyticsProvider;

   private final a_2<OrderRemoteService> cartUseCaseProvider;

   public RefundResultViewModelFactory(a_2<OrderInformationUseCase> useCase,
                                       a_2<FeatureManager> featureToggle, a_2<KmmOrderMapper> analytics,
                                       a_2<OrderRemoteService> cartUseCase) {
      useCaseProvider = useCase;
      this.featureToggleProvider = featureToggle;
      this.analyticsProvider = analytics;
      this.cartUseCaseProvider = cartUseCase;
   }

   public static RefundResultViewModelFactory create(a_2<OrderInformationUseCase> useCase,
                                                     a_2<FeatureManager> featureToggle, a_2<KmmOrderMapper> analytics,
                                                     a_2<OrderRemoteService> cartUseCase) {
      return new RefundResultViewModelFactory(useCase, featureToggle, analytics, cartUseCase);
   }

   /**
    * The argument order must match the RefundResultViewModel constructor: use case, feature
    * manager, order mapper, remote service.
    */
   public static RefundResultViewModel newInstance(OrderInformationUseCase orderInformationUseCase,
                                                   FeatureManager featureManager, KmmOrderMapper kmmOrderMapper,
                                                   OrderRemoteService orderRemoteService) {
      return new RefundResultViewModel(orderInformationUseCase, featureManager, kmmOrderMapper, orderRemoteService);
   }

   @Override
   public RefundResultViewModel get() {
      // All four providers are resolved on every call, so each view model may get fresh
      // collaborators unless a provider caches.
      return newInstance(useCaseProvider.get(), featureToggleProvider.get(), analyticsProvider.get(), cartUseCaseProvider.get());
   }
}
