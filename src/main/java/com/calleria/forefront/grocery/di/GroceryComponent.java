/*
 * Builds the grocery feature's dependency graph from Dagger providers and injects three grocery
 * fragments from it. A caller gets a factory from createFactory and passes a GroceryDependencies
 * to create, which returns a component whose constructor assigns every provider field once in
 * initialize. Leaf providers each read one getter of the shared GroceryDependencies when get is
 * called. Their output feeds the use-case factories, which in turn feed two view-model factories:
 * one for GroceryFragment and one for GridGroceryFragment. The inject methods then set values read
 * straight from the dependencies, plus the matching view-model factory, on each fragment.
 */
package com.calleria.forefront.grocery.di;

import app.address.usecase.AddressUseCase;
import cart.CartController;
import com.calleria.AppConfig;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.forefront.grocery.presentation.GridGroceryFragment;
import com.calleria.forefront.grocery.presentation.GroceryFragment;
import com.calleria.forefront.grocery.presentation.RouterGroceryFragment;
import com.calleria.forefront.grocery.presentation.RouterGroceryFragmentMembersInjector;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.domain.usecase.CategoryUseCaseFactory;
import com.calleria.merchant.domain.usecase.MerchantAccessUseCaseFactory;
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase;
import com.calleria.merchant.domain.usecase.MerchantGroupLoaderUseCase;
import com.calleria.merchant.domain.usecase.MerchantGroupLoaderUseCaseFactory;
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase;
import com.calleria.merchant.presentation.category.BaseMerchantCategoryFragmentMembersInjector;
import com.calleria.merchant.presentation.category.CategoryViewModelHost;
import com.calleria.merchant.presentation.category.MerchantCategoryViewModelFactoryImpl;
import com.calleria.merchant.presentation.category.MerchantCategoryViewModelProvider;
import com.calleria.merchant.presentation.category.delegate.CategoryDelegateFactory;
import com.calleria.merchant.presentation.category.grid.GridCategoryViewModelBinding;
import com.calleria.merchant.presentation.category.grid.GridMerchantCategoryFragmentInjector;
import com.calleria.merchant.presentation.category.grid.GridMerchantCategoryViewModelCreator;
import com.calleria.merchant.presentation.category.grid.GridMerchantCategoryViewModelFactoryImpl;
import com.calleria.store.UserStore;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;
import app.merchant.repository.MerchantRepository2;
import app.inject.session.BannersRepository;
import app.inject.session.ControllerFactory;
import app.inject.session.GroceryBannersFetcher;
import app.inject.session.GroceryObjectIdProvider;
import app.inject.session.PresenterFactory;
import strings.StringProvider;

/**
 * Holds no state, and its private constructor blocks instantiation, so createFactory is the only
 * public way in.
 */
public final class GroceryComponent {
   private GroceryComponent() {
   }

   /**
    * Returns a new stateless factory on each call; nothing here caches components, so every create
    * call builds a separate provider graph.
    */
   public static GroceryComponent2.Factory createFactory() {
      return new Factory();
   }

   private static final class Factory implements GroceryComponent2.Factory {
      @Override
      public GroceryComponent2 create(GroceryDependencies dependencies) {
         // A null dependencies object fails here with a NullPointerException, before any provider
         // can capture it.
         Preconditions.checkNotNull(dependencies);
         return new GroceryComponentImpl(dependencies);
      }
   }

   /**
    * Holds the wired providers for one GroceryDependencies; the constructor runs initialize, so
    * every provider field is set before any inject method can be called.
    */
   private static final class GroceryComponentImpl implements GroceryComponent2 {
      private final GroceryComponentImpl self = this;

      private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

      private Provider<CartOperations> cartItemUseCase;

      private Provider<StringProvider> sessionProvider;

      private Provider<CartUseCase> cartUseCase;

      private Provider<FeatureManager> featureToggle;

      /**
       * Holds a BannersRepository provider whose only consumer is PresenterFactory when
       * deliveryTimeFormatter is built.
       */
      private Provider<BannersRepository> timeProvider;

      private Provider<UserStore> storeRepository;

      private Provider<NFVFavoriteMerchantsUseCase> nfvCategoryListUseCase;

      private Provider<CategoryViewModelHost> categoryPresenter;

      /**
       * Holds the list view-model factory itself rather than a Provider;
       * MerchantCategoryViewModelFactoryImpl wraps it into categoryPresenter, which
       * GroceryFragment receives.
       */
      private MerchantCategoryViewModelProvider categoryPresenterFactory;

      private Provider<MerchantDetailUseCase> merchantListUseCase;

      private Provider<RamadanTimerUseCase> ramadanTimerUseCase;

      /**
       * Holds a CartController provider and is passed to both view-model factories.
       */
      private Provider<CartController> addressUseCase;

      private Provider<GroceryBannersFetcher> deliveryTimeFormatter;

      private Provider<GridCategoryViewModelBinding> gridPresenter;

      private Provider<MerchantFavoritesRepository> favoritesUseCase;

      private Provider<AnalyticsSender> analyticsTracker;

      private Provider<AddressUseCase> authRepository;

      private Provider<MerchantGroupLoaderUseCase> merchantGroupLoaderUseCase;

      /**
       * Set from ControllerFactory.create and later cast back to ControllerFactory so
       * PresenterFactory can take it.
       */
      private Provider<GroceryObjectIdProvider> deliveryTimeUseCase;

      /**
       * The grid counterpart of categoryPresenterFactory; GridMerchantCategoryViewModelFactoryImpl
       * wraps it into gridPresenter for GridGroceryFragment.
       */
      private GridMerchantCategoryViewModelCreator gridPresenterFactory;

      private Provider<CategoriesUseCase> merchantSearchUseCase;

      private Provider<AppConfig> resourceProvider;

      private Provider<MerchantRepository2> merchantDataRepository;

      /**
       * Written fully qualified because the imported MerchantUseCase is a different type from the
       * core merchant package; this provider reads getMerchantCartUseCase.
       */
      private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> kmmMerchantUseCase;

      private Provider<CartPanelUseCase> cartPanelUseCase;

      private Provider<MerchantFavoriteUseCase> kmmMerchantListUseCase;

      /**
       * The imported core MerchantUseCase, filled from getMerchantUseCase2 and kept apart from
       * kmmMerchantUseCase above.
       */
      private Provider<MerchantUseCase> merchantRepository;

      private Provider<NFVCategoryPageUseCase> nfvCategoryFilterUseCase;

      private Provider<MerchantItemsUseCase> merchantDetailUseCase;

      private Provider<DeliveryFeeDialogBuilder> coreMerchantRepository;

      /**
       * Read by the inject methods and provideNfvCategoryUseCase, which fetch some values straight
       * from the dependencies instead of going through the provider fields.
       */
      private final GroceryDependencies dependencies;

      /**
       * Wires providers in dependency order. Each factory call receives the current field values,
       * so a field must be assigned before any line that passes it on. For example, moving the
       * merchantDataRepository assignment below its three uses would hand those factories null.
       */
      private void initialize(final GroceryDependencies dependencies) {
        this.featureToggle = new FeatureToggleFactory(dependencies);
        // This single repository provider backs the three merchant use cases created on the next
        // three lines.
        this.merchantDataRepository = new MerchantDataRepositoryProvider(dependencies);
        this.merchantListUseCase = MerchantAccessUseCaseFactory.create(merchantDataRepository);
        this.merchantDetailUseCase = CategoryUseCaseFactory.create(merchantDataRepository);
        // Written fully qualified because the nested CartUseCaseFactory inside this component
        // shadows the merchant package's class of the same name.
        this.merchantSearchUseCase = com.calleria.merchant.domain.usecase.CartUseCaseFactory.create(merchantDataRepository);
        // Refers to the nested class, which reads getCartOrderUseCase, not the merchant-package
        // factory used on the line above.
        this.cartUseCase = new CartUseCaseFactory(dependencies);
        this.cartItemUseCase = new CartItemUseCaseFactory(dependencies);
        this.cartPanelUseCase = new CartPanelUseCaseFactory(dependencies);
        this.addressUseCase = new AddressUseCaseFactory(dependencies);
        this.coreMerchantRepository = new CoreMerchantProvider(dependencies);
        this.authRepository = new AuthRepositoryProvider(dependencies);
        this.merchantRepository = new MerchantRepositoryProvider(dependencies);
        this.storeRepository = new StoreRepositoryProvider(dependencies);
        this.timeProvider = new TimeProvider(dependencies);
        this.resourceProvider = new ResourceProviderFactory(dependencies);
        // AppConfig from resourceProvider is the only input here, so resourceProvider must already
        // be set.
        this.deliveryTimeUseCase = ControllerFactory.create(resourceProvider);
        // The cast succeeds only while deliveryTimeUseCase holds the ControllerFactory instance
        // returned on the line above. Assigning that field any other provider would make this line
        // throw ClassCastException.
        this.deliveryTimeFormatter = PresenterFactory.create(timeProvider, (ControllerFactory) deliveryTimeUseCase);
        this.ramadanTimerUseCase = new RamadanTimerUseCaseFactory(dependencies);
        this.kmmMerchantUseCase = new KmmMerchantUseCaseFactory(dependencies);
        this.kmmMerchantListUseCase = new KmmMerchantListUseCaseFactory(dependencies);
        this.favoritesUseCase = new FavoritesUseCaseFactory(dependencies);
        this.analyticsTracker = new AnalyticsTrackerFactory(dependencies);
        // Takes nineteen positional arguments, from feature toggles through the merchant, cart,
        // address and store providers to analytics. It is the only consumer of
        // merchantListUseCase, merchantDetailUseCase, kmmMerchantUseCase, favoritesUseCase and
        // analyticsTracker. CategoryDelegateFactory.create is called here and again for the grid,
        // so the two view-model factories get separate delegate factories.
        this.categoryPresenterFactory = MerchantCategoryViewModelProvider.create(featureToggle, merchantListUseCase, merchantDetailUseCase, merchantSearchUseCase, cartUseCase, cartItemUseCase, cartPanelUseCase, addressUseCase, coreMerchantRepository, authRepository, merchantRepository, storeRepository, CategoryDelegateFactory.create(), deliveryTimeFormatter, ramadanTimerUseCase, kmmMerchantUseCase, kmmMerchantListUseCase, favoritesUseCase, analyticsTracker);
        this.categoryPresenter = MerchantCategoryViewModelFactoryImpl.create(categoryPresenterFactory);
        // A second provider over the same getKmmUseCaseProvider getter. It feeds only the two NFV
        // factories, while provideNfvCategoryUseCase reads the getter directly.
        this.kmmUseCaseProvider = new KmmUseCaseProviderFactory(dependencies);
        this.nfvCategoryListUseCase = NfvCategoryListUseCaseFactory.create(kmmUseCaseProvider);
        this.nfvCategoryFilterUseCase = NfvCategoryFilterUseCaseFactory.create(kmmUseCaseProvider);
        this.sessionProvider = new SessionProviderFactory(dependencies);
        // Takes the filter use case plus constructor references for the two mappers, so the loader
        // receives ways to create mappers rather than mapper instances.
        this.merchantGroupLoaderUseCase = MerchantGroupLoaderUseCaseFactory.create(nfvCategoryFilterUseCase, MerchantCardMapper::new, SubcategoryMapper::new);
        // Shares most leaf providers with the list factory. It drops merchantListUseCase,
        // merchantDetailUseCase, kmmMerchantUseCase, favoritesUseCase and analyticsTracker, and
        // adds the NFV list and filter use cases, the mapper constructors, the StringProvider and
        // the group loader. The filter use case therefore reaches the grid both directly and
        // through merchantGroupLoaderUseCase.
        this.gridPresenterFactory = GridMerchantCategoryViewModelCreator.create(featureToggle, merchantSearchUseCase, nfvCategoryListUseCase, cartUseCase, cartItemUseCase, cartPanelUseCase, addressUseCase, coreMerchantRepository, authRepository, merchantRepository, storeRepository, CategoryDelegateFactory.create(), deliveryTimeFormatter, ramadanTimerUseCase, nfvCategoryFilterUseCase, MerchantCardMapper::new, SubcategoryMapper::new, sessionProvider, merchantGroupLoaderUseCase, kmmMerchantListUseCase);
        this.gridPresenter = GridMerchantCategoryViewModelFactoryImpl.create(gridPresenterFactory);
      }

      /**
       * The router fragment receives only feature toggles and a grid category use case; no
       * view-model factory is injected into it.
       */
      private RouterGroceryFragment injectRouterGroceryFragmentMembers(
          RouterGroceryFragment instance) {
        RouterGroceryFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
        // Calls provideNfvCategoryUseCase on every injection, so each router fragment gets the
        // result of a fresh call into GroceryProviders.
        RouterGroceryFragmentMembersInjector.injectNfvCategoryUseCase(instance, provideNfvCategoryUseCase());
        return instance;
      }

      private GroceryFragment injectGroceryFragmentMembers(
          GroceryFragment instance) {
        // Toggles, analytics, store and the event sender all come straight from dependencies
        // getters. Each of these throws NullPointerException if its getter returns null.
        BaseMerchantCategoryFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
        BaseMerchantCategoryFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
        BaseMerchantCategoryFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
        // categoryPresenter.get runs at injection time; initialize never calls get, so this is the
        // first point at which the list view-model chain is asked for a value.
        BaseMerchantCategoryFragmentMembersInjector.injectViewModelFactory(instance, categoryPresenter.get());
        BaseMerchantCategoryFragmentMembersInjector.injectDelegate(instance, Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageEventSender()));
        return instance;
      }

      private GridGroceryFragment injectGridGroceryFragmentMembers(
          GridGroceryFragment instance) {
        // Mirrors the list fragment's injection but through the grid injector, with the grid
        // view-model factory in place of the list one.
        GridMerchantCategoryFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
        GridMerchantCategoryFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(dependencies.getAnalytics()));
        GridMerchantCategoryFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
        // gridPresenter.get is likewise first reached at injection time, not while the component
        // is built.
        GridMerchantCategoryFragmentInjector.injectViewModelFactory(instance, gridPresenter.get());
        GridMerchantCategoryFragmentInjector.injectDelegate(instance, Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageEventSender()));
        return instance;
      }

      private GridCategoryUseCase provideNfvCategoryUseCase() {
        // Bypasses the kmmUseCaseProvider field. A null from getKmmUseCaseProvider throws before
        // GroceryProviders is reached, and a null result from the factory throws as well.
        return NfvCategoryUseCaseFactory.provideNfvCategoryUseCase(Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider()));
      }

      /**
       * Each public inject method ignores the returned instance; the members are set on the passed
       * fragment in place.
       */
      @Override
      public void injectRouterGroceryFragment(RouterGroceryFragment fragment) {
        injectRouterGroceryFragmentMembers(fragment);
      }

      @Override
      public void injectGroceryFragment(GroceryFragment fragment) {
        injectGroceryFragmentMembers(fragment);
      }

      @Override
      public void injectGridGroceryFragment(GridGroceryFragment fragment) {
        injectGridGroceryFragmentMembers(fragment);
      }

      private GroceryComponentImpl(GroceryDependencies dependencies) {
        // The dependencies are stored before initialize runs. initialize itself uses only its
        // parameter, while this field serves the inject methods.
        this.dependencies = dependencies;
        initialize(dependencies);
      }

      /**
       * Like every leaf provider below, this holds only the dependencies reference and calls one
       * getter on each get. Nothing is cached, and a getter that returns null fails only when a
       * consumer first asks. This one feeds both view-model factories.
       */
      private static final class FeatureToggleFactory implements Provider<FeatureManager> {
        private final GroceryDependencies dependencies;

        FeatureToggleFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public FeatureManager get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
        }
      }

      /**
       * Backs merchantListUseCase, merchantDetailUseCase and merchantSearchUseCase through the
       * getMerchantRepository getter.
       */
      private static final class MerchantDataRepositoryProvider implements Provider<MerchantRepository2> {
        private final GroceryDependencies dependencies;

        MerchantDataRepositoryProvider(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public MerchantRepository2 get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getMerchantRepository());
        }
      }

      /**
       * Shares its simple name with the merchant package's CartUseCaseFactory, which is why
       * initialize names that class in full.
       */
      private static final class CartUseCaseFactory implements Provider<CartUseCase> {
        private final GroceryDependencies dependencies;

        CartUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public CartUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
        }
      }

      /**
       * Supplies CartOperations from getCartQueryUseCase to both view-model factories.
       */
      private static final class CartItemUseCaseFactory implements Provider<CartOperations> {
        private final GroceryDependencies dependencies;

        CartItemUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public CartOperations get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
        }
      }

      /**
       * Supplies the cart panel use case from getCartPanelUseCase2 to both view-model factories.
       */
      private static final class CartPanelUseCaseFactory implements Provider<CartPanelUseCase> {
        private final GroceryDependencies dependencies;

        CartPanelUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public CartPanelUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
        }
      }

      /**
       * Its CartController value is stored in addressUseCase and passed to both view-model
       * factories.
       */
      private static final class AddressUseCaseFactory implements Provider<CartController> {
        private final GroceryDependencies dependencies;

        AddressUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public CartController get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCartController());
        }
      }

      /**
       * Supplies a DeliveryFeeDialogBuilder from getMerchantCartProvider; it is stored in
       * coreMerchantRepository and used by both view-model factories.
       */
      private static final class CoreMerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
        private final GroceryDependencies dependencies;

        CoreMerchantProvider(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public DeliveryFeeDialogBuilder get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
        }
      }

      /**
       * Supplies the AddressUseCase stored in authRepository to both view-model factories.
       */
      private static final class AuthRepositoryProvider implements Provider<AddressUseCase> {
        private final GroceryDependencies dependencies;

        AuthRepositoryProvider(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public AddressUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getAddressUseCase());
        }
      }

      /**
       * Supplies the core MerchantUseCase from getMerchantUseCase2 to both view-model factories.
       */
      private static final class MerchantRepositoryProvider implements Provider<MerchantUseCase> {
        private final GroceryDependencies dependencies;

        MerchantRepositoryProvider(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public MerchantUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getMerchantUseCase2());
        }
      }

      /**
       * Reads the same getStore getter that the fragment injection methods call directly.
       */
      private static final class StoreRepositoryProvider implements Provider<UserStore> {
        private final GroceryDependencies dependencies;

        StoreRepositoryProvider(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public UserStore get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getStore());
        }
      }

      /**
       * Supplies a BannersRepository used only by PresenterFactory.
       */
      private static final class TimeProvider implements Provider<BannersRepository> {
        private final GroceryDependencies dependencies;

        TimeProvider(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public BannersRepository get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getBannersRepository());
        }
      }

      /**
       * Supplies AppConfig from getCoreComponent2; its only consumer is ControllerFactory.
       */
      private static final class ResourceProviderFactory implements Provider<AppConfig> {
        private final GroceryDependencies dependencies;

        ResourceProviderFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public AppConfig get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getCoreComponent2());
        }
      }

      /**
       * Shared by both view-model factories.
       */
      private static final class RamadanTimerUseCaseFactory implements Provider<RamadanTimerUseCase> {
        private final GroceryDependencies dependencies;

        RamadanTimerUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public RamadanTimerUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getRamadanTimerUseCase());
        }
      }

      /**
       * Uses the fully qualified MerchantUseCase because the simple name already refers to the
       * core merchant type in this file.
       */
      private static final class KmmMerchantUseCaseFactory implements Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> {
        private final GroceryDependencies dependencies;

        KmmMerchantUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartUseCase());
        }
      }

      /**
       * Supplies MerchantFavoriteUseCase to both view-model factories, stored in
       * kmmMerchantListUseCase.
       */
      private static final class KmmMerchantListUseCaseFactory implements Provider<MerchantFavoriteUseCase> {
        private final GroceryDependencies dependencies;

        KmmMerchantListUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public MerchantFavoriteUseCase get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getMerchantFavoriteUseCase());
        }
      }

      /**
       * Supplies the MerchantFavoritesRepository from getFavoritesUseCase; only the list
       * view-model factory uses it.
       */
      private static final class FavoritesUseCaseFactory implements Provider<MerchantFavoritesRepository> {
        private final GroceryDependencies dependencies;

        FavoritesUseCaseFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public MerchantFavoritesRepository get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getFavoritesUseCase());
        }
      }

      /**
       * The same getAnalytics getter is also called directly when fragments are injected; this
       * provider serves only the list view-model factory.
       */
      private static final class AnalyticsTrackerFactory implements Provider<AnalyticsSender> {
        private final GroceryDependencies dependencies;

        AnalyticsTrackerFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public AnalyticsSender get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
        }
      }

      /**
       * Feeds only the NFV list and filter factories.
       */
      private static final class KmmUseCaseProviderFactory implements Provider<KMMUseCaseProvider> {
        private final GroceryDependencies dependencies;

        KmmUseCaseProviderFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public KMMUseCaseProvider get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
        }
      }

      /**
       * Supplies a StringProvider used only by the grid view-model factory.
       */
      private static final class SessionProviderFactory implements Provider<StringProvider> {
        private final GroceryDependencies dependencies;

        SessionProviderFactory(GroceryDependencies dependencies) {
           this.dependencies = dependencies;
        }

        @Override
        public StringProvider get() {
          return Preconditions.checkNotNullFromComponent(dependencies.getStringProvider());
        }
      }
   }
}
