/*
 * Builds SnoosendOrderInformationViewModelV2 for Dagger from four providers: a use case, an
 * OrderRemoteService, OrderSettings and a feature manager. get() reads each once, in that order,
 * and hands them positionally to newInstance, which calls the view-model constructor. Nothing is
 * cached, so each get() yields a new view model with a new use case. The order service is shared
 * only when its provider caches, as the component's does.
 */
package com.albevo.orderinfo.presentation;

import app.di.factory.OrderSettings;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SnoosendOrderInformationViewModelFactory implements Factory<SnoosendOrderInformationViewModelV2> {
   private final Provider<OrderInformationUseCase> useCaseProvider;

   /**
    * Holds the OrderRemoteService supplier, passed second to the constructor. In the component it
    * is the cached provider shared with the other view-model factories.
    */
   private final Provider<OrderRemoteService> cartUseCaseProvider;

   /**
    * Holds the OrderSettings supplier. In the component it is the value of
    * ComponentFactory.create(), taken once at wiring time.
    */
   private final Provider<OrderSettings> resourceProvider;

   private final Provider<FeatureManager> featureToggleProvider;

   public SnoosendOrderInformationViewModelFactory(Provider<OrderInformationUseCase> useCase,
                                                   Provider<OrderRemoteService> cartUseCase, Provider<OrderSettings> resource,
                                                   Provider<FeatureManager> featureToggle) {
      useCaseProvider = useCase;
      this.cartUseCaseProvider = cartUseCase;
      this.resourceProvider = resource;
      this.featureToggleProvider = featureToggle;
   }

   public static SnoosendOrderInformationViewModelFactory create(

                                                                 Provider<OrderInformationUseCase> useCase, Provider<OrderRemoteService> cartUseCase,
                                                                 Provider<OrderSettings> resource, Provider<FeatureManager> featureToggle) {
      return new SnoosendOrderInformationViewModelFactory(useCase, cartUseCase, resource, featureToggle);
   }

   public static SnoosendOrderInformationViewModelV2 newInstance(OrderInformationUseCase orderInformationUseCase,
                                                                 OrderRemoteService orderRemoteService, OrderSettings orderSettings,
                                                                 FeatureManager featureManager) {
      // Argument order must match the view model's constructor. A change there must be mirrored
      // here, in the fields and in get().
      return new SnoosendOrderInformationViewModelV2(orderInformationUseCase, orderRemoteService, orderSettings, featureManager);
   }

   @Override
   public SnoosendOrderInformationViewModelV2 get() {
      return newInstance(useCaseProvider.get(), cartUseCaseProvider.get(), resourceProvider.get(), featureToggleProvider.get());
   }
}
