/*
 * Assembles the AlbevoMarket dependency graph and injects AlbevoMarketFragment. builder hands out
 * a factory whose create rejects null dependencies and builds the component with a new
 * NavigationModule; the component constructor stores the dependencies and wires every provider at
 * once. Eleven small adapters each call one getter of the dependencies on every get, the navigator
 * is wrapped in DoubleCheck so it is built once per component, and an AddressUseCase provider is
 * derived from the location adapter. These feed AlbevoMarketViewModelCreator, which is wrapped
 * into one view-model factory; inject writes that factory into the fragment together with the
 * feature toggles and store read straight from the dependencies.
 */
package com.obnerel.albevo.snoonumarket.di;

import app.address.usecase.AddressUseCase;
import app.address.usecase.AddressUseCaseFactory;

import cart.CartController;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketFragment;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketFragmentMembersInjector;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketNavigation;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketViewModelCreator;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketViewModelFactoryImpl;
import com.obnerel.albevo.snoonumarket.presentation.AlbevoMarketViewModelScope;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;

import app.provider.DataProvider;

import app.marketplace.MarketplaceRepository;

/**
 * Entry point for building AlbevoMarketComponent; it cannot be instantiated and only exposes
 * builder().
 */
public final class DaggerAlbevoMarketComponent {
  private DaggerAlbevoMarketComponent() {
  }

  /**
   * Each call returns a new stateless builder, and every create on it yields an independent
   * component with its own NavigationModule and its own cached navigator.
   */
  public static AlbevoMarketComponent.Factory builder() {
    return new ComponentBuilder();
  }

  /**
   * Components are built from a AlbevoMarketDependencies object and a NavigationModule created
   * here.
   */
  private static final class ComponentBuilder implements AlbevoMarketComponent.Factory {
    @Override
    public AlbevoMarketComponent create(AlbevoMarketDependencies dependencies) {
      // A null dependencies throws NullPointerException here, before any provider exists, rather
      // than later on the first get.
      Preconditions.checkNotNull(dependencies);
      return new AlbevoMarketComponentImpl(new NavigationModule(), dependencies);
    }
  }

  private static final class AlbevoMarketComponentImpl implements AlbevoMarketComponent {
    private final AlbevoMarketComponentImpl self = this;

    /**
     * The provider fields are assigned exactly once, in initialize during construction; apart from
     * viewModelFactoryProvider, which injectMembers reads, they serve only to build the creator
     * chain.
     */
    private Provider<UserStore> storeProvider;

    /**
     * Serves MarketplaceRepository from getFeatureRepository and is the creator's second argument;
     * match these fields by type and by the adapter assigned in initialize, not by name.
     */
    private Provider<MarketplaceRepository> albevoConfigProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<CartOperations> cartUseCaseProvider;

    private Provider<CartUseCase> cartRepositoryProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private Provider<CartController> checkoutProvider;

    private Provider<CheckAddToCombinedCartUseCase> cartQueryProvider;

    private Provider<DeliveryFeeDialogBuilder> merchantProvider;

    private Provider<NavigationEvents<AlbevoMarketNavigation>> navigatorProvider;

    private Provider<DataProvider> marketplaceProvider;

    private Provider<AddressUseCase> viewModelBuilderProvider;

    /**
     * Built once and shared: the single factory instance created from it delegates every
     * view-model request here.
     */
    private AlbevoMarketViewModelCreator viewModelCreator;

    /**
     * Backed by InstanceFactory, so each get returns the same AlbevoMarketViewModelFactoryImpl and
     * every fragment this component injects receives that one object.
     */
    private Provider<AlbevoMarketViewModelScope> viewModelFactoryProvider;

    private final AlbevoMarketDependencies dependencies;

    private AlbevoMarketComponentImpl(NavigationModule navigationModule,
        AlbevoMarketDependencies dependencies) {
      // Kept as a field because injectMembers reads getFeatureToggles and getStore directly
      // instead of going through the adapter providers.
      this.dependencies = dependencies;

      initialize(navigationModule, dependencies);

    }

    /**
     * Order matters where one value consumes another: marketplaceProvider must exist before
     * AddressUseCaseFactory.create, and all twelve inputs must be assigned before
     * AlbevoMarketViewModelCreator.create, since the creator stores the references it receives and
     * a field still null at that point would be stored as null.
     */
    private void initialize(final NavigationModule navigationModule,
        final AlbevoMarketDependencies dependencies) {
      // Creating the adapters calls no getter; the getters behind them are first called when a
      // view model is created.
      storeProvider = new StoreProvider(dependencies);
      albevoConfigProvider = new AlbevoConfigProvider(dependencies);
      analyticsProvider = new AnalyticsProvider2(dependencies);
      featureToggleProvider = new FeatureToggleProvider(dependencies);
      cartUseCaseProvider = new CartUseCaseProvider(dependencies);
      cartRepositoryProvider = new CartRepositoryProvider(dependencies);
      cartPanelUseCaseProvider = new CartPanelUseCaseProvider(dependencies);
      checkoutProvider = new CheckoutProvider(dependencies);
      cartQueryProvider = new CartQueryProvider(dependencies);
      merchantProvider = new MerchantProvider(dependencies);
      // DoubleCheck keeps the first NavigatorFactory result, so every view model this component
      // creates receives the same NavigationEvents object, while each new component gets its own.
      navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(navigationModule));
      marketplaceProvider = new MarketplaceProvider(dependencies);
      // The AddressUseCase provider sits on top of marketplaceProvider, which reads
      // getLocationProvider.
      viewModelBuilderProvider = AddressUseCaseFactory.create(marketplaceProvider);
      // The twelve providers are passed by position and must follow the parameter order of
      // AlbevoMarketViewModelCreator.create. Swapping two of the same generic shape would still
      // compile only if their types matched, so a reorder shows up as a type error.
      viewModelCreator = AlbevoMarketViewModelCreator.create(storeProvider, albevoConfigProvider, analyticsProvider, featureToggleProvider, cartUseCaseProvider, cartRepositoryProvider, cartPanelUseCaseProvider, checkoutProvider, cartQueryProvider, merchantProvider, navigatorProvider, viewModelBuilderProvider);
      viewModelFactoryProvider = AlbevoMarketViewModelFactoryImpl.provide(viewModelCreator);
    }

    @Override
    public void inject(AlbevoMarketFragment fragment) {
      injectMembers(fragment);
    }

    private AlbevoMarketFragment injectMembers(AlbevoMarketFragment instance) {
      // These two values come straight from getFeatureToggles and getStore rather than from
      // featureToggleProvider and storeProvider; both routes call the same getters, and a null
      // from either throws NullPointerException during injection.
      AlbevoMarketFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      AlbevoMarketFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
      // Hands over the shared factory; no view model is created during injection, only when create
      // is later called on this factory.
      AlbevoMarketFragmentMembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Every adapter below follows this pattern: get calls one dependencies getter on each
     * invocation, caches nothing, and throws NullPointerException if the getter returns null.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final AlbevoMarketDependencies dependencies;

      StoreProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStore());
      }
    }

    private static final class AlbevoConfigProvider implements Provider<MarketplaceRepository> {
      private final AlbevoMarketDependencies dependencies;

      AlbevoConfigProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public MarketplaceRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureRepository());
      }
    }

    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final AlbevoMarketDependencies dependencies;

      AnalyticsProvider2(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final AlbevoMarketDependencies dependencies;

      FeatureToggleProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartOperations> {
      private final AlbevoMarketDependencies dependencies;

      CartUseCaseProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public CartOperations get() {
        // Serves the creator's fifth argument, CartOperations, from getCartQueryUseCase.
        return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
      }
    }

    private static final class CartRepositoryProvider implements Provider<CartUseCase> {
      private final AlbevoMarketDependencies dependencies;

      CartRepositoryProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public CartUseCase get() {
        // Serves the sixth argument, CartUseCase, from getCartOrderUseCase.
        return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
      }
    }

    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final AlbevoMarketDependencies dependencies;

      CartPanelUseCaseProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
      }
    }

    private static final class CheckoutProvider implements Provider<CartController> {
      private final AlbevoMarketDependencies dependencies;

      CheckoutProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartController());
      }
    }

    private static final class CartQueryProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final AlbevoMarketDependencies dependencies;

      CartQueryProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        // Serves the ninth argument, CheckAddToCombinedCartUseCase, from getCartCheckoutUseCase.
        return Preconditions.checkNotNullFromComponent(dependencies.getCartCheckoutUseCase());
      }
    }

    private static final class MerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final AlbevoMarketDependencies dependencies;

      MerchantProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        // Serves the tenth argument, DeliveryFeeDialogBuilder, from getMerchantCartProvider.
        return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
      }
    }

    private static final class MarketplaceProvider implements Provider<DataProvider> {
      private final AlbevoMarketDependencies dependencies;

      MarketplaceProvider(AlbevoMarketDependencies dependencies) {this.dependencies = dependencies;
      }

      @Override
      public DataProvider get() {
        // Not passed to the creator directly; it only feeds AddressUseCaseFactory, whose result is
        // the creator's twelfth argument.
        return Preconditions.checkNotNullFromComponent(dependencies.getLocationProvider());
      }
    }
  }
}
