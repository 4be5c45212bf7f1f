/*
 * Builds the object graph for the commerce product search screen and injects it into
 * CommerceProductSearchFragment. builder() returns a factory. The factory's create() rejects null
 * dependencies, makes fresh module instances and constructs a component. The component's
 * constructor stores the dependencies and then runs initialize(), which assigns a provider for
 * each binding in a fixed order and ends with the view-model provider. Each nested provider class
 * reads one value straight from SearchDependencies on every get(), while three bindings are
 * wrapped in SingleCheck so one instance is reused within a component. inject() then hands the
 * fragment the feature toggles, the view-model provider and two newly built adapter delegate
 * providers.
 */
package com.calleria.search.di;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.calleria.network.RetrofitProvider;
import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.calleria.search.data.ProductSearchApi;
import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider;
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchFragment;
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchFragmentMembersInjector;
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchViewModel;
import com.calleria.search.presentation.productSearch.nonfood.CommerceProductSearchViewModelFactory;
import com.calleria.search.presentation.productSearch.nonfood.SearchNavigation;
import com.calleria.search.presentation.productSearch.nonfood.adapter.CommerceProductSearchAdapterDelegateProvider;
import com.calleria.search.presentation.productSearch.nonfood.mapper.CommerceProductSearchMapperFactory;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.google.gson.Gson;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import cart.CartController;
import dagger.internal.Preconditions;
import location.LocationRepository;
import mapper.ProductMapper;
import merchant.mapping.AdditionalMapper;
import merchant.mapping.AdditionalMapperFactory;
import merchant.mapping.AdditionalDataMapperFactory;
import merchant.mapping.MenuDataMapperFactory;
import merchant.mapping.MenuMapper;
import merchant.mapping.MenuMapperFactory;
import merchant.mapping.PricingFactory;
import merchant.mapping.ReviewFactory;
import merchant.mapping.MerchantHeaderMapperFactory;
import merchant.mapping.PromotionMapperFactory;
import merchant.mapping.RatingReviewMapperFactory;
import merchant.mapping.MerchantMapper;
import merchant.mapping.MerchantMapperFactory;
import popularsearch.PopularSearchService;
import app.store.factory.Listing;
import app.store.factory.ListingFactory;
import app.store.factory.ProductSearchRepository;
import app.searchhistory.SearchHistoryService;
import search.ui.SearchStateMapper;
import search.ui.CellFactory;
import search.suggestion2.SuggestionFlowSource;
import app.vertical.VerticalMapper;

/**
 * Serves only as a holder for the static builder() entry point; the private constructor keeps it
 * from being instantiated.
 */
public final class DaggerCommerceSearchComponent {

    private DaggerCommerceSearchComponent() {}

    /**
     * Returns a new stateless factory on each call. Every component it creates gets its own
     * SingleCheck caches, so cached instances are shared only inside one component, never across
     * components.
     */
    public static CommerceProductSearchComponent.Factory builder() {
        return new CommerceSearchComponentFactory();
    }

    private static final class CommerceSearchComponentFactory implements CommerceProductSearchComponent.Factory {
        @Override
        public CommerceProductSearchComponent create(SearchDependencies dependencies) {
            // A null dependencies object fails here with a NullPointerException, before any
            // provider is wired, instead of later inside some get() call.
            Preconditions.checkNotNull(dependencies);
            // Both modules are new per component. The search module feeds the repository and
            // analytics bindings, and the navigation module feeds only the navigator binding.
            return new CommerceSearchComponentImpl(new ProductSearchModule(), new CommerceSearchNavigationModule(), dependencies);
        }
    }

    /**
     * Holds one provider field per binding. initialize() assigns each field once during
     * construction; afterwards the fields are only read, by injectFragment() and by the providers
     * that were handed them.
     */
    private static final class CommerceSearchComponentImpl implements CommerceProductSearchComponent {

        private final CommerceSearchComponentImpl self = this;
        /**
         * Kept because injectFragment() reads the feature toggles directly from it, bypassing the
         * featureToggles provider field.
         */
        private final SearchDependencies dependencies;

        private dagger.internal.Provider<RetrofitProvider> networkClient;

        private dagger.internal.Provider<ProductSearchApi> searchRepository;

        private dagger.internal.Provider<ProductMapper> configRepository;

        private dagger.internal.Provider<FeatureManager> featureToggles;

        private dagger.internal.Provider<MenuDataMapper> menuDataMapper;

        private dagger.internal.Provider<MerchantMapper> productMapper;

        private dagger.internal.Provider<AdditionalMapper> cartCache;

        private dagger.internal.Provider<MenuMapper> productSearchUseCase;

        private dagger.internal.Provider<LocationRepository> locationProvider;

        private dagger.internal.Provider<UserStore> storeProvider;

        private dagger.internal.Provider<ProductSearchRepository> searchDataSource;

        private dagger.internal.Provider<Listing> searchPresenter;
        
        private dagger.internal.Provider<CheckAddToCombinedCartUseCase> cartAddUseCase;
        
        private dagger.internal.Provider<CartUseCase> cartRemoveUseCase;
        
        private dagger.internal.Provider<CartOperations> cartUpdateUseCase;
        
        private dagger.internal.Provider<CartPanelUseCase> cartPanelUseCase;
        
        private dagger.internal.Provider<CartController> imageLoader;
        
        private dagger.internal.Provider<DeliveryFeeDialogBuilder> merchantRepository;
        
        private dagger.internal.Provider<KMMUseCaseProvider> kmmUseCaseProvider;
        
        private dagger.internal.Provider<SuggestionFlowSource> kmmSearchSource;
        
        private dagger.internal.Provider<SearchHistoryService> kmmFilterSource;

        private dagger.internal.Provider<AnalyticsSender> eventTracker;
        
        private dagger.internal.Provider<SearchStateMapper> trackingService;
        
        private dagger.internal.Provider<PopularSearchService> sessionManager;
        
        private dagger.internal.Provider<Gson> gson;

        private dagger.internal.Provider<SearchEventCreatorDelegate> analyticsTracker;

        private dagger.internal.Provider<NavigationEvents<SearchNavigation>> navigator;
        
        private dagger.internal.Provider<CommerceProductSearchViewModel> viewModel;

        private void initialize(
                final ProductSearchModule productSearchModule,
                final CommerceSearchNavigationModule commerceSearchNavigationModule,
                final SearchDependencies dependencies) {
            // From here on the order matters. Each factory call below receives the current value
            // of a provider field, so a field must be assigned before any line that passes it;
            // moving an assignment later would hand null to its consumer.
            this.networkClient = new NetworkClientProvider(dependencies);
            // SingleCheck keeps the first ProductSearchApi built from the network client and
            // returns that cached object on later get() calls.
            this.searchRepository = dagger.internal.SingleCheck.provider(SearchRepositoryProviderFactory.create(networkClient));
            // Not cached: each get() constructs a new ProductMapper, which the configRepository
            // field supplies to the repository binding.
            this.configRepository = ProductMapper::new;
            // Must come before menuDataMapper, because MenuDataMapperFactory.create() takes this
            // provider as an argument.
            this.featureToggles = new FeatureToggleProvider(dependencies);
            this.menuDataMapper = MenuDataMapperFactory.create(AdditionalDataMapperFactory.getInstance(), VerticalMapper::new, this.featureToggles);
            this.productMapper = MerchantMapperFactory.create(MerchantHeaderMapperFactory.getInstance(), PromotionMapperFactory.getInstance(), RatingReviewMapperFactory.getInstance(), VerticalMapper::new);
            // The cartCache field supplies AdditionalMapper values built over
            // AdditionalDataMapperFactory.getInstance(), the same call menuDataMapper makes.
            this.cartCache = AdditionalMapperFactory.create(AdditionalDataMapperFactory.getInstance());
            // Combines menuDataMapper, productMapper and cartCache into the MenuMapper binding, so
            // it has to follow all three assignments.
            this.productSearchUseCase = MenuMapperFactory.create(this.menuDataMapper, this.productMapper, cartCache, PricingFactory.getInstance(), VerticalMapper::new, ReviewFactory.getInstance());
            this.locationProvider = new LocationProvider(dependencies);
            this.storeProvider = new StoreProvider(dependencies);
            // Cached per component. The repository is built from the search module, the API, the
            // product mapper, the menu mapper, location and store, and every get() after the first
            // returns that same repository.
            this.searchDataSource = dagger.internal.SingleCheck.provider(SearchRepositoryFactory.create(productSearchModule, this.searchRepository, this.configRepository, this.productSearchUseCase, this.locationProvider, this.storeProvider));
            // Listing is built on the cached repository provider, so this line must follow
            // searchDataSource.
            this.searchPresenter = ListingFactory.create(searchDataSource);
            // Go by each field's generic type, not its name: the next six fields forward cart use
            // cases, the cart panel use case, a CartController (imageLoader) and a
            // DeliveryFeeDialogBuilder (merchantRepository) from the dependencies. Each one is
            // used only by the view model.
            this.cartAddUseCase = new CartAddUseCaseProvider(dependencies);
            this.cartRemoveUseCase = new CartUseCaseProvider(dependencies);
            this.cartUpdateUseCase = new CartOperationsProvider(dependencies);
            this.cartPanelUseCase = new CartPanelUseCaseProvider(dependencies);
            this.imageLoader = new ImageLoaderProvider(dependencies);
            this.merchantRepository = new MerchantProvider(dependencies);
            // Shared by three bindings below: kmmSearchSource, kmmFilterSource and sessionManager.
            // It must be assigned before any of them.
            this.kmmUseCaseProvider = new KmmUseCaseProvider(dependencies);
            // Only this KMM-derived binding, which supplies SuggestionFlowSource, is cached;
            // kmmFilterSource and sessionManager are wired without SingleCheck.
            this.kmmSearchSource = dagger.internal.SingleCheck.provider(CartUseCaseFactory.create(kmmUseCaseProvider));
            this.kmmFilterSource = SearchKmmUseCaseProviderFactory.create(this.kmmUseCaseProvider);
            this.eventTracker = new AnalyticsSenderProvider(dependencies);
            // Each get() builds a new SearchStateMapper around its own new CellFactory, so nothing
            // is reused between calls.
            this.trackingService = () -> new SearchStateMapper(new CellFactory());
            this.sessionManager = PopularSearchServiceFactory.create(this.kmmUseCaseProvider);
            // Must precede the analytics factory call, which captures this provider.
            this.gson = new GsonProvider(dependencies);
            // analyticsTracker supplies SearchEventCreatorDelegate values made from the search
            // module and the Gson provider.
            this.analyticsTracker = SearchAnalyticsFactory.create(productSearchModule, this.gson);
            this.navigator = NonFoodSearchNavigatorFactory.create(commerceSearchNavigationModule);
            // Runs last because it takes seventeen positional providers, all assigned above, and
            // they must match the create() signature in order.
            // CommerceProductSearchMapperFactory.create() is passed inline and is never stored in
            // a field.
            this.viewModel = CommerceProductSearchViewModelFactory.create(this.searchPresenter,
                    this.cartAddUseCase,
                    this.cartRemoveUseCase,
                    this.cartUpdateUseCase,
                    this.cartPanelUseCase,
                    this.imageLoader,
                    this.merchantRepository,
                    this.kmmSearchSource,
                    this.kmmFilterSource,
                    CommerceProductSearchMapperFactory.create(),
                    this.eventTracker,
                    this.storeProvider,
                    this.trackingService,
                    this.featureToggles,
                    this.sessionManager,
                    this.analyticsTracker,
                    this.navigator);
        }

        /**
         * Fills the fragment's members and returns the same instance. The view model is handed
         * over as a provider, so the fragment chooses when get() runs. The feature toggle is
         * resolved now and throws if the dependencies return null. Both adapter delegate providers
         * are new objects on every injection.
         */
        private CommerceProductSearchFragment injectFragment(CommerceProductSearchFragment instance) {
            CommerceProductSearchFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(this.dependencies.getFeatureToggles()));
            CommerceProductSearchFragmentMembersInjector.injectViewModelProvider(instance, this.viewModel);
            CommerceProductSearchFragmentMembersInjector.injectAdapterDelegateProvider(instance, new CommerceProductSearchAdapterDelegateProvider());
            CommerceProductSearchFragmentMembersInjector.injectSuggestionsAdapterDelegateProvider(instance, new SuggestionsAdapterDelegateProvider());
            return instance;
        }

        @Override
        public void inject(CommerceProductSearchFragment fragment) {
            injectFragment(fragment);
        }

        private CommerceSearchComponentImpl(ProductSearchModule productSearchModuleParam, 
                                            CommerceSearchNavigationModule commerceSearchNavigationModuleParam, 
                                            SearchDependencies dependenciesParam) {
            // Assigned before initialize() because the field is final and injectFragment() reads
            // it; initialize() itself works from the parameter.
            this.dependencies = dependenciesParam;
            initialize(productSearchModuleParam, commerceSearchNavigationModuleParam, dependenciesParam);
        }

        /**
         * Like every nested provider below, this one keeps the dependencies object and asks it
         * again on every get(), with no caching of its own. A null answer makes
         * checkNotNullFromComponent throw a NullPointerException. Its result feeds only the cached
         * API binding.
         */
        private static final class NetworkClientProvider implements dagger.internal.Provider<RetrofitProvider> {
            private final SearchDependencies dependencies;

            NetworkClientProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRetrofitProvider());
            }
        }

        /**
         * Consumed by menuDataMapper and by the view model. injectFragment() instead calls
         * getFeatureToggles() itself.
         */
        private static final class FeatureToggleProvider implements dagger.internal.Provider<FeatureManager> {
            private final SearchDependencies dependencies;

            FeatureToggleProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
            }
        }

        /**
         * Feeds only the cached search repository, so it is asked once per repository
         * construction.
         */
        private static final class LocationProvider implements dagger.internal.Provider<LocationRepository> {
            private final SearchDependencies dependencies;

            LocationProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocationRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getLocationProvider2());
            }
        }

        /**
         * Read by the search repository and again by the view model, so each of them sees whatever
         * store the dependencies return when it calls get().
         */
        private static final class StoreProvider implements dagger.internal.Provider<UserStore> {
            private final SearchDependencies dependencies;

            StoreProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStore());
            }
        }

        /**
         * Supplies CheckAddToCombinedCartUseCase from getCartCheckoutUseCase() for the view model.
         */
        private static final class CartAddUseCaseProvider implements dagger.internal.Provider<CheckAddToCombinedCartUseCase> {
            private final SearchDependencies dependencies;

            CartAddUseCaseProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CheckAddToCombinedCartUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartCheckoutUseCase());
            }
        }

        /**
         * Supplies CartUseCase from getCartOrderUseCase() for the view model.
         */
        private static final class CartUseCaseProvider implements dagger.internal.Provider<CartUseCase> {
            private final SearchDependencies dependencies;

            CartUseCaseProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
            }
        }

        /**
         * Supplies CartOperations from getCartQueryUseCase() for the view model.
         */
        private static final class CartOperationsProvider implements dagger.internal.Provider<CartOperations> {
            private final SearchDependencies dependencies;

            CartOperationsProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartOperations get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
            }
        }

        /**
         * Supplies CartPanelUseCase from getCartPanelUseCase2() for the view model.
         */
        private static final class CartPanelUseCaseProvider implements dagger.internal.Provider<CartPanelUseCase> {
            private final SearchDependencies dependencies;

            CartPanelUseCaseProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartPanelUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
            }
        }

        /**
         * Stored in the imageLoader field, yet it supplies a CartController taken from
         * getCartController().
         */
        private static final class ImageLoaderProvider implements dagger.internal.Provider<CartController> {
            private final SearchDependencies dependencies;

            ImageLoaderProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartController get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartController());
            }
        }

        /**
         * Stored in the merchantRepository field, yet it supplies a DeliveryFeeDialogBuilder taken
         * from getMerchantCartProvider().
         */
        private static final class MerchantProvider implements dagger.internal.Provider<DeliveryFeeDialogBuilder> {
            private final SearchDependencies dependencies;

            MerchantProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryFeeDialogBuilder get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
            }
        }

        /**
         * Each of the three KMM bindings that calls get() triggers a new lookup on the
         * dependencies.
         */
        private static final class KmmUseCaseProvider implements dagger.internal.Provider<KMMUseCaseProvider> {
            private final SearchDependencies dependencies;

            KmmUseCaseProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public KMMUseCaseProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
            }
        }

        /**
         * Backs the eventTracker field that the view model receives.
         */
        private static final class AnalyticsSenderProvider implements dagger.internal.Provider<AnalyticsSender> {
            private final SearchDependencies dependencies;

            AnalyticsSenderProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }

        /**
         * Used only by the analytics binding, which is built from it and the search module.
         */
        private static final class GsonProvider implements dagger.internal.Provider<Gson> {
            private final SearchDependencies dependencies;

            GsonProvider(SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getGson2());
            }
        }
    }
}
