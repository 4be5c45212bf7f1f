/*
 * Builds OrderInformationViewModelV2 for Dagger from seven providers. The constructor and create
 * only store them. get() reads each provider once, in field order, and passes the results
 * positionally to newInstance, which calls the view-model constructor. Nothing is cached, so each
 * get() produces a new view model and triggers a fresh get() on every input provider. Whether
 * inputs are shared depends on those providers, and in the component only the order-service
 * provider caches.
 */
package com.albevo.orderinfo.presentation;

import app.order.mapper2.KmmOrderMapper;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderInformationViewModelFactory implements Factory<OrderInformationViewModelV2> {
   private final Provider<OrderInformationUseCase> useCaseProvider;

   private final Provider<CartUseCase> cartUseCaseProvider;

   private final Provider<CartOperations> cartQueryProvider;

   private final Provider<CheckReorderUseCase> cartOperationProvider;

   private final Provider<FeatureManager> featureToggleProvider;

   /**
    * Supplies the KmmOrderMapper passed as the sixth constructor argument. With the component's
    * lambda, each view model gets a new mapper.
    */
   private final Provider<KmmOrderMapper> analyticsProvider;

   /**
    * In the component this is the DoubleCheck-wrapped provider, so every view model built here
    * receives the same OrderRemoteService.
    */
   private final Provider<OrderRemoteService> orderUseCaseProvider;

   public OrderInformationViewModelFactory(Provider<OrderInformationUseCase> useCase,
                                           Provider<CartUseCase> cartUseCase, Provider<CartOperations> cartQuery,
                                           Provider<CheckReorderUseCase> cartOperation,
                                           Provider<FeatureManager> featureToggle, Provider<KmmOrderMapper> analytics,
                                           Provider<OrderRemoteService> orderUseCase) {
      useCaseProvider = useCase;
      this.cartUseCaseProvider = cartUseCase;
      this.cartQueryProvider = cartQuery;
      this.cartOperationProvider = cartOperation;
      this.featureToggleProvider = featureToggle;
      this.analyticsProvider = analytics;
      this.orderUseCaseProvider = orderUseCase;
   }

   public static OrderInformationViewModelFactory create(Provider<OrderInformationUseCase> useCase,
                                                         Provider<CartUseCase> cartUseCase, Provider<CartOperations> cartQuery,
                                                         Provider<CheckReorderUseCase> cartOperation,
                                                         Provider<FeatureManager> featureToggle, Provider<KmmOrderMapper> analytics,
                                                         Provider<OrderRemoteService> orderUseCase) {
      return new OrderInformationViewModelFactory(useCase, cartUseCase, cartQuery, cartOperation, featureToggle, analytics, orderUseCase);
   }

   /**
    * Arguments must follow the view model's constructor order exactly. Any change to that
    * parameter list has to be mirrored here, in the fields and in get().
    */
   public static OrderInformationViewModelV2 newInstance(OrderInformationUseCase orderInformationUseCase,
                                                         CartUseCase cartUseCase,
                                                         CartOperations cartOperations, CheckReorderUseCase checkReorderUseCase,
                                                         FeatureManager featureManager, KmmOrderMapper kmmOrderMapper,
                                                         OrderRemoteService orderRemoteService) {
      return new OrderInformationViewModelV2(orderInformationUseCase, cartUseCase,
              cartOperations, checkReorderUseCase, featureManager, kmmOrderMapper, orderRemoteService);
   }

   @Override
   public OrderInformationViewModelV2 get() {
      // A provider that throws aborts the build before the constructor runs. Values already
      // fetched from earlier providers are simply dropped.
      return newInstance(useCaseProvider.get(), cartUseCaseProvider.get(),
              cartQueryProvider.get(), cartOperationProvider.get(), featureToggleProvider.get(), analyticsProvider.get(), orderUseCaseProvider.get());
   }
}
