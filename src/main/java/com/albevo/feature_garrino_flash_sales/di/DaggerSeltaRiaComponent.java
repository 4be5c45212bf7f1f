/*
 * Assembles the objects behind GarrinoSeltaRiaFragment: factory() yields a builder that takes a
 * SeltaRiaDependencies, pairs it with a new SeltaRiaModule and returns a component whose
 * initialize step wires every provider once. Outside services are read lazily through small nested
 * providers that call a getter on the dependencies object on each request and reject null. Some
 * bindings are wrapped in DoubleCheck or SingleCheck, so one component keeps one MerchantCart,
 * navigator, CartDelegate, CartPanelUIDelegate and service, while the timer, local store and view
 * model providers are left uncached. inject then pushes the view model provider and two delegates
 * into the fragment.
 */
package com.albevo.feature_garrino_flash_sales.di;

import android.content.Context;

import cart.CartController;
import com.calleria.cart.presentation.cart.CartLocalStore;
import com.calleria.cart.presentation.cart.CartLocalStore_Factory;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.utils.navigation.NavigationEvents;
import com.calleria.utils.timer.TimerModule;
import com.calleria.utils.timer.TimerUseCase;
import com.calleria.utils.timer.TimerUseCaseFactory;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartDelegate;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.CartPanelUIDelegate;
import com.albevo.feature_shop_list_builder.presentation.presentation.result.delegate.MerchantCart;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaFragmentMembersInjector;
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaHelperFactory;
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaNavEvent;
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaResultViewModel;
import com.albevo.feature_garrino_flash_sales.presentation.SeltaRiaResultViewModelFactory;
import com.albevo.feature_garrino_flash_sales.presentation.GarrinoSeltaRiaFragment;
import com.albevo.feature_garrino_flash_sales.presentation.adapter.SeltaRiaAdapterDelegate;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import app.seltaria.service.SeltaRiaService;

/**
 * Not instantiable; the only entry point is the static factory method.
 */
public final class DaggerSeltaRiaComponent {
  private DaggerSeltaRiaComponent() {
  }

  /**
   * Each call returns a fresh builder, and each component it creates owns its own cached
   * instances, so two components never share a MerchantCart or navigator.
   */
  public static SeltaRiaComponent.Factory factory() {
    return new FactoryImpl();
  }

  private static final class FactoryImpl implements SeltaRiaComponent.Factory {
    @Override
    public SeltaRiaComponent create(SeltaRiaDependencies seltaRiaDependencies) {
      // Rejects a null dependencies object up front; otherwise every nested provider would fail
      // later, on its first get.
      Preconditions.checkNotNull(seltaRiaDependencies);
      // Each component gets its own SeltaRiaModule instance, created here rather than supplied by
      // the caller.
      return new SeltaRiaComponentImpl(new SeltaRiaModule(), seltaRiaDependencies);
    }
  }

  private static final class SeltaRiaComponentImpl implements SeltaRiaComponent {
    private final SeltaRiaComponentImpl seltaRiaComponentImpl = this;

    /**
     * Provider fields are assigned only in initialize and read by inject; they stay null until the
     * constructor finishes.
     */
    private Provider<TimerUseCase> timerUseCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private Provider<CartController> cartControllerProvider;

    private Provider<FeatureManager> featureManagerProvider;

    private Provider<CartOperations> cartOperationsProvider;

    private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

    private Provider<MerchantCart> merchantCartProvider;

    private Provider<MerchantUseCase> merchantUseCaseProvider;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<SeltaRiaService> seltaRiaServiceProvider;

    private Provider<Context> contextProvider;

    private Provider<CartLocalStore> cartLocalStoreProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<NavigationEvents<SeltaRiaNavEvent>> navigationEventsProvider;

    private Provider<SeltaRiaResultViewModel> seltaRiaResultViewModelProvider;

    private Provider<CartDelegate> cartDelegateProvider;

    private Provider<CartPanelUIDelegate> cartPanelUIDelegateProvider;

    private SeltaRiaComponentImpl(SeltaRiaModule seltaRiaModuleParam,
        SeltaRiaDependencies seltaRiaDependenciesParam) {
      // All wiring happens in the constructor, so a component is fully usable as soon as create
      // returns.
      initialize(seltaRiaModuleParam, seltaRiaDependenciesParam);
    }

    private void initialize(SeltaRiaModule seltaRiaModuleParam,
        SeltaRiaDependencies seltaRiaDependenciesParam) {
      // Not wrapped in a cache here, so every get goes back to TimerUseCaseFactory.
      timerUseCaseProvider = TimerUseCaseFactory.create(TimerModule.getInstance());
      // These pass-through providers hold only the dependencies object; nothing is fetched until a
      // factory calls get.
      cartUseCaseProvider = new CartUseCaseProvider(seltaRiaDependenciesParam);
      deliveryFeeDialogBuilderProvider = new DeliveryFeeDialogBuilderProvider(seltaRiaDependenciesParam);
      cartPanelUseCaseProvider = new CartPanelUseCaseProvider(seltaRiaDependenciesParam);
      cartControllerProvider = new CartControllerProvider(seltaRiaDependenciesParam);
      featureManagerProvider = new FeatureManagerProvider(seltaRiaDependenciesParam);
      cartOperationsProvider = new CartOperationsProvider(seltaRiaDependenciesParam);
      checkAddToCombinedCartUseCaseProvider = new CheckAddToCombinedCartUseCaseProvider(seltaRiaDependenciesParam);
      // Assigned after all seven providers it takes, because the factory captures those references
      // at create time; moving this line up would hand it null providers. DoubleCheck builds the
      // MerchantCart on the first get and returns that same instance afterwards, locking so
      // concurrent first calls still see one object.
      merchantCartProvider = DoubleCheck.provider(MerchantCartFactory.create(seltaRiaModuleParam, cartUseCaseProvider, deliveryFeeDialogBuilderProvider, cartPanelUseCaseProvider, cartControllerProvider, featureManagerProvider, cartOperationsProvider, checkAddToCombinedCartUseCaseProvider));
      merchantUseCaseProvider = new MerchantUseCaseProvider(seltaRiaDependenciesParam);
      kmmUseCaseProvider = new KMMUseCaseProviderProvider(seltaRiaDependenciesParam);
      // SingleCheck caches the service like DoubleCheck but without locking, so two threads racing
      // on the first get may each run the module factory once.
      seltaRiaServiceProvider = SingleCheck.provider(SeltaRiaRepositoryFactory.create(seltaRiaModuleParam, kmmUseCaseProvider));
      contextProvider = new ContextProvider(seltaRiaDependenciesParam);
      // Not cached here; every get calls into CartLocalStore_Factory with the Context provider.
      cartLocalStoreProvider = CartLocalStore_Factory.create(contextProvider);
      analyticsSenderProvider = new AnalyticsSenderProvider(seltaRiaDependenciesParam);
      // Cached, so every view model built by this component receives the same NavigationEvents
      // instance.
      navigationEventsProvider = DoubleCheck.provider(NavigatorFactory.create(seltaRiaModuleParam));
      // Not wrapped in a cache, so each get goes to SeltaRiaResultViewModelFactory again; the
      // cart, navigator and service providers it receives are the cached ones above, and the
      // helper factory is created once here and reused.
      seltaRiaResultViewModelProvider = SeltaRiaResultViewModelFactory.create(timerUseCaseProvider, merchantCartProvider, merchantUseCaseProvider, SeltaRiaHelperFactory.create(), seltaRiaServiceProvider, cartLocalStoreProvider, analyticsSenderProvider, navigationEventsProvider);
      // CartDelegate and MerchantCart are built from the same cart providers but are separate
      // bindings with separate caches, so the component holds one of each.
      cartDelegateProvider = DoubleCheck.provider(CartDelegateFactory.create(seltaRiaModuleParam, cartUseCaseProvider, deliveryFeeDialogBuilderProvider, cartPanelUseCaseProvider, cartControllerProvider, cartOperationsProvider, featureManagerProvider));
      // Must follow the cartDelegateProvider assignment, since the factory keeps that reference;
      // the cached panel delegate therefore wraps the one cached CartDelegate.
      cartPanelUIDelegateProvider = DoubleCheck.provider(CartPanelUIDelegateFactory.create(seltaRiaModuleParam, cartDelegateProvider));
    }

    @Override
    public void inject(GarrinoSeltaRiaFragment garrinoSeltaRiaFragment) {
      injectFragment(garrinoSeltaRiaFragment);
    }

    /**
     * The fragment gets the view model provider itself, not an instance, so it decides when to
     * build one. Example: injecting two fragments from one component gives them two distinct
     * SeltaRiaAdapterDelegate objects but the same CartPanelUIDelegate.
     */
    private GarrinoSeltaRiaFragment injectFragment(GarrinoSeltaRiaFragment instance) {
      SeltaRiaFragmentMembersInjector.injectViewModelProvider(instance, seltaRiaResultViewModelProvider);
      SeltaRiaFragmentMembersInjector.injectAdapterDelegate(instance, new SeltaRiaAdapterDelegate());
      SeltaRiaFragmentMembersInjector.injectResultDelegate(instance, cartPanelUIDelegateProvider.get());
      return instance;
    }

    /**
     * Each pass-through provider like this one calls its getter on every get and never caches; a
     * null from the dependencies object throws NullPointerException through
     * checkNotNullFromComponent.
     */
    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      CartUseCaseProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getCartUseCase());
      }
    }

    private static final class DeliveryFeeDialogBuilderProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      DeliveryFeeDialogBuilderProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        // The DeliveryFeeDialogBuilder binding is read from getDeliveryConfigUseCase.
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getDeliveryConfigUseCase());
      }
    }

    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      CartPanelUseCaseProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getCartPanelUseCase());
      }
    }

    private static final class CartControllerProvider implements Provider<CartController> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      CartControllerProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public CartController get() {
        // The CartController binding comes from getDeliveryFeePanelUseCase.
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getDeliveryFeePanelUseCase());
      }
    }

    private static final class FeatureManagerProvider implements Provider<FeatureManager> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      FeatureManagerProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getFeatureManager());
      }
    }

    private static final class CartOperationsProvider implements Provider<CartOperations> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      CartOperationsProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public CartOperations get() {
        // CartOperations is read from getCombinedCartUseCase; the same provider feeds both
        // MerchantCart and CartDelegate.
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getCombinedCartUseCase());
      }
    }

    private static final class CheckAddToCombinedCartUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      CheckAddToCombinedCartUseCaseProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getCheckAddToCombinedCartUseCase());
      }
    }

    private static final class MerchantUseCaseProvider implements Provider<MerchantUseCase> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      MerchantUseCaseProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public MerchantUseCase get() {
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getMerchantUseCase());
      }
    }

    private static final class KMMUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      KMMUseCaseProviderProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public KMMUseCaseProvider get() {
        // Supplies the KMMUseCaseProvider that SeltaRiaRepositoryFactory needs for the cached
        // service.
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getKmmUseCaseProvider());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      ContextProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public Context get() {
        // Among the bindings wired in initialize, only the CartLocalStore factory reads this
        // Context.
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getContext());
      }
    }

    private static final class AnalyticsSenderProvider implements Provider<AnalyticsSender> {
      private final SeltaRiaDependencies seltaRiaDependencies;

      AnalyticsSenderProvider(SeltaRiaDependencies seltaRiaDependenciesParam) {
        this.seltaRiaDependencies = seltaRiaDependenciesParam;
      }

      @Override
      public AnalyticsSender get() {
        // AnalyticsSender comes from getAnalytics and is passed uncached into each view model
        // build.
        return Preconditions.checkNotNullFromComponent(seltaRiaDependencies.getAnalytics());
      }
    }
  }
}
