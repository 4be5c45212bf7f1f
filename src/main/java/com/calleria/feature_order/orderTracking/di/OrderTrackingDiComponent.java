/*
 * Assembles the order-tracking screen's object graph from CartDependencies and a new
 * OrderTrackingModule. The constructor stores deps and then builds every provider in one pass.
 * Providers that read deps defer the lookup until get is called, so a missing dependency shows up
 * on first use, not at creation. The view-model provider combines eighteen inputs and reaches the
 * fragment as a provider, while the merchant event sender is cached once per component. Injection
 * also pulls several objects straight from deps on each call.
 */
package com.calleria.feature_order.orderTracking.di;

import android.content.Context;

import app.analytics.di.DefaultMerchantPageEventSender;
import app.analytics.di.MerchantPageEventSender;
import app.banner.mapping2.ServiceFactory;
import app.cart.di2.CartDependencies;
import app.order.mapper2.KmmOrderMapper;
import com.calleria.cart.presentation.cart.CartLocalStore;
import com.calleria.cart.presentation.cart.CartLocalStore_Factory;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingEvent;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingFragment;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingFragmentMembersInjector;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingInteractorFactory;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingSheetMembersInjector;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingViewModel;
import com.calleria.feature_order.orderTracking.presentation.OrderTrackingViewModelFactory;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimerModule;
import com.calleria.utils.timer.TimerUseCase;
import com.calleria.utils.timer.TimerUseCaseFactory;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderRemoteService;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.orderinfo.domain.OrderInformationRepository2;
import com.albevo.orderinfo.domain.OrderInformationUseCase;
import app.seltaria.service.SeltaRiaService;
import ordertracking.OrderTrackingService;
import orderdetail.OrderDetailUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class OrderTrackingDiComponent {
  private OrderTrackingDiComponent() {
  }

  // Returns a new stateless factory; the outer class has only a private constructor.
  public static OrderTrackingFragmentComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements OrderTrackingFragmentComponent.Factory {
    @Override
    public OrderTrackingFragmentComponent createComponent(CartDependencies deps) {
      // A null deps fails here, before the module or any provider exists.
      Preconditions.checkNotNull(deps);
      // Each component gets its own OrderTrackingModule instance, shared by its navigator, status,
      // cancel and reason factories.
      return new OrderTrackingDiComponentImpl(new OrderTrackingModule(), deps);
    }
  }

  private static final class OrderTrackingDiComponentImpl implements OrderTrackingFragmentComponent {
    /**
     * Kept for inject, which reads store, delivery services, analytics, feature toggles and the
     * items mapper straight from deps rather than through the providers below.
     */
    private final CartDependencies deps;

    private final OrderTrackingDiComponentImpl self = this;

    private Provider<OrderTrackingService> orderTrackingRepositoryProvider;

    private Provider<OrderInformationRepository2> orderInfoDomainProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<UserStore> storeProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<CartOperations> cartQueryProvider;

    private Provider<CheckReorderUseCase> cartActionProvider;

    private Provider<TimerUseCase> timerUseCase;

    private Provider<Context> contextProvider;

    private Provider<CartLocalStore> cartProvider;

    /**
     * Holds the OrderUseCase built by OrderCancelUseCaseFactory.
     */
    private Provider<OrderUseCase> orderUseCaseProvider;

    private Provider<SeltaRiaService> reasonUseCaseProvider;

    private Provider<OrderDetailUseCase> orderTrackingRepository;

    private Provider<OrderInformationUseCase> orderInformationUseCaseProvider;

    private Provider<OrderRemoteService> orderRemoteServiceProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<NavigationEvents<OrderTrackingEvent>> navigatorProvider;

    /**
     * Built once during initialize and handed to the fragment on every inject.
     */
    private Provider<OrderTrackingViewModel> orderTrackingViewModelProvider;

    /**
     * Wrapped in DoubleCheck, so it holds one sender for the life of this component.
     */
    private Provider<MerchantPageEventSender> eventsProvider;

    private OrderTrackingDiComponentImpl(OrderTrackingModule orderTrackingModuleParam,
        CartDependencies depsParam) {


      this.deps = depsParam;
      // Assigns deps before initialize, so it is set by the time any inject runs.
      initialize(orderTrackingModuleParam, depsParam);
    }

    /**
     * The create calls capture the provider objects passed to them, so each input must be assigned
     * before the factory that takes it. For example, kmmUseCaseProviderProvider precedes the
     * status, cancel and reason factories, and every input precedes
     * OrderTrackingViewModelFactory.create. The lambdas read fields only when called, so they do
     * not depend on this order.
     */
    private void initialize(final OrderTrackingModule orderTrackingModuleParam,
        final CartDependencies depsParam) {
      this.orderTrackingRepositoryProvider = new OrderTrackingRepositoryProvider(depsParam);
      // Builds a new OrderDetailUseCase on every get, each wrapping the tracking service fetched
      // from deps at that moment.
      this.orderTrackingRepository = () -> new OrderDetailUseCase(orderTrackingRepositoryProvider.get());
      this.orderInfoDomainProvider = new OrderInfoDomainProvider(depsParam);
      // Builds a new OrderInformationUseCase per get in the same way.
      this.orderInformationUseCaseProvider = () -> new OrderInformationUseCase(orderInfoDomainProvider.get());
      this.kmmUseCaseProviderProvider = new KmmUseCaseProviderProvider(depsParam);
      this.orderRemoteServiceProvider = OrderStatusUseCaseFactory.create(orderTrackingModuleParam, kmmUseCaseProviderProvider);
      this.featureToggleProvider = new OrderTrackingFeatureToggleProvider(depsParam);
      this.storeProvider = new StoreProvider(depsParam);
      this.cartUseCaseProvider = new CartUseCaseProvider(depsParam);
      this.cartQueryProvider = new CartQueryProvider(depsParam);
      this.cartActionProvider = new CartActionProvider(depsParam);
      this.analyticsProvider = new AnalyticsProvider(depsParam);
      // TimerModule.getInstance() is called here and again for the view-model factory, which
      // receives the module object itself rather than a provider.
      this.timerUseCase = TimerUseCaseFactory.create(TimerModule.getInstance());
      this.orderUseCaseProvider = OrderCancelUseCaseFactory.create(orderTrackingModuleParam, kmmUseCaseProviderProvider);
      // Among the use cases, only this one is cached, through SingleCheck. All view models from
      // one component therefore share one SeltaRiaService, while the status and cancel use cases
      // are rebuilt per request.
      this.reasonUseCaseProvider = SingleCheck.provider(ReasonUseCaseFactory.create(orderTrackingModuleParam, kmmUseCaseProviderProvider));
      this.contextProvider = new ContextProvider(depsParam);
      // CartLocalStore is built from a Context that is read lazily from deps.
      this.cartProvider = CartLocalStore_Factory.create(contextProvider);
      this.navigatorProvider = NavigatorFactory.create(orderTrackingModuleParam);
      // The arguments are positional and must follow the factory's parameter order. Besides
      // deps-backed providers, the list includes a lambda that makes a new KmmOrderMapper per get,
      // the interactor and service factories, and the TimerModule object passed directly.
      this.orderTrackingViewModelProvider = OrderTrackingViewModelFactory.create(orderTrackingRepository, OrderTrackingInteractorFactory.create(), orderInformationUseCaseProvider, orderRemoteServiceProvider, featureToggleProvider, storeProvider, cartUseCaseProvider, cartQueryProvider, cartActionProvider, analyticsProvider, timerUseCase, TimerModule.getInstance(), () -> new KmmOrderMapper(), ServiceFactory.create(), orderUseCaseProvider, reasonUseCaseProvider, cartProvider, navigatorProvider);
      // DoubleCheck builds the sender at most once per component, even across threads, using the
      // analytics sender fetched at that first build.
      this.eventsProvider = DoubleCheck.provider(() -> new DefaultMerchantPageEventSender(analyticsProvider.get()));
    }

    @Override
    public void inject(OrderTrackingFragment fragment) {
      injectOrderTrackingFragment(fragment);
    }

    /**
     * Sets fields one after another, so a null from any deps getter throws NullPointerException
     * partway through, with the earlier fields already set on the fragment.
     */
    private OrderTrackingFragment injectOrderTrackingFragment(OrderTrackingFragment instance) {
      OrderTrackingSheetMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(deps.getStore()));
      OrderTrackingSheetMembersInjector.injectConfiguration(instance, Preconditions.checkNotNullFromComponent(deps.getDeliveryServices()));
      OrderTrackingSheetMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(deps.getAnalytics()));
      OrderTrackingFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(deps.getFeatureToggles()));
      // The fragment receives the provider, not a view model, and can build new view models on
      // demand.
      OrderTrackingFragmentMembersInjector.injectViewModel(instance, orderTrackingViewModelProvider);
      OrderTrackingFragmentMembersInjector.injectItemsMapper(instance, Preconditions.checkNotNullFromComponent(deps.getOrderInformationMapper()));
      // Unlike the view model, the session sender is resolved now; repeated injections receive the
      // same cached instance.
      OrderTrackingFragmentMembersInjector.injectSession(instance, eventsProvider.get());
      return instance;
    }

    /**
     * Each nested provider below reads one deps getter on every get and throws
     * NullPointerException on null. Changing where a dependency comes from therefore means
     * changing only that getter call.
     */
    private static final class OrderTrackingRepositoryProvider implements Provider<OrderTrackingService> {
      private final CartDependencies deps;

      OrderTrackingRepositoryProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public OrderTrackingService get() {
        return Preconditions.checkNotNullFromComponent(deps.getOrderTrackingService());
      }
    }

    private static final class OrderInfoDomainProvider implements Provider<OrderInformationRepository2> {
      private final CartDependencies deps;

      OrderInfoDomainProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public OrderInformationRepository2 get() {
        return Preconditions.checkNotNullFromComponent(deps.getOrderInformationRepository());
      }
    }

    /**
     * Its result feeds the status, cancel and reason factories, all built with the same provider
     * instance.
     */
    private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final CartDependencies deps;

      KmmUseCaseProviderProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(deps.getKmmUseCaseProvider2());
      }
    }

    private static final class OrderTrackingFeatureToggleProvider implements Provider<FeatureManager> {
      private final CartDependencies deps;

      OrderTrackingFeatureToggleProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(deps.getFeatureToggles());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final CartDependencies deps;

      StoreProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(deps.getStore());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final CartDependencies deps;

      CartUseCaseProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(deps.getCartOrderUseCase());
      }
    }

    private static final class CartQueryProvider implements Provider<CartOperations> {
      private final CartDependencies deps;

      CartQueryProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(deps.getCartQueryUseCase());
      }
    }

    private static final class CartActionProvider implements Provider<CheckReorderUseCase> {
      private final CartDependencies deps;

      CartActionProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public CheckReorderUseCase get() {
        return Preconditions.checkNotNullFromComponent(deps.getCheckReorderUseCase());
      }
    }

    private static final class AnalyticsProvider implements Provider<AnalyticsSender> {
      private final CartDependencies deps;

      AnalyticsProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(deps.getAnalytics());
      }
    }

    /**
     * The Context is used only to build CartLocalStore through cartProvider.
     */
    private static final class ContextProvider implements Provider<Context> {
      private final CartDependencies deps;

      ContextProvider(CartDependencies deps) {
        this.deps = deps;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(deps.getContext());
      }
    }
  }
}
