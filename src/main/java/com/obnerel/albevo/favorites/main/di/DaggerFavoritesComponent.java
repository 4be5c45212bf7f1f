/*
 * Wires the favorites screen's object graph: builder() returns a factory whose create() takes a
 * FavoritesDependencies and builds a FavoritesComponentImpl with a new FavoritesModule. The
 * constructor calls initialize(), which sets up one provider per value the favorites view model
 * factory needs; most are thin delegates that call a FavoritesDependencies getter on each get().
 * Two values, the FavoritesSource from the module and the navigator, are memoized with
 * DoubleCheck, so each component keeps one of each. inject() then fills a FavoritesFragment with a
 * FeatureManager, the result of getDarkModeUtil() and the value of presenterProvider.
 */
package com.obnerel.albevo.favorites.main.di;

import app.address.usecase.AddressUseCase;
import cart.CartController;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.favorites.main.presentation.FavoritesFragment;
import com.obnerel.albevo.favorites.main.presentation.FavoritesFragmentMembersInjector;
import com.obnerel.albevo.favorites.main.presentation.MadeDecisionContract;
import com.obnerel.albevo.favorites.main.presentation.FavoritesView;
import com.obnerel.albevo.favorites.main.presentation.FavoritesViewModelFactory;
import com.obnerel.albevo.favorites.main.presentation.FavoritesViewModelProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.DoubleCheck;
import app.favorites.source.FavoritesSource;
import app.provider.DataProvider;

public final class DaggerFavoritesComponent {
  /**
   * Private constructor: the class serves only as an entry point through builder() and is never
   * instantiated.
   */
  private DaggerFavoritesComponent() {
  }

  /**
   * Each call returns a new Builder, which holds no state, so separate create() calls yield
   * independent components with separate memoized values.
   */
  public static FavoritesComponent.Factory builder() {
    return new Builder();
  }

  private static final class Builder implements FavoritesComponent.Factory {
    /**
     * Fails with NullPointerException on a null dependencies object before any provider exists;
     * each component gets its own FavoritesModule instance, which both module-backed factories in
     * initialize() share.
     */
    @Override
    public FavoritesComponent create(FavoritesDependencies dependencies) {
      Preconditions.checkNotNull(dependencies);
      return new FavoritesComponentImpl(new FavoritesModule(), dependencies);
    }
  }

  private static final class FavoritesComponentImpl implements FavoritesComponent {
    /**
     * Kept so injectFavoritesFragment can read the feature toggles and getDarkModeUtil() directly,
     * outside the providers built in initialize().
     */
    private final FavoritesDependencies dependencies;

    private final FavoritesComponentImpl self = this;

    /**
     * Every provider field below is assigned only in initialize(), which the constructor calls, so
     * all of them are set before inject() can run.
     */
    private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

    /**
     * Memoized: the first get() calls the module through KmmServiceFactory, and later calls return
     * that same FavoritesSource for the life of this component.
     */
    private Provider<FavoritesSource> kmmServiceProvider;

    private Provider<ProductFavoritesRepository> favoritesRepositoryProvider;

    private Provider<MerchantFavoritesRepository> favoritesUseCaseProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<UserStore> storeProvider;

    private Provider<FeatureManager> featureToggleProvider;

    private Provider<CartOperations> cartUseCaseProvider;

    private Provider<CartUseCase> cartDomainUseCaseProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private Provider<CartController> cartFeatureProvider;

    private Provider<CheckAddToCombinedCartUseCase> cartUseCaseFactoryProvider;

    private Provider<DeliveryFeeDialogBuilder> merchantProvider;

    private Provider<DataProvider> extraProvider;

    private Provider<AddressUseCase> extraUseCaseProvider;

    /**
     * Memoized like kmmServiceProvider, so every get() on it returns the one navigator the module
     * produced first.
     */
    private Provider<NavigationEvents<MadeDecisionContract>> navigatorProvider;

    /**
     * Kept as a field only to feed presenterProvider; it receives the providers themselves, not
     * their values, so each value is fetched only when get() is called on its provider.
     */
    private FavoritesViewModelFactory presenterFactory;

    private Provider<FavoritesView> presenterProvider;

    private FavoritesComponentImpl(FavoritesModule favoritesModuleParam,
        FavoritesDependencies dependenciesParam) {
      this.dependencies = dependenciesParam;
      initialize(favoritesModuleParam, dependenciesParam);
    }

    private void initialize(final FavoritesModule favoritesModuleParam,
        final FavoritesDependencies dependenciesParam) {
      // kmmUseCaseProvider must be assigned before the next line, because KmmServiceFactory.create
      // stores the provider reference it is given; swapping the two lines would hand it null.
      this.kmmUseCaseProvider = new KmmUseCaseProviderProvider(dependenciesParam);
      this.kmmServiceProvider = DoubleCheck.provider(KmmServiceFactory.create(favoritesModuleParam, kmmUseCaseProvider));
      this.favoritesRepositoryProvider = new FavoritesRepositoryProvider(dependenciesParam);
      this.favoritesUseCaseProvider = new FavoritesUseCaseProvider(dependenciesParam);
      this.analyticsProvider = new AnalyticsProvider2(dependenciesParam);
      this.storeProvider = new StoreProvider(dependenciesParam);
      this.featureToggleProvider = new FeatureToggleProvider(dependenciesParam);
      this.cartUseCaseProvider = new CartUseCaseProvider(dependenciesParam);
      this.cartDomainUseCaseProvider = new CartDomainUseCaseProvider(dependenciesParam);
      this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(dependenciesParam);
      this.cartFeatureProvider = new CartFeatureProvider(dependenciesParam);
      this.cartUseCaseFactoryProvider = new CartUseCaseFactoryProvider(dependenciesParam);
      this.merchantProvider = new MerchantProvider(dependenciesParam);
      this.extraProvider = new ExtraProvider(dependenciesParam);
      // Builds a new AddressUseCase on every get(), each from a fresh extraProvider lookup; the
      // lambda reads the extraProvider field at call time, not at this line.
      this.extraUseCaseProvider = () -> new AddressUseCase(extraProvider.get());
      this.navigatorProvider = DoubleCheck.provider(NavigatorFactory.create(favoritesModuleParam));
      // Must run after every provider above is assigned: create() receives the field values now,
      // so any field still null at this point would be captured as null.
      this.presenterFactory = FavoritesViewModelFactory.create(kmmServiceProvider, favoritesRepositoryProvider, favoritesUseCaseProvider, analyticsProvider, storeProvider, featureToggleProvider, cartUseCaseProvider, cartDomainUseCaseProvider, cartPanelUseCaseProvider, cartFeatureProvider, cartUseCaseFactoryProvider, merchantProvider, extraUseCaseProvider, navigatorProvider);
      // presenterProvider wraps presenterFactory without DoubleCheck, so whether separate
      // injections share a value is left to FavoritesViewModelProvider.
      this.presenterProvider = FavoritesViewModelProvider.create(presenterFactory);
    }

    @Override
    public void inject(FavoritesFragment fragment) {
      injectFavoritesFragment(fragment);
    }

    /**
     * Sets three members in a fixed order and returns the same instance; a null from
     * getFeatureToggles() or getDarkModeUtil() throws NullPointerException from
     * checkNotNullFromComponent before the view model factory is requested.
     */
    private FavoritesFragment injectFavoritesFragment(FavoritesFragment instance) {
      // Reads the feature toggles straight from dependencies rather than through
      // featureToggleProvider; both paths call getFeatureToggles(), so they draw on the same
      // source.
      FavoritesFragmentMembersInjector.injectFeatureManager(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
      FavoritesFragmentMembersInjector.injectDarkModeUtil(instance, Preconditions.checkNotNullFromComponent(dependencies.getDarkModeUtil()));
      FavoritesFragmentMembersInjector.injectViewModelFactory(instance, presenterProvider.get());
      return instance;
    }

    /**
     * Each nested provider below keeps the dependencies object and calls one of its getters on
     * every get(), with no caching of its own; a null result throws NullPointerException.
     */
    private static final class KmmUseCaseProviderProvider implements Provider<KMMUseCaseProvider> {
      private final FavoritesDependencies component;

      KmmUseCaseProviderProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(component.getKmmUseCaseProvider());
      }
    }

    private static final class FavoritesRepositoryProvider implements Provider<ProductFavoritesRepository> {
      private final FavoritesDependencies component;

      FavoritesRepositoryProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public ProductFavoritesRepository get() {
        // Type wins over name: this provider returns ProductFavoritesRepository by calling
        // getFavoritesUseCase2().
        return Preconditions.checkNotNullFromComponent(component.getFavoritesUseCase2());
      }
    }

    private static final class FavoritesUseCaseProvider implements Provider<MerchantFavoritesRepository> {
      private final FavoritesDependencies component;

      FavoritesUseCaseProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantFavoritesRepository get() {
        // MerchantFavoritesRepository comes from getFavoritesUseCase(), the getter without the 2
        // suffix.
        return Preconditions.checkNotNullFromComponent(component.getFavoritesUseCase());
      }
    }

    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final FavoritesDependencies component;

      AnalyticsProvider2(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(component.getAnalytics());
      }
    }

    private static final class StoreProvider implements Provider<UserStore> {
      private final FavoritesDependencies component;

      StoreProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(component.getStore());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final FavoritesDependencies component;

      FeatureToggleProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(component.getFeatureToggles());
      }
    }

    private static final class CartUseCaseProvider implements Provider<CartOperations> {
      private final FavoritesDependencies component;

      CartUseCaseProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(component.getCartQueryUseCase());
      }
    }

    private static final class CartDomainUseCaseProvider implements Provider<CartUseCase> {
      private final FavoritesDependencies component;

      CartDomainUseCaseProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public CartUseCase get() {
        // Supplies CartUseCase from getCartOrderUseCase(); this is a different type from the
        // CartOperations supplied by CartUseCaseProvider.
        return Preconditions.checkNotNullFromComponent(component.getCartOrderUseCase());
      }
    }

    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final FavoritesDependencies component;

      CartPanelUseCaseProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getCartPanelUseCase2());
      }
    }

    private static final class CartFeatureProvider implements Provider<CartController> {
      private final FavoritesDependencies component;

      CartFeatureProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(component.getCartController());
      }
    }

    private static final class CartUseCaseFactoryProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final FavoritesDependencies component;

      CartUseCaseFactoryProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        // Returns a CheckAddToCombinedCartUseCase obtained from getCartCheckoutUseCase().
        return Preconditions.checkNotNullFromComponent(component.getCartCheckoutUseCase());
      }
    }

    private static final class MerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final FavoritesDependencies component;

      MerchantProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        // Yields a DeliveryFeeDialogBuilder from getMerchantCartProvider().
        return Preconditions.checkNotNullFromComponent(component.getMerchantCartProvider());
      }
    }

    private static final class ExtraProvider implements Provider<DataProvider> {
      private final FavoritesDependencies component;

      ExtraProvider(FavoritesDependencies component) {
        this.component = component;
      }

      @Override
      public DataProvider get() {
        // Returns the DataProvider from getLocationProvider(); extraUseCaseProvider calls this
        // once per AddressUseCase it builds.
        return Preconditions.checkNotNullFromComponent(component.getLocationProvider());
      }
    }
  }
}
