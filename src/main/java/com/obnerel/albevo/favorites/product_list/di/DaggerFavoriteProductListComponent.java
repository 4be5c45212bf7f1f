/*
 * Wires the favorite product list screen. builder returns a factory that takes a
 * FavoriteProductListDependencies, checks that it is not null and builds a component with its own
 * new FavoriteProductListModule. initialize then assembles a graph of providers: most forward to a
 * method of the dependencies object, and a few are cached once per component. Those providers feed
 * a FavoriteProductListViewModelFactory, which is wrapped so the fragment receives a view model
 * creator. After creation, inject is the only entry point; it sets a fragment's feature toggles,
 * dark mode helper and view model creator.
 */
package com.obnerel.albevo.favorites.product_list.di;

import app.address.usecase.AddressUseCase;
import app.favorites.source.FavoritesSource;
import app.provider.DataProvider;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.favorites.product_list.data.FavoriteProductListRepository;
import com.obnerel.albevo.favorites.product_list.data.FavoriteProductListRepository_Factory;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListAction;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListFragment;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListFragmentMembersInjector;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListViewModelCreatorImpl;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListViewModelFactory;
import com.obnerel.albevo.favorites.product_list.presentation.FavoriteProductListViewModelProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import favorites.productlist.FavoriteProductListFacade;
import productlist.FavoriteProductListFacadeFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DaggerFavoriteProductListComponent {
  /**
   * The outer class only hosts builder and the nested types, and it is never instantiated.
   */
  private DaggerFavoriteProductListComponent() {
  }

  public static FavoriteProductListComponent.Factory builder() {
    return new Builder();
  }

  private static final class Builder implements FavoriteProductListComponent.Factory {
    @Override
    public FavoriteProductListComponent create(FavoriteProductListDependencies dependencies) {
      // A null dependencies argument throws here, before any provider exists, rather than later on
      // the first lookup.
      Preconditions.checkNotNull(dependencies);
      // Each call makes a new module and a new component, so cached objects such as the navigation
      // events belong to one component and are not shared across components.
      return new FavoriteProductListComponentImpl(new FavoriteProductListModule(), dependencies);
    }
  }

  private static final class FavoriteProductListComponentImpl implements FavoriteProductListComponent {
    /**
     * Kept after initialize because injectFragment reads the feature toggles and the dark mode
     * helper from it directly on each inject.
     */
    private final FavoriteProductListDependencies dependencies;

    private final FavoriteProductListComponentImpl component = this;

    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    private Provider<FavoritesSource> favoritesSource;

    private Provider<ProductFavoritesRepository> favoritesRepository;

    private Provider<FavoriteProductListRepository> favoriteProductListRepository;

    private Provider<FavoriteProductListFacade> favoriteProductListFacade;

    private Provider<AnalyticsSender> analytics;

    private Provider<UserStore> store;

    private Provider<FeatureManager> featureToggles;

    private Provider<CartOperations> cartOperations;

    private Provider<CartUseCase> cartUseCase;

    private Provider<CartPanelUseCase> cartPanelUseCase;

    private Provider<CartController> cartController;

    private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCase;

    private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilder;

    private Provider<DataProvider> dataProvider;

    private Provider<AddressUseCase> addressUseCase;

    private Provider<NavigationEvents<FavoriteProductListAction>> navigationEvents;

    private FavoriteProductListViewModelFactory viewModelFactory;

    private Provider<FavoriteProductListViewModelProvider> viewModelProvider;

    private FavoriteProductListComponentImpl(FavoriteProductListModule module,
        FavoriteProductListDependencies dependencies) {
      this.dependencies = dependencies;
      initialize(module, dependencies);
    }

    /**
     * Order matters here. Each provider is passed by value into the ones built after it, so a
     * provider read here before it is assigned would be captured as null. For example,
     * favoritesSource must exist before favoriteProductListRepository, which must exist before
     * favoriteProductListFacade.
     */
    private void initialize(final FavoriteProductListModule module,
        final FavoriteProductListDependencies dependencies) {
      this.kmmUseCaseProvider = new KMMUseCaseProviderSupplier(dependencies);
      // DoubleCheck caches the first result, so getKmmUseCaseProvider and module.provideUseCase
      // run at most once per component. kmmUseCaseProvider is read nowhere else here.
      this.favoritesSource = DoubleCheck.provider(FavoriteProductListDataSourceFactory.create(module, kmmUseCaseProvider));
      // Not cached. Every get calls getFavoritesUseCase2 again, and this provider is used both by
      // the repository factory and by the view model factory.
      this.favoritesRepository = new FavoritesRepositoryProvider(dependencies);
      // Cached, so the single facade below and anything else reading this provider see one
      // repository, built from the cached source.
      this.favoriteProductListRepository = DoubleCheck.provider(FavoriteProductListRepository_Factory.create(favoritesSource, favoritesRepository));
      // Also cached. The view model factory receives the facade, not the repository.
      this.favoriteProductListFacade = DoubleCheck.provider(FavoriteProductListFacadeFactory.create(favoriteProductListRepository));
      // From here to the data provider, each provider forwards straight to a dependency method
      // with no caching, so each view model gets whatever those methods return at that moment.
      this.analytics = new AnalyticsProvider2(dependencies);
      this.store = new StoreProvider(dependencies);
      this.featureToggles = new FeatureToggleProvider(dependencies);
      this.cartOperations = new CartUseCaseProvider(dependencies);
      this.cartUseCase = new CartDomainUseCaseProvider(dependencies);
      this.cartPanelUseCase = new CartPanelUseCaseProvider(dependencies);
      this.cartController = new SharedUseCaseProvider(dependencies);
      this.checkAddToCombinedCartUseCase = new CartFlowUseCaseProvider(dependencies);
      this.deliveryFeeDialogBuilder = new MerchantProvider(dependencies);
      this.dataProvider = new ValueProvider(dependencies);
      // Not cached. Each get builds a new AddressUseCase around a fresh dataProvider lookup, and
      // the lambda reads the dataProvider field when it is called, not when it is created.
      this.addressUseCase = () -> new AddressUseCase(dataProvider.get());
      // Cached, so every view model built by this component receives the same NavigationEvents
      // object.
      this.navigationEvents = DoubleCheck.provider(FavoriteProductListNavigatorFactory.create(module));
      // No SavedStateHandle is involved yet; this factory receives providers only. The argument
      // order must match its create method, which takes favoritesSource and favoritesRepository
      // alongside the facade built from them.
      this.viewModelFactory = FavoriteProductListViewModelFactory.create(favoritesSource, favoritesRepository, favoriteProductListFacade, analytics, store, featureToggles, cartOperations, cartUseCase, cartPanelUseCase, cartController, checkAddToCombinedCartUseCase, deliveryFeeDialogBuilder, addressUseCase, navigationEvents);
      // Wraps the view model factory in a provider of view model creators, which is the object
      // handed to each fragment.
      this.viewModelProvider = FavoriteProductListViewModelCreatorImpl.create(viewModelFactory);
    }

    @Override
    public void inject(FavoriteProductListFragment fragment) {
      // The return value of injectFragment is dropped, because the fragment is filled in place.
      injectFragment(fragment);
    }

    private FavoriteProductListFragment injectFragment(FavoriteProductListFragment instance) {
      // The feature toggles and the dark mode helper are read from the dependencies directly on
      // each inject, not through the featureToggles provider, although both paths call
      // getFeatureToggles. A null from either method throws here, and because the calls run in
      // sequence, the fragment is left partly injected.
      FavoriteProductListFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      FavoriteProductListFragmentMembersInjector.injectDarkModeUtil(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeUtil()));
      // The fragment gets the creator, not a view model; building the view model is left to
      // whoever calls the creator.
      FavoriteProductListFragmentMembersInjector.injectViewModelCreator(instance, viewModelProvider.get());
      return instance;
    }

    /**
     * Each nested provider below stores the dependencies object and calls one of its methods on
     * every get, throwing if that method returns null. None of them caches.
     */
    private static final class KMMUseCaseProviderSupplier implements Provider<KMMUseCaseProvider> {
      private final FavoriteProductListDependencies dependencies;

      KMMUseCaseProviderSupplier(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
      }
    }

    /**
     * Returns a ProductFavoritesRepository from getFavoritesUseCase2; the getter name does not
     * match the returned type.
     */
    private static final class FavoritesRepositoryProvider implements Provider<ProductFavoritesRepository> {
      private final FavoriteProductListDependencies dependencies;

      FavoritesRepositoryProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ProductFavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesUseCase2());
      }
    }

    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final FavoriteProductListDependencies dependencies;

      AnalyticsProvider2(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final FavoriteProductListDependencies dependencies;

      StoreProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getStore());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final FavoriteProductListDependencies dependencies;

      FeatureToggleProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
      }
    }

    /**
     * Supplies CartOperations, not CartUseCase, through getCartQueryUseCase. Its name is easy to
     * confuse with CartDomainUseCaseProvider below.
     */
    private static final class CartUseCaseProvider implements Provider<CartOperations> {
      private final FavoriteProductListDependencies dependencies;

      CartUseCaseProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
      }
    }

    /**
     * Supplies the CartUseCase type from getCartOrderUseCase.
     */
    private static final class CartDomainUseCaseProvider implements Provider<CartUseCase> {
      private final FavoriteProductListDependencies dependencies;

      CartDomainUseCaseProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
      }
    }

    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final FavoriteProductListDependencies dependencies;

      CartPanelUseCaseProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
      }
    }

    /**
     * Supplies the CartController from getCartController.
     */
    private static final class SharedUseCaseProvider implements Provider<CartController> {
      private final FavoriteProductListDependencies dependencies;

      SharedUseCaseProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartController());
      }
    }

    private static final class CartFlowUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final FavoriteProductListDependencies dependencies;

      CartFlowUseCaseProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCheckAddToCombinedCartUseCase());
      }
    }

    /**
     * Supplies the DeliveryFeeDialogBuilder from getMerchantCartProvider.
     */
    private static final class MerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final FavoriteProductListDependencies dependencies;

      MerchantProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
      }
    }

    /**
     * Supplies the DataProvider from getLocationProvider. Its only reader here is the
     * addressUseCase lambda.
     */
    private static final class ValueProvider implements Provider<DataProvider> {
      private final FavoriteProductListDependencies dependencies;

      ValueProvider(FavoriteProductListDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public DataProvider get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getLocationProvider());
      }
    }
  }
}
