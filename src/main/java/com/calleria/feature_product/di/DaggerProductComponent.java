/*
 * Dagger component for the product feature. builder() returns a factory whose create takes a
 * ProductDependencies, rejects null and builds ProductComponentImpl, which wires its whole
 * provider graph once in initialize. Small adapter providers read single values from
 * ProductDependencies on every get(), derived providers and the two view model creators are built
 * on top of them, and inject or injectChangeProductsDialog then fill a ProductFragment or a
 * ChangeProductsDialog from that graph. Values taken from the dependencies are null-checked only
 * when they are resolved, not when the component is created.
 */
package com.calleria.feature_product.di;

import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCaseFactory;
import com.calleria.feature_product.presentation.ProductFragment;
import com.calleria.feature_product.presentation.ProductFragmentInjector;
import com.calleria.feature_product.presentation.ProductView;
import com.calleria.feature_product.presentation.ProductViewModelCreator;
import com.calleria.feature_product.presentation.ProductViewModelFactoryImpl;
import com.calleria.feature_product.presentation.changeProductsSheet.ChangeProductsDialog;
import com.calleria.feature_product.presentation.changeProductsSheet.ChangeProductsDialogInjector;
import com.calleria.feature_product.presentation.changeProductsSheet.ChangeProductsViewModelCreator;
import com.calleria.feature_product.presentation.changeProductsSheet.ChangeProductsViewModelFactory;
import com.calleria.feature_product.presentation.changeProductsSheet.ChangeProductsViewModelFactoryImpl;
import com.calleria.feature_product.presentation.mapper.AdditionalDataMapperFactory;
import com.calleria.feature_product.presentation.mapper.CheckedAdditionalDataMapperFactory;
import com.calleria.feature_product.presentation.mapper.StoreMapper;
import com.calleria.feature_product.presentation.mapper.StoreMapperFactory;
import com.calleria.store.UserStore;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.ProductFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;

import app.AppUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.analytics.di.MerchantPageEventSender;
import menu.fetch.MenuFetcher;
import menu.fetch.MenuFetcherFactory;
import app.product.service.ProductService;

public final class DaggerProductComponent {
  /**
   * Private constructor: the class holds only static entry points and is never instantiated.
   */
  private DaggerProductComponent() {
  }

  /**
   * Each call returns a new builder with no fields of its own, so separate calls create
   * independent components.
   */
  public static ProductComponent.Factory builder() {
    return new ProductComponentBuilder();
  }

  private static final class ProductComponentBuilder implements ProductComponent.Factory {
    @Override
    public ProductComponent create(ProductDependencies productDependencies) {
      // A null ProductDependencies fails here with a NullPointerException before any provider is
      // wired; none of its getters are called at this point.
      Preconditions.checkNotNull(productDependencies);
      return new ProductComponentImpl(productDependencies);
    }
  }

  /**
   * One instance per create call; each provider field is assigned once in initialize and not
   * changed afterwards, so one component serves all its injections from the same graph.
   */
  private static final class ProductComponentImpl implements ProductComponent {
    /**
     * Kept besides the providers because injectProductFragment reads the merchant page launcher
     * and feature manager straight from it at injection time.
     */
    private final ProductDependencies dependencies;

    private final ProductComponentImpl componentImpl = this;

    private Provider<FeatureManager> featureManagerProvider;

    private Provider<menu.data.MenuFetcher> menuDataFetcherProvider;

    private Provider<MenuFetcher> menuFetcherProvider;

    private Provider<ProductService> productServiceProvider;

    private Provider<AppUseCase> appUseCaseProvider;

    private Provider<MerchantUseCase> merchantUseCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<CartOperations> cartOperationsProvider;

    private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartProvider;

    private Provider<AnalyticsSender> analyticsProvider;

    private Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

    private Provider<ProductFavoritesRepository> favoritesRepositoryProvider;

    private Provider<UserStore> storeProvider;

    private Provider<StoreMapper> storeMapperProvider;

    /**
     * Held as a plain ProductViewModelCreator, not a Provider field: it is built once in
     * initialize and only handed to ProductViewModelFactoryImpl.create.
     */
    private ProductViewModelCreator productViewModelCreator;

    private Provider<ProductView> productViewProvider;

    private ChangeProductsViewModelCreator changeProductsViewModelCreator;

    private Provider<ChangeProductsViewModelFactory> changeProductsViewModelFactoryProvider;

    private ProductComponentImpl(ProductDependencies productDependenciesParam) {

      this.dependencies = productDependenciesParam;
      // initialize must run inside the constructor so that every provider field is set before
      // inject or injectChangeProductsDialog can be called.
      initialize(productDependenciesParam);

    }

    /**
     * Runs once per component and wires the graph in dependency order; the adapter providers
     * created here only store the dependencies reference and ask it for values later.
     */
    private void initialize(final ProductDependencies productDependenciesParam) {
      this.featureManagerProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.FeatureToggleProvider(productDependenciesParam);
      // SessionProvider supplies the menu.data.MenuFetcher despite its name.
      this.menuDataFetcherProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.SessionProvider(productDependenciesParam);
      // Order matters: each derived provider is created from the current value of its input field.
      // MenuFetcherFactory.create reads menuDataFetcherProvider assigned on the line above;
      // swapping the two lines would hand it null, and the failure would appear only when the menu
      // fetcher is resolved.
      this.menuFetcherProvider = MenuFetcherFactory.create(this.menuDataFetcherProvider);
      this.productServiceProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.ConfigurationProvider(productDependenciesParam);
      this.appUseCaseProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.MerchantRepositoryProvider(productDependenciesParam);
      // Same rule: merchantUseCaseProvider wraps appUseCaseProvider, which must already be
      // assigned on the previous line.
      this.merchantUseCaseProvider = MerchantUseCaseFactory.create(this.appUseCaseProvider);
      this.cartUseCaseProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.CartRepositoryProvider(productDependenciesParam);
      this.cartOperationsProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.CartUseCaseProvider(productDependenciesParam);
      this.checkAddToCombinedCartProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.CartCoreUseCaseProvider(productDependenciesParam);
      this.analyticsProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.AnalyticsProvider2(productDependenciesParam);
      this.merchantPageEventSenderProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.ProductSessionProvider(productDependenciesParam);
      this.favoritesRepositoryProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.FavoritesUseCaseProvider(productDependenciesParam);
      this.storeProvider = new com.calleria.feature_product.di.DaggerProductComponent.ProductComponentImpl.StoreProvider(productDependenciesParam);
      // storeProvider feeds both this mapper and, directly, the product view model creator below,
      // so both ask the same adapter for the UserStore.
      this.storeMapperProvider = StoreMapperFactory.create(this.storeProvider);
      // Fourteen positional arguments matching ProductViewModelCreator.create; the two
      // additional-data mapper factories are created inline and kept in no field of this
      // component.
      this.productViewModelCreator = ProductViewModelCreator.create(featureManagerProvider, menuFetcherProvider, productServiceProvider, merchantUseCaseProvider, cartUseCaseProvider, cartOperationsProvider, checkAddToCombinedCartProvider, analyticsProvider, CheckedAdditionalDataMapperFactory.create(), merchantPageEventSenderProvider, favoritesRepositoryProvider, storeMapperProvider, AdditionalDataMapperFactory.create(), storeProvider);
      // ProductFragment receives the object this provider returns as its view model factory.
      this.productViewProvider = ProductViewModelFactoryImpl.create(productViewModelCreator);
      // The change-products dialog needs only the product service and cart operations adapters,
      // and it reuses the same two provider objects the product screen uses.
      this.changeProductsViewModelCreator = ChangeProductsViewModelCreator.create(productServiceProvider, cartOperationsProvider);
      this.changeProductsViewModelFactoryProvider = ChangeProductsViewModelFactoryImpl.create(changeProductsViewModelCreator);
    }

    /**
     * Public entry point; the fragment returned by the private helper is dropped because the
     * instance is filled in place.
     */
    @Override
    public void inject(ProductFragment fragment) {
      injectProductFragment(fragment);
    }

    @Override
    public void injectChangeProductsDialog(ChangeProductsDialog changeProductsDialog) {
      injectChangeProductsDialog2(changeProductsDialog);
    }

    /**
     * Writes three fields in order. The view model factory comes from the graph; the merchant page
     * launcher and feature manager are read from dependencies directly, not through
     * featureManagerProvider, though both end up calling getFeatureManager. If a getter returns
     * null, checkNotNullFromComponent throws and the fields written before it stay set.
     */
    private ProductFragment injectProductFragment(ProductFragment instance) {
      ProductFragmentInjector.injectViewModelFactory(instance, productViewProvider.get());
      ProductFragmentInjector.injectMerchantUi(instance, Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageLauncher()));
      ProductFragmentInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureManager()));
      return instance;
    }

    /**
     * The dialog receives only its view model factory; nothing is read from dependencies directly
     * here.
     */
    private ChangeProductsDialog injectChangeProductsDialog2(ChangeProductsDialog instance) {
      ChangeProductsDialogInjector.injectViewModelFactory(instance, changeProductsViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Pattern shared by every nested provider below: hold the dependencies reference, call one
     * getter on each get() with no caching, and throw a NullPointerException if that getter
     * returns null. A getter that returns a new object per call therefore gives a new object per
     * get().
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final ProductDependencies dependencies;

      FeatureToggleProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getFeatureManager());
      }
    }

    private static final class SessionProvider implements Provider<menu.data.MenuFetcher> {
      private final ProductDependencies dependencies;

      SessionProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public menu.data.MenuFetcher get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMenuFetcher());
      }
    }

    /**
     * Supplies the ProductService from getProductService; both view model creators receive this
     * adapter.
     */
    private static final class ConfigurationProvider implements Provider<ProductService> {
      private final ProductDependencies dependencies;

      ConfigurationProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ProductService get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getProductService());
      }
    }

    /**
     * Supplies the AppUseCase that MerchantUseCaseFactory wraps.
     */
    private static final class MerchantRepositoryProvider implements Provider<AppUseCase> {
      private final ProductDependencies dependencies;

      MerchantRepositoryProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AppUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAppUseCase());
      }
    }

    /**
     * Supplies the CartUseCase from getCartUseCase.
     */
    private static final class CartRepositoryProvider implements Provider<CartUseCase> {
      private final ProductDependencies dependencies;

      CartRepositoryProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartUseCase());
      }
    }

    /**
     * Supplies CartOperations, used by both view model creators.
     */
    private static final class CartUseCaseProvider implements Provider<CartOperations> {
      private final ProductDependencies dependencies;

      CartUseCaseProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCartOperations());
      }
    }

    /**
     * Supplies the CheckAddToCombinedCartUseCase, given only to the product view model creator.
     */
    private static final class CartCoreUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final ProductDependencies dependencies;

      CartCoreUseCaseProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getCheckAddToCombinedCartUseCase());
      }
    }

    /**
     * Supplies the AnalyticsSender from getAnalyticsSender.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final ProductDependencies dependencies;

      AnalyticsProvider2(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getAnalyticsSender());
      }
    }

    /**
     * Supplies the MerchantPageEventSender from getMerchantPageEventSender.
     */
    private static final class ProductSessionProvider implements Provider<MerchantPageEventSender> {
      private final ProductDependencies dependencies;

      ProductSessionProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public MerchantPageEventSender get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageEventSender());
      }
    }

    /**
     * Supplies the ProductFavoritesRepository from its getter.
     */
    private static final class FavoritesUseCaseProvider implements Provider<ProductFavoritesRepository> {
      private final ProductDependencies dependencies;

      FavoritesUseCaseProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public ProductFavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getProductFavoritesRepository());
      }
    }

    /**
     * Supplies the UserStore from getUserStore.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final ProductDependencies dependencies;

      StoreProvider(ProductDependencies dependencies) {
        this.dependencies = dependencies;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(dependencies.getUserStore());
      }
    }
  }
}
