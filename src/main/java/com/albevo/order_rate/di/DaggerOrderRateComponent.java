/*
 * Assembles the order-rating object graph on top of a RateOrderDependencies object. builder()
 * returns a factory whose create() null-checks the dependencies and builds the component, and the
 * component's constructor wires every provider once in initialize. Most providers just forward to
 * a getter on the dependencies, while the SelsaNiaUseCase and RatingService providers are
 * memoized. The inject methods then fill fields of five fragment types, either straight from the
 * dependencies getters or, for the bottom sheet, with one shared view-model factory built from
 * those providers.
 */
package com.albevo.order_rate.di;

import app.selsania.usecase.SelsaNiaUseCase;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.order_rate.presentation.BottomAddCommentFragment;
import com.albevo.order_rate.presentation.BottomOrderImproveFragment;
import com.albevo.order_rate.presentation.BottomOrderRateFragment;
import com.albevo.order_rate.presentation.BottomSmileThanksFragment;
import com.albevo.order_rate.presentation.OrderRateBottomSheetV2;
import com.albevo.order_rate.presentation.OrderRateView;
import com.albevo.order_rate.presentation.OrderRateViewModelCreator;
import com.albevo.order_rate.presentation.OrderRateViewModelFactoryImpl;

import tracking.TrackingService;
import rating.RatingService;
import rating.RatingServiceModule;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds no state, and the private constructor leaves builder() as the only entry point.
 */
public final class DaggerOrderRateComponent {
  private DaggerOrderRateComponent() {
  }

  public static OrderRateComponent.OrderRateComponentFactory builder() {
    return new OrderRateComponentFactoryImpl();
  }

  private static final class OrderRateComponentFactoryImpl implements OrderRateComponent.OrderRateComponentFactory {
    @Override
    public OrderRateComponent create(RateOrderDependencies dependencies) {
      // A null dependencies object fails here with NullPointerException rather than later inside a
      // provider.
      Preconditions.checkNotNull(dependencies);
      return new OrderRateComponentImpl(dependencies);
    }
  }

  private static final class OrderRateComponentImpl implements OrderRateComponent {
    /**
     * Kept so the inject methods can read the dependencies getters directly instead of going
     * through the provider fields.
     */
    private final RateOrderDependencies dependencies;

    private final OrderRateComponentImpl self = this;

    private Provider<RatingService> ratingServiceProvider;

    private Provider<TrackingService> ratingRepositoryProvider;

    private Provider<UserStore> storeProvider;

    private Provider<CartSummaryUseCase> cartUseCaseProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<SelsaNiaUseCase> rateUseCaseProvider;

    private OrderRateViewModelCreator viewModelCreator;

    private Provider<OrderRateView> viewModelFactoryProvider;

    private OrderRateComponentImpl(RateOrderDependencies dependencies) {
      this.dependencies = dependencies;
      // initialize must run in the constructor: every provider field is null until it does, and
      // the inject methods rely on viewModelFactoryProvider.
      initialize(dependencies);
    }

    @SuppressWarnings("unchecked")
    private void initialize(final RateOrderDependencies dependencies) {
      // These wrappers read the dependencies lazily, so nothing is fetched until a provider's
      // get() is called, and each call asks the dependencies again.
      this.ratingRepositoryProvider = new RatingRepositoryProvider(dependencies);
      this.cartUseCaseProvider = new CartUseCaseProvider(dependencies);
      this.kmmUseCaseProvider = new KmmUseCaseProvider(dependencies);
      // SingleCheck keeps the first SelsaNiaUseCase built from the KMMUseCaseProvider, so later
      // get() calls reuse it. Unlike DoubleCheck it takes no lock, so concurrent first calls may
      // each build one. kmmUseCaseProvider must be assigned above this line.
      this.rateUseCaseProvider = SingleCheck.provider(com.albevo.order_rate.di.KmmUseCaseFactory.create(kmmUseCaseProvider));
      // DoubleCheck makes the RatingService a per-component singleton, created on the first get()
      // under a lock so only one instance exists even with concurrent access.
      this.ratingServiceProvider = DoubleCheck.provider(RatingServiceModule.create());
      this.analyticsProvider = new AnalyticsProvider2(dependencies);
      this.featureToggleProvider = new FeatureToggleProvider(dependencies);
      this.storeProvider = new StoreProvider(dependencies);
      // The rating service provider fills the view model's reasons slot.
      this.viewModelCreator = OrderRateViewModelCreator.create(ratingRepositoryProvider, cartUseCaseProvider, rateUseCaseProvider, ratingServiceProvider, analyticsProvider, featureToggleProvider, storeProvider, NavigationFactory.create());
      // viewModelCreator must already exist here. provideFactory wraps a single factory object, so
      // every bottom sheet injected by this component receives that same instance.
      this.viewModelFactoryProvider = OrderRateViewModelFactoryImpl.provideFactory(viewModelCreator);
    }

    /**
     * Each public inject method delegates to a private helper that assigns fields in place, and
     * the helper's return value is dropped.
     */
    @Override
    public void injectSmileThanks(BottomSmileThanksFragment fragment) {
      injectBottomSmileThanks(fragment);
    }

    @Override
    public void injectAddComment(BottomAddCommentFragment fragment) {
      injectBottomAddComment(fragment);
    }

    @Override
    public void injectBottomSheet(OrderRateBottomSheetV2 fragment) {
      injectOrderRateBottomSheet(fragment);
    }

    @Override
    public void injectOrderRate(BottomOrderRateFragment fragment) {
      injectBottomOrderRate(fragment);
    }

    @Override
    public void injectOrderImprove(BottomOrderImproveFragment fragment) {
      injectBottomOrderImprove(fragment);
    }

    /**
     * Reads store, analytics and feature toggles straight from the dependencies on every call. If
     * any getter returns null, checkNotNullFromComponent throws before the later fields are set,
     * leaving the fragment partly injected.
     */
    private BottomOrderRateFragment injectBottomOrderRate(BottomOrderRateFragment instance) {
      com.albevo.order_rate.presentation.BottomOrderRateMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      com.albevo.order_rate.presentation.BottomOrderRateMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      com.albevo.order_rate.presentation.BottomOrderRateMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private BottomOrderImproveFragment injectBottomOrderImprove(BottomOrderImproveFragment instance) {
      com.albevo.order_rate.presentation.BottomOrderImproveMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      com.albevo.order_rate.presentation.BottomOrderImproveMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      com.albevo.order_rate.presentation.BottomOrderImproveMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    /**
     * Only the user store is injected into the add-comment fragment.
     */
    private BottomAddCommentFragment injectBottomAddComment(BottomAddCommentFragment instance) {
      com.albevo.order_rate.presentation.BottomAddCommentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      return instance;
    }

    private BottomSmileThanksFragment injectBottomSmileThanks(BottomSmileThanksFragment instance) {
      com.albevo.order_rate.presentation.BottomSmileThanksMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      com.albevo.order_rate.presentation.BottomSmileThanksMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
      com.albevo.order_rate.presentation.BottomSmileThanksMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      return instance;
    }

    private OrderRateBottomSheetV2 injectOrderRateBottomSheet(OrderRateBottomSheetV2 instance) {
      // viewModelFactoryProvider.get() returns the one shared OrderRateViewModelFactoryImpl. View
      // models are only built when create(SavedStateHandle) is called on it.
      com.albevo.order_rate.presentation.OrderRateBottomSheetMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      // The Google Pay client comes straight from the dependencies, because no provider field
      // exists for it.
      com.albevo.order_rate.presentation.OrderRateBottomSheetMembersInjector.injectGooglePay(instance, Preconditions.checkNotNullFromComponent(dependencies.getGooglePayClient()));
      return instance;
    }

    /**
     * Adapts dependencies.getTrackingService() to a Provider. Despite the name it yields a
     * TrackingService, which fills the view model's ratingRepository parameter.
     */
    private static final class RatingRepositoryProvider implements Provider<TrackingService> {
      private final RateOrderDependencies dependencies;

      RatingRepositoryProvider(RateOrderDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public TrackingService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getTrackingService());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartSummaryUseCase> {
      private final RateOrderDependencies dependencies;

      CartUseCaseProvider(RateOrderDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartSummaryUseCase get() {
        // Supplies CartSummaryUseCase through getCartUseCase3. Calls are not cached, so each get()
        // returns whatever that getter returns.
        return Preconditions.checkNotNullFromComponent(dependencies.getCartUseCase3());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final RateOrderDependencies dependencies;

      StoreProvider(RateOrderDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStore());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final RateOrderDependencies dependencies;

      FeatureToggleProvider(RateOrderDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
      }
    }

    /**
     * Uses the same forwarding pattern as the other wrappers, here for the analytics sender.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final RateOrderDependencies dependencies;

      AnalyticsProvider2(RateOrderDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
      }
    }

    /**
     * Feeds KmmUseCaseFactory, which turns the KMMUseCaseProvider into the SelsaNiaUseCase
     * memoized in initialize.
     */
    private static final class KmmUseCaseProvider implements Provider<KMMUseCaseProvider> {
      private final RateOrderDependencies dependencies;

      KmmUseCaseProvider(RateOrderDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
      }
    }
  }
}
