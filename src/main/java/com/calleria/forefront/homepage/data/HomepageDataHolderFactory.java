/*
 * Builds HomepageDataHolder objects from fourteen injected dependencies. A caller obtains the
 * factory through create, which only stores the fourteen Provider handles. Each later get pulls
 * one value from every provider and passes them all to newInstance, which calls the
 * HomepageDataHolder constructor. newInstance can also be called directly with ready-made values,
 * skipping the providers. The factory keeps no state beyond its final provider fields, so one
 * instance can serve any number of get calls.
 */
package com.calleria.forefront.homepage.data;

import com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase;
import com.calleria.forefront.homepage.domain.usecase.HomepageUseCase;
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase;
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase;
import com.calleria.store.UserStore;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.order.domain.usecase.OrdersUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;
import superapp.SuperAppNavigationUseCase;

import app.order.mapper.KmmOrderMapper;
import app.order.mapper.SnoosendOrderMapper;

import app.jalrodex.RecentOrderPageUseCase;

import usecase.FetchItemUseCase;

public final class HomepageDataHolderFactory implements Factory<HomepageDataHolder> {
  /**
   * Each provider field is final and set once in the constructor, and get reads them in the order
   * they are declared here.
   */
  private final Provider<HomepageUseCase> homepageUseCaseProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<OrdersUseCase> ordersUseCaseProvider;

  private final Provider<ProfileUseCase> profileUseCaseProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * Holds the MerchantDetailUseCase provider, while the next field, named
   * merchantDetailsUseCaseProvider, holds MerchantItemsUseCase.
   */
  private final Provider<MerchantDetailUseCase> merchantUseCaseProvider;

  private final Provider<MerchantItemsUseCase> merchantDetailsUseCaseProvider;

  private final Provider<FetchItemUseCase> fetchItemUseCaseProvider;

  private final Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider;

  private final Provider<SuperAppNavigationUseCase> superAppNavigationUseCaseProvider;

  /**
   * OrderUseCase is a separate type from the OrdersUseCase above and comes from another package,
   * so passing one where the other is expected fails at compile time.
   */
  private final Provider<OrderUseCase> orderUseCaseProvider;

  private final Provider<SnoosendOrderMapper> sendOrderMapperProvider;

  private final Provider<KmmOrderMapper> kmmOrderMapperProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  /**
   * Copies each provider into its field without calling get, so no dependency is resolved until
   * the factory's own get runs. No argument is checked for null, so a null provider only fails
   * later, when get dereferences it.
   */
  public HomepageDataHolderFactory(Provider<HomepageUseCase> homepageUseCaseProvider,
      Provider<UserStore> storeProvider, Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<MerchantDetailUseCase> merchantUseCaseProvider,
      Provider<MerchantItemsUseCase> merchantDetailsUseCaseProvider,
      Provider<FetchItemUseCase> fetchItemUseCaseProvider,
      Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider,
      Provider<SuperAppNavigationUseCase> superAppNavigationUseCaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<SnoosendOrderMapper> sendOrderMapperProvider,
      Provider<KmmOrderMapper> kmmOrderMapperProvider, Provider<AnalyticsSender> analyticsProvider) {
    this.homepageUseCaseProvider = homepageUseCaseProvider;
    this.storeProvider = storeProvider;
    this.ordersUseCaseProvider = ordersUseCaseProvider;
    this.profileUseCaseProvider = profileUseCaseProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.merchantDetailsUseCaseProvider = merchantDetailsUseCaseProvider;
    this.fetchItemUseCaseProvider = fetchItemUseCaseProvider;
    this.recentOrderPageUseCaseProvider = recentOrderPageUseCaseProvider;
    this.superAppNavigationUseCaseProvider = superAppNavigationUseCaseProvider;
    this.orderUseCaseProvider = orderUseCaseProvider;
    this.sendOrderMapperProvider = sendOrderMapperProvider;
    this.kmmOrderMapperProvider = kmmOrderMapperProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry point that forwards to the constructor. The parameters are positional, so their
   * order must match the constructor's.
   */
  public static HomepageDataHolderFactory create(
      Provider<HomepageUseCase> homepageUseCaseProvider, Provider<UserStore> storeProvider,
      Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<ProfileUseCase> profileUseCaseProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<MerchantDetailUseCase> merchantUseCaseProvider,
      Provider<MerchantItemsUseCase> merchantDetailsUseCaseProvider,
      Provider<FetchItemUseCase> fetchItemUseCaseProvider,
      Provider<RecentOrderPageUseCase> recentOrderPageUseCaseProvider,
      Provider<SuperAppNavigationUseCase> superAppNavigationUseCaseProvider,
      Provider<OrderUseCase> orderUseCaseProvider,
      Provider<SnoosendOrderMapper> sendOrderMapperProvider,
      Provider<KmmOrderMapper> kmmOrderMapperProvider,
      Provider<AnalyticsSender> analyticsProvider) {
    return new HomepageDataHolderFactory(homepageUseCaseProvider, storeProvider, ordersUseCaseProvider, profileUseCaseProvider, featureToggleProvider, merchantUseCaseProvider, merchantDetailsUseCaseProvider, fetchItemUseCaseProvider, recentOrderPageUseCaseProvider, superAppNavigationUseCaseProvider, orderUseCaseProvider, sendOrderMapperProvider, kmmOrderMapperProvider, analyticsProvider);
  }

  /**
   * Passes its fourteen arguments unchanged and in the same order to the HomepageDataHolder
   * constructor, making a fresh holder on each call.
   */
  public static HomepageDataHolder newInstance(HomepageUseCase homepageUseCase, UserStore store,
      OrdersUseCase ordersUseCase, ProfileUseCase profileUseCase, FeatureManager featureToggle,
      MerchantDetailUseCase merchantUseCase, MerchantItemsUseCase merchantDetailsUseCase,
      FetchItemUseCase fetchItemUseCase, RecentOrderPageUseCase recentOrderPageUseCase,
      SuperAppNavigationUseCase superAppNavigationUseCase,
      OrderUseCase orderUseCase, SnoosendOrderMapper sendOrderMapper, KmmOrderMapper kmmOrderMapper,
      AnalyticsSender analytics) {
    return new HomepageDataHolder(homepageUseCase, store, ordersUseCase, profileUseCase, featureToggle, merchantUseCase, merchantDetailsUseCase, fetchItemUseCase, recentOrderPageUseCase, superAppNavigationUseCase, orderUseCase, sendOrderMapper, kmmOrderMapper, analytics);
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried from
   * homepageUseCaseProvider through analyticsProvider. If one throws, the later ones are not
   * called and no holder is built. Whether two calls share a dependency depends on what each
   * provider returns.
   */
  @Override
  public HomepageDataHolder get() {
    return newInstance(homepageUseCaseProvider.get(), storeProvider.get(), ordersUseCaseProvider.get(), profileUseCaseProvider.get(), featureToggleProvider.get(), merchantUseCaseProvider.get(), merchantDetailsUseCaseProvider.get(), fetchItemUseCaseProvider.get(), recentOrderPageUseCaseProvider.get(), superAppNavigationUseCaseProvider.get(), orderUseCaseProvider.get(), sendOrderMapperProvider.get(), kmmOrderMapperProvider.get(), analyticsProvider.get());
  }
}
