/*
 * Wires the favorite-merchant-list screen. builder() returns a factory whose create rejects null
 * dependencies and builds one component from a fresh FavoriteMerchantListModule2 and the supplied
 * FavoriteMerchantListDependencies. initialize then builds a provider graph in which most entries
 * call a getter on the dependencies object each time, while the data source, repository,
 * FavoriteMerchantStore and navigator are memoized with DoubleCheck, so each exists once per
 * component. Those providers feed FavoriteMerchantListViewModel_Factory, which is wrapped as a
 * view-model creator. inject(fragment) then sets the fragment's feature toggle, dark-mode helper,
 * merchant UI and view-model creator.
 */
package com.obnerel.albevo.favorites.merchant_list.di;

import app.address.usecase.AddressUseCase;

import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.favorites.merchant_list.data.FavoriteMerchantListRepository;
import com.obnerel.albevo.favorites.merchant_list.data.FavoriteMerchantListRepositoryFactory;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListFragment;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListFragmentMembersInjector;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListNavigation;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListViewModelCreatorImpl;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListViewModelHolder;
import com.obnerel.albevo.favorites.merchant_list.presentation.FavoriteMerchantListViewModel_Factory;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import app.favorites.FavoriteMerchantListFactory;
import app.favorites.FavoriteMerchantStore;
import app.provider.DataProvider;
import app.favorites.source.FavoritesSource;

public final class DaggerFavoriteMerchantListComponent {
  private DaggerFavoriteMerchantListComponent() {
  }

  /**
   * Each call returns a new factory, and each create on that factory gives a separate component
   * with its own memoized instances.
   */
  public static FavoriteMerchantListComponent.Factory builder() {
    return new Factory();
  }

  private static final class Factory implements FavoriteMerchantListComponent.Factory {
    @Override
    public FavoriteMerchantListComponent create(FavoriteMerchantListDependencies deps) {
      // Fails at once with NullPointerException on null deps instead of at the first provider
      // call.
      dagger.internal.Preconditions.checkNotNull(deps);
      // Each component gets its own FavoriteMerchantListModule2 instance.
      return new FavoriteMerchantListComponentImpl(new FavoriteMerchantListModule2(), deps);
    }
  }

  private static final class FavoriteMerchantListComponentImpl implements FavoriteMerchantListComponent {
    private final FavoriteMerchantListComponentImpl favoriteMerchantListComponentImpl = this;

    /**
     * The dependencies object, named module here; the adapter providers below and the fragment
     * injection read it only when get() or inject runs.
     */
    private final FavoriteMerchantListDependencies module;

    private dagger.internal.Provider<KMMUseCaseProvider> useCaseProvider;

    private dagger.internal.Provider<MerchantFavoritesRepository> favoritesDomainProvider;

    private dagger.internal.Provider<FavoritesSource> userSessionProvider;

    private dagger.internal.Provider<FavoriteMerchantListRepository> favoritesRepositoryProvider;

    private dagger.internal.Provider<FavoriteMerchantStore> favoriteListPresenterProvider;

    private dagger.internal.Provider<AnalyticsSender> analyticsProvider;

    private dagger.internal.Provider<UserStore> storeProvider;

    private dagger.internal.Provider<FeatureManager> featureToggleProvider;

    private dagger.internal.Provider<CartOperations> cartUseCaseProvider;

    private dagger.internal.Provider<CartUseCase> cartDomainUseCaseProvider;

    private dagger.internal.Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private dagger.internal.Provider<CartController> useCaseProvider2;

    private dagger.internal.Provider<CheckAddToCombinedCartUseCase> cartPricingUseCaseProvider;

    private dagger.internal.Provider<DeliveryFeeDialogBuilder> merchantProvider;

    private dagger.internal.Provider<DataProvider> merchantListProvider;

    private dagger.internal.Provider<AddressUseCase> ordersProvider;

    private dagger.internal.Provider<NavigationEvents<FavoriteMerchantListNavigation>> navigatorProvider;

    /**
     * Built from the fourteen providers above and passed to
     * FavoriteMerchantListViewModelCreatorImpl.create in initialize.
     */
    private FavoriteMerchantListViewModel_Factory viewModelFactory;

    private dagger.internal.Provider<FavoriteMerchantListViewModelHolder> viewModelFactoryProvider;

    private FavoriteMerchantListComponentImpl(FavoriteMerchantListModule2 moduleInstance,
        FavoriteMerchantListDependencies module) {
      // Set before initialize runs, because inject later reads the dependencies through this
      // field.
      this.module = module;
      initialize(moduleInstance, module);
    }

    /**
     * Order matters here. Each create call keeps the provider object it is handed at that moment,
     * so a provider must be assigned before any later line passes it on; moving the
     * userSessionProvider assignment below the repository's would give the repository factory a
     * null provider, which fails on its first get().
     */
    private void initialize(final FavoriteMerchantListModule2 moduleInstance,
        final FavoriteMerchantListDependencies module) {
      this.useCaseProvider = new KmmUseCaseProviderProvider(module);
      this.favoritesDomainProvider = new FavoritesDomainProvider(module);
      // Data source built from the KMM use-case provider; DoubleCheck keeps the first result and
      // returns it on later calls.
      this.userSessionProvider = dagger.internal.DoubleCheck.provider(FavoriteMerchantListDataSourceFactory.create(moduleInstance, useCaseProvider));
      // The repository uses that single data source and is cached too, so everything in this
      // component sees one repository.
      this.favoritesRepositoryProvider = dagger.internal.DoubleCheck.provider(FavoriteMerchantListRepositoryFactory.create(userSessionProvider, favoritesDomainProvider));
      // FavoriteMerchantStore is built from the cached repository and is cached as well.
      this.favoriteListPresenterProvider = dagger.internal.DoubleCheck.provider(FavoriteMerchantListFactory.create(favoritesRepositoryProvider));
      this.analyticsProvider = new AnalyticsProvider2(module);
      this.storeProvider = new StoreProvider(module);
      this.featureToggleProvider = new FeatureToggleProvider(module);
      this.cartUseCaseProvider = new CartUseCaseProvider(module);
      this.cartDomainUseCaseProvider = new CartDomainUseCaseProvider(module);
      this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(module);
      this.useCaseProvider2 = new UseCaseProvider(module);
      this.cartPricingUseCaseProvider = new CartPricingUseCaseProvider(module);
      this.merchantProvider = new MerchantProvider(module);
      this.merchantListProvider = new MerchantListProvider(module);
      // The lambda reads merchantListProvider through this at call time, so unlike the factories
      // it does not depend on assignment order; each get() creates a new AddressUseCase from a
      // fresh getLocationProvider() result.
      this.ordersProvider = () -> new AddressUseCase(merchantListProvider.get());
      // The navigator is cached per component, so every view model built by this component shares
      // one navigation channel.
      this.navigatorProvider = dagger.internal.DoubleCheck.provider(FavoriteMerchantListNavigatorFactory.create(moduleInstance));
      // Fourteen providers in the view model's constructor order: data source, favorites domain,
      // store, analytics, user store, feature toggles, then CartOperations, CartUseCase,
      // CartPanelUseCase, CartController and CheckAddToCombinedCartUseCase, then the fee dialog
      // builder, the address use case and the navigator.
      this.viewModelFactory = FavoriteMerchantListViewModel_Factory.create(userSessionProvider, favoritesDomainProvider, favoriteListPresenterProvider, analyticsProvider, storeProvider, featureToggleProvider, cartUseCaseProvider, cartDomainUseCaseProvider, cartPanelUseCaseProvider, useCaseProvider2, cartPricingUseCaseProvider, merchantProvider, ordersProvider, navigatorProvider);
      this.viewModelFactoryProvider = FavoriteMerchantListViewModelCreatorImpl.create(viewModelFactory);
    }

    /**
     * Public injection entry; the fragment returned by the helper is discarded.
     */
    @Override
    public void inject(FavoriteMerchantListFragment fragment) {
      injectFavoriteMerchantListFragment(fragment);
    }

    /**
     * Sets four fields in a fixed order. The first three come straight from the dependency getters
     * and throw NullPointerException if a getter returns null, and the last is the creator from
     * viewModelFactoryProvider; a failure part-way leaves the earlier fields already set.
     */
    private FavoriteMerchantListFragment injectFavoriteMerchantListFragment(
        FavoriteMerchantListFragment instance) {
      // Calls getFeatureToggles directly, the same getter FeatureToggleProvider uses for the view
      // model.
      FavoriteMerchantListFragmentMembersInjector.injectFeatureToggle(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getFeatureToggles()));
      // The dark-mode helper and the merchant UI go only to the fragment; neither is part of the
      // view-model graph.
      FavoriteMerchantListFragmentMembersInjector.injectDarkModeUtil(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getDarkModeUtil()));
      FavoriteMerchantListFragmentMembersInjector.injectMerchantUi(instance, dagger.internal.Preconditions.checkNotNullFromComponent(module.getMerchantUi()));
      FavoriteMerchantListFragmentMembersInjector.injectViewModelCreator(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Turns a dependencies getter into a Dagger provider; get() calls the getter every time,
     * without caching, and fails on null.
     */
    private static final class KmmUseCaseProviderProvider implements dagger.internal.Provider<KMMUseCaseProvider> {
      private final FavoriteMerchantListDependencies module;

      KmmUseCaseProviderProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public KMMUseCaseProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getKmmUseCaseProvider());
      }
    }

    /**
     * Exposes getFavoritesUseCase as the MerchantFavoritesRepository; uncached, so each get()
     * returns whatever the getter returns at that time.
     */
    private static final class FavoritesDomainProvider implements dagger.internal.Provider<MerchantFavoritesRepository> {
      private final FavoriteMerchantListDependencies module;

      FavoritesDomainProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public MerchantFavoritesRepository get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getFavoritesUseCase());
      }
    }

    /**
     * Maps getAnalytics, uncached and null-checked like the other adapters.
     */
    private static final class AnalyticsProvider2 implements dagger.internal.Provider<AnalyticsSender> {
      private final FavoriteMerchantListDependencies module;

      AnalyticsProvider2(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public AnalyticsSender get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getAnalytics());
      }
    }

    /**
     * Maps getStore to UserStore.
     */
    private static final class StoreProvider implements dagger.internal.Provider<UserStore> {
      private final FavoriteMerchantListDependencies module;

      StoreProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public UserStore get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getStore());
      }
    }

    /**
     * Maps getFeatureToggles; the fragment injection calls the same getter directly.
     */
    private static final class FeatureToggleProvider implements dagger.internal.Provider<FeatureManager> {
      private final FavoriteMerchantListDependencies module;

      FeatureToggleProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public FeatureManager get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getFeatureToggles());
      }
    }

    /**
     * Maps getCartQueryUseCase to the CartOperations type the view model takes.
     */
    private static final class CartUseCaseProvider implements dagger.internal.Provider<CartOperations> {
      private final FavoriteMerchantListDependencies module;

      CartUseCaseProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public CartOperations get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getCartQueryUseCase());
      }
    }

    /**
     * Maps getCartOrderUseCase to CartUseCase.
     */
    private static final class CartDomainUseCaseProvider implements dagger.internal.Provider<CartUseCase> {
      private final FavoriteMerchantListDependencies module;

      CartDomainUseCaseProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public CartUseCase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getCartOrderUseCase());
      }
    }

    /**
     * Maps getCartPanelUseCase2 to CartPanelUseCase.
     */
    private static final class CartPanelUseCaseProvider implements dagger.internal.Provider<CartPanelUseCase> {
      private final FavoriteMerchantListDependencies module;

      CartPanelUseCaseProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public CartPanelUseCase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getCartPanelUseCase2());
      }
    }

    /**
     * Maps getCartController; stored in useCaseProvider2.
     */
    private static final class UseCaseProvider implements dagger.internal.Provider<CartController> {
      private final FavoriteMerchantListDependencies module;

      UseCaseProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public CartController get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getCartController());
      }
    }

    /**
     * Maps getCartCheckoutUseCase to CheckAddToCombinedCartUseCase.
     */
    private static final class CartPricingUseCaseProvider implements dagger.internal.Provider<CheckAddToCombinedCartUseCase> {
      private final FavoriteMerchantListDependencies module;

      CartPricingUseCaseProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getCartCheckoutUseCase());
      }
    }

    /**
     * Maps getMerchantCartProvider to DeliveryFeeDialogBuilder.
     */
    private static final class MerchantProvider implements dagger.internal.Provider<DeliveryFeeDialogBuilder> {
      private final FavoriteMerchantListDependencies module;

      MerchantProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getMerchantCartProvider());
      }
    }

    /**
     * Maps getLocationProvider to DataProvider; only the AddressUseCase lambda reads it, once for
     * each AddressUseCase built.
     */
    private static final class MerchantListProvider implements dagger.internal.Provider<DataProvider> {
      private final FavoriteMerchantListDependencies module;

      MerchantListProvider(FavoriteMerchantListDependencies module) {
        this.module = module;
      }

      @Override
      public DataProvider get() {
        return dagger.internal.Preconditions.checkNotNullFromComponent(module.getLocationProvider());
      }
    }
  }
}
