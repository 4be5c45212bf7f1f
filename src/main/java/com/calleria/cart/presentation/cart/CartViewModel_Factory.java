/*
 * Builds CartViewModel instances for Dagger's Factory interface from 22 injected Providers. The
 * constructor and the static create store one Provider per constructor argument. get() resolves
 * every Provider once, in declaration order, and passes the values to newInstance, which calls the
 * CartViewModel constructor positionally. Each get() therefore returns a new view model, while
 * whether its dependencies are new or shared depends on the Providers supplied. Field names often
 * differ from the types they hold, so match a field to its argument by type and position, not by
 * name.
 */
package com.calleria.cart.presentation.cart;

import app.address.usecase.AddressUseCase;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.DeliveryFeeRepository;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimerUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartFacade;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.order.domain.usecase.OrdersUseCase;
import dagger.internal.Factory;
import app.seltaria.service.SeltaRiaService;
import javax.inject.Provider;
import location.LocationRepository;
import evviNo.presentation.MerchantMapStore;
import app.profile2.ProfileLoader;
import cart.promotion.CartPromotionBannerSource;
import strings.StringProvider;
import voucher2.CartSummaryFetcher;
import voucher2.VoucherFetcher;

public final class CartViewModel_Factory implements Factory<CartViewModel> {
  private final Provider<OrdersUseCase> ordersUseCaseProvider;

  /**
   * Holds the CartRepository supplier, the second constructor argument, despite its use-case name.
   */
  private final Provider<CartRepository> cartUseCaseProvider;

  /**
   * Supplies the ProfileLoader, the third argument, not a checkout object.
   */
  private final Provider<ProfileLoader> cartCheckoutProvider;

  /**
   * Supplies the VoucherFetcher, the fourth argument, while the next field supplies the
   * CartSummaryFetcher, the fifth.
   */
  private final Provider<VoucherFetcher> cartPricingProvider;

  private final Provider<CartSummaryFetcher> cartCouponProvider;

  private final Provider<UserStore> storeProvider;

  private final Provider<AnalyticsSender> analyticsProvider;

  private final Provider<FeatureManager> featureToggleProvider;

  /**
   * This field and the next supply DeliveryFeeRepository and DeliveryFeeDialogBuilder, the ninth
   * and tenth arguments, despite their merchant names.
   */
  private final Provider<DeliveryFeeRepository> merchantStoreProvider;

  private final Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider;

  private final Provider<LocationRepository> locationProvider;

  private final Provider<MerchantUseCase> merchantUseCaseProvider;

  private final Provider<CartFacade> cartItemUseCaseProvider;

  /**
   * Supplies the StringProvider, the fourteenth argument; the two fields after it hold
   * AddressUseCase and MerchantMapStore, the fifteenth and sixteenth.
   */
  private final Provider<StringProvider> couponProvider;

  private final Provider<AddressUseCase> deliveryProvider;

  private final Provider<MerchantMapStore> paymentProvider;

  private final Provider<GroupOrderUseCase> groupOrderUseCaseProvider;

  /**
   * Supplies a CartLocalStore, the eighteenth argument, which CartLocalStore_Factory can build
   * from a Context.
   */
  private final Provider<CartLocalStore> cartRepositoryProvider;

  private final Provider<TimerUseCase> timerUseCaseProvider;

  /**
   * Supplies the SeltaRiaService, the twentieth argument; the next field holds the
   * CartPromotionBannerSource, the twenty-first.
   */
  private final Provider<SeltaRiaService> tipProvider;

  private final Provider<CartPromotionBannerSource> dispatcherProvider;

  /**
   * Typed with CartNavigationTarget, so only a NavigationEvents of that target type fits the last
   * argument.
   */
  private final Provider<NavigationEvents<CartNavigationTarget>> navigatorProvider;

  /**
   * Only stores the Providers; nothing is resolved until get() is called, so a dependency that
   * cannot yet be built does not fail here.
   */
  public CartViewModel_Factory(Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<CartRepository> cartUseCaseProvider, Provider<ProfileLoader> cartCheckoutProvider,
      Provider<VoucherFetcher> cartPricingProvider,
      Provider<CartSummaryFetcher> cartCouponProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<DeliveryFeeRepository> merchantStoreProvider,
      Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
      Provider<LocationRepository> locationProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<CartFacade> cartItemUseCaseProvider,
      Provider<StringProvider> couponProvider,
      Provider<AddressUseCase> deliveryProvider,
      Provider<MerchantMapStore> paymentProvider,
      Provider<GroupOrderUseCase> groupOrderUseCaseProvider,
      Provider<CartLocalStore> cartRepositoryProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<SeltaRiaService> tipProvider,
      Provider<CartPromotionBannerSource> dispatcherProvider,
      Provider<NavigationEvents<CartNavigationTarget>> navigatorProvider) {
    this.ordersUseCaseProvider = ordersUseCaseProvider;
    this.cartUseCaseProvider = cartUseCaseProvider;
    this.cartCheckoutProvider = cartCheckoutProvider;
    this.cartPricingProvider = cartPricingProvider;
    this.cartCouponProvider = cartCouponProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    this.featureToggleProvider = featureToggleProvider;
    this.merchantStoreProvider = merchantStoreProvider;
    this.merchantRepositoryProvider = merchantRepositoryProvider;
    this.locationProvider = locationProvider;
    this.merchantUseCaseProvider = merchantUseCaseProvider;
    this.cartItemUseCaseProvider = cartItemUseCaseProvider;
    this.couponProvider = couponProvider;
    this.deliveryProvider = deliveryProvider;
    this.paymentProvider = paymentProvider;
    this.groupOrderUseCaseProvider = groupOrderUseCaseProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.timerUseCaseProvider = timerUseCaseProvider;
    this.tipProvider = tipProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public CartViewModel get() {
    // Java evaluates the 22 get() calls left to right, so any side effects of the Providers happen
    // in argument order, and a Provider that throws stops the build before the view model is
    // constructed.
    return newInstance(ordersUseCaseProvider.get(), cartUseCaseProvider.get(), cartCheckoutProvider.get(), cartPricingProvider.get(), cartCouponProvider.get(), storeProvider.get(), analyticsProvider.get(), featureToggleProvider.get(), merchantStoreProvider.get(), merchantRepositoryProvider.get(), locationProvider.get(), merchantUseCaseProvider.get(), cartItemUseCaseProvider.get(), couponProvider.get(), deliveryProvider.get(), paymentProvider.get(), groupOrderUseCaseProvider.get(), cartRepositoryProvider.get(), timerUseCaseProvider.get(), tipProvider.get(), dispatcherProvider.get(), navigatorProvider.get());
  }

  /**
   * Returns a new factory holding the given Providers, in the same order as newInstance's
   * parameters.
   */
  public static CartViewModel_Factory create(Provider<OrdersUseCase> ordersUseCaseProvider,
      Provider<CartRepository> cartUseCaseProvider, Provider<ProfileLoader> cartCheckoutProvider,
      Provider<VoucherFetcher> cartPricingProvider,
      Provider<CartSummaryFetcher> cartCouponProvider, Provider<UserStore> storeProvider,
      Provider<AnalyticsSender> analyticsProvider,
      Provider<FeatureManager> featureToggleProvider,
      Provider<DeliveryFeeRepository> merchantStoreProvider,
      Provider<DeliveryFeeDialogBuilder> merchantRepositoryProvider,
      Provider<LocationRepository> locationProvider,
      Provider<MerchantUseCase> merchantUseCaseProvider,
      Provider<CartFacade> cartItemUseCaseProvider,
      Provider<StringProvider> couponProvider,
      Provider<AddressUseCase> deliveryProvider,
      Provider<MerchantMapStore> paymentProvider,
      Provider<GroupOrderUseCase> groupOrderUseCaseProvider,
      Provider<CartLocalStore> cartRepositoryProvider,
      Provider<TimerUseCase> timerUseCaseProvider, Provider<SeltaRiaService> tipProvider,
      Provider<CartPromotionBannerSource> dispatcherProvider,
      Provider<NavigationEvents<CartNavigationTarget>> navigatorProvider) {
    return new CartViewModel_Factory(ordersUseCaseProvider, cartUseCaseProvider, cartCheckoutProvider, cartPricingProvider, cartCouponProvider, storeProvider, analyticsProvider, featureToggleProvider, merchantStoreProvider, merchantRepositoryProvider, locationProvider, merchantUseCaseProvider, cartItemUseCaseProvider, couponProvider, deliveryProvider, paymentProvider, groupOrderUseCaseProvider, cartRepositoryProvider, timerUseCaseProvider, tipProvider, dispatcherProvider, navigatorProvider);
  }

  /**
   * Builds a view model directly from ready objects, bypassing the Providers; get() delegates
   * here, so a change to CartViewModel's constructor needs matching changes to this parameter
   * list, get(), and both Provider parameter lists.
   */
  public static CartViewModel newInstance(
      OrdersUseCase ordersUseCase,
      CartRepository cartUseCase,
      ProfileLoader cartCheckout,
      VoucherFetcher cartPricing,
      CartSummaryFetcher cartCoupon,
      UserStore store,
      AnalyticsSender analytics,
      FeatureManager featureToggle,
      DeliveryFeeRepository merchantStore,
      DeliveryFeeDialogBuilder merchantRepository,
      LocationRepository location,
      MerchantUseCase merchantUseCase,
      CartFacade cartItemUseCase,
      StringProvider coupon,
      AddressUseCase delivery,
      MerchantMapStore payment,
      GroupOrderUseCase groupOrderUseCase,
      CartLocalStore cartRepository,
      TimerUseCase timerUseCase,
      SeltaRiaService tip,
      CartPromotionBannerSource dispatcher,
      NavigationEvents<CartNavigationTarget> navigator) {
    return new CartViewModel(ordersUseCase, cartUseCase, cartCheckout, cartPricing, cartCoupon, store, analytics, featureToggle, merchantStore, merchantRepository, location, merchantUseCase, cartItemUseCase, coupon, delivery, payment, groupOrderUseCase, cartRepository, timerUseCase, tip, dispatcher, navigator);
  }
}
