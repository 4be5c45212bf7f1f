/*
 * Supplies OrderInformationRepositoryImpl instances to Dagger. Five providers are captured at
 * construction. Each get() pulls one value from every provider and passes the values, in a fixed
 * order, to the repository constructor. Nothing is cached here, so every get() yields a new
 * repository and asks each provider again.
 */
package com.albevo.orderinfo.data;

import app.order.mapping.OrderInformationMapper;
import app.order.mapping.OrderPartMapper;
import app.order.mapping.OrderSettingsProvider;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class OrderInformationRepositoryFactory implements Factory<OrderInformationRepositoryImpl> {
   private final Provider<OrderInformationApi2> remoteSourceProvider;

   private final Provider<OrderInformationMapper> localSourceProvider;

   private final Provider<OrderSettingsProvider> settingsProvider;

   private final Provider<OrderPartMapper> cartUseCaseProvider;

   private final Provider<FeatureManager> featureToggleProvider;

   /**
    * Providers are only stored here and not read, so building this factory triggers no dependency
    * lookups; the first lookups happen in get().
    */
   public OrderInformationRepositoryFactory(Provider<OrderInformationApi2> remoteSource, Provider<OrderInformationMapper> localSource,
                                            Provider<OrderSettingsProvider> settings, Provider<OrderPartMapper> cartUseCase,
                                            Provider<FeatureManager> featureToggle) {
      remoteSourceProvider = remoteSource;
      this.localSourceProvider = localSource;
      this.settingsProvider = settings;
      this.cartUseCaseProvider = cartUseCase;
      this.featureToggleProvider = featureToggle;
   }

   public static OrderInformationRepositoryFactory create(Provider<OrderInformationApi2> remoteSource,
                                                          Provider<OrderInformationMapper> localSource, Provider<OrderSettingsProvider> settings,
                                                          Provider<OrderPartMapper> cartUseCase, Provider<FeatureManager> featureToggle) {
      return new OrderInformationRepositoryFactory(remoteSource, localSource, settings, cartUseCase, featureToggle);
   }

   /**
    * Static path for callers that already hold the five values. It does the same construction as
    * get() without touching any provider.
    */
   public static OrderInformationRepositoryImpl newInstance(OrderInformationApi2 remoteSource,
                                                            OrderInformationMapper localSource, OrderSettingsProvider settingsProvider,
                                                            OrderPartMapper cartUseCase, FeatureManager featureToggle) {
      return new OrderInformationRepositoryImpl(remoteSource, localSource, settingsProvider, cartUseCase, featureToggle);
   }

   @Override
   public OrderInformationRepositoryImpl get() {
      // Providers are read left to right, once each. If one throws, construction stops before the
      // repository constructor runs.
      return newInstance(remoteSourceProvider.get(), localSourceProvider.get(), settingsProvider.get(), cartUseCaseProvider.get(), featureToggleProvider.get());
   }
}
