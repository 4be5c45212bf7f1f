/*
 * Wires dependency injection for ProductSearchFragment: ComponentBuilder turns a
 * SearchDependencies into a ProductSearchComponentImpl, whose constructor builds a graph of
 * providers ending in the ProductSearchViewModel provider. Most leaves are small nested providers
 * that read a getter on SearchDependencies when asked, and mapper and module factories sit between
 * them and the view model. Three links are wrapped in DoubleCheck and so are built once per
 * component and shared: the product search API, the searchPager listing factory and the
 * SuggestionFlowSource. Everything else is resolved afresh on each request. inject hands a
 * fragment the view model provider plus a few values read directly from the dependencies.
 */
package com.calleria.search.di;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.calleria.network.RetrofitProvider;
import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.calleria.search.data.ProductSearchApi;
import com.calleria.search.presentation.common.adapter.suggestions.SuggestionsAdapterDelegateProvider;
import com.calleria.search.presentation.productSearch.food.ProductSearchAction;
import com.calleria.search.presentation.productSearch.food.ProductSearchFragment;
import com.calleria.search.presentation.productSearch.food.ProductSearchFragment_MembersInjector;
import com.calleria.search.presentation.productSearch.food.ProductSearchViewModel;
import com.calleria.search.presentation.productSearch.food.ProductSearchViewModel_Factory;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.google.gson.Gson;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.store.factory.ListingFactory;
import app.store.factory.ProductSearchRepository;
import repository.ProductSearchRepositoryFactory;
import app.searchhistory.SearchHistoryService;
import search.suggestion2.SuggestionFlowSource;
import vertical.VerticalProvider;
import resources.ResourceModule;
import resources.ResourceProvider;
import resources.ResourceProviderFactory;
import mapping.AddressNavigation;
import mapping.AdditionalMapper;
import mapping.AdditionalMapperFactory;
import mapping.CategoryMapperFactory;
import merchant.mapping.MenuDataMapperFactory;
import merchant.mapping.MenuMapper;
import mapping.MenuMapperFactory;
import mapping.MerchantInfoMapperFactory;
import merchant.mapping.MerchantMapper;
import mapping.MerchantMapperFactory;
import mapping.MerchantStatusMapperFactory;
import mapping.MerchantTagMapperFactory;
import mapping.PriceMapperFactory;
import location.LocationRepository;
import popularsearch.PopularSearchService;
import cart.CartController;
import searchmapper.ProductMapper;
import searchmapper.ProductMapperFactory;

// Product search
public final class ProductSearchComponents {
    /**
     * Private so the class is used only through the static builder().
     */
    private ProductSearchComponents() {
    }

    /**
     * Each call returns a new stateless factory; every create() on it yields a separate component
     * with its own cached links.
     */
    public static ProductSearchComponent.Factory builder() {
        return new ComponentBuilder();
    }

    private static final class ComponentBuilder implements ProductSearchComponent.Factory {
        @Override
        public ProductSearchComponent create(SearchDependencies dependencies) {
            // A null argument stops here with a NullPointerException before any provider captures
            // it.
            Preconditions.checkNotNull(dependencies);
            // Every component gets its own ProductSearchModule, built with no arguments, and
            // passes it to initialize along with the dependencies.
            return new ProductSearchComponentImpl(new ProductSearchModule(), dependencies);
        }
    }

    private static final class ProductSearchComponentImpl implements ProductSearchComponent {
        private final ProductSearchComponentImpl component = this;

        /**
         * Kept for injectFragment, which reads the feature toggles and store from it at injection
         * time; initialize uses the constructor parameter instead.
         */
        private final SearchDependencies dependencies;

        /**
         * Built from SearchAnalyticsFactory over the module and gson and not DoubleCheck-wrapped,
         * so each request goes back to that factory.
         */
        private Provider<SearchEventCreatorDelegate> searchAnalytics;

        /**
         * Assigned inline while building searchRepository, which is its only reader.
         */
        private Provider<RetrofitProvider> network;

        /**
         * Wrapped in DoubleCheck: once one ProductSearchApi is built, later requests reuse it
         * without reaching the network provider again.
         */
        private Provider<ProductSearchApi> searchRepository;

        /**
         * A ProductMapper over VerticalProvider, read only by the searchPager factory.
         */
        private Provider<ProductMapper> settingsStore;

        /**
         * Shared by menuDataMapper and the view model's thirteenth argument.
         */
        private Provider<FeatureManager> featureToggle;

        private Provider<MenuDataMapper> menuDataMapper;

        /**
         * A MerchantMapper assembled from the info, status and tag mappers plus VerticalProvider;
         * one of productUseCase's inputs.
         */
        private Provider<MerchantMapper> categoryRepository;

        private Provider<AdditionalMapper> localeProvider;

        /**
         * A MenuMapper combining menuDataMapper, categoryRepository and localeProvider with
         * address navigation, VerticalProvider and the category mapper; those three fields must be
         * set first.
         */
        private Provider<MenuMapper> productUseCase;

        private Provider<LocationRepository> locationProvider;

        /**
         * Re-read per request, unlike the store handed to the fragment in injectFragment; it feeds
         * searchPager and the view model's eleventh argument.
         */
        private Provider<UserStore> storeProvider;

        /**
         * Wraps the cached searchPager; it is not wrapped itself and is passed as the view model's
         * first argument.
         */
        private Provider<ProductSearchRepository> searchUseCase;

        /**
         * One provider object shared by the factories behind cartUseCase, customerUseCase and
         * cartSyncUseCase.
         */
        private Provider<KMMUseCaseProvider> kmmUseCaseProvider;

        /**
         * Cached per component through DoubleCheck, so the view model's second argument is the
         * same SuggestionFlowSource on every request.
         */
        private Provider<SuggestionFlowSource> cartUseCase;

        /**
         * Not cached, so each request passes through SearchKmmUseCaseProviderFactory again.
         */
        private Provider<PopularSearchService> customerUseCase;

        private Provider<CheckAddToCombinedCartUseCase> addToCartUseCase;

        private Provider<CartUseCase> removeFromCartUseCase;

        private Provider<CartOperations> updateCartUseCase;

        private Provider<CartPanelUseCase> cartPanelUseCase;

        private Provider<CartController> favouriteUseCase;

        private Provider<DeliveryFeeDialogBuilder> merchantRepository;

        private Provider<AnalyticsSender> analyticsTracker;

        /**
         * Built from ResourceModule alone; it draws nothing from SearchDependencies.
         */
        private Provider<ResourceProvider> resourceProvider;

        /**
         * Comes from the same KMM provider as cartUseCase but is not DoubleCheck-wrapped, so
         * requests reach CartSyncUseCaseFactory each time.
         */
        private Provider<SearchHistoryService> cartSyncUseCase;

        /**
         * One ListingFactory per component through DoubleCheck; searchUseCase is its only reader.
         */
        private Provider<ListingFactory> searchPager;

        private Provider<NavigationEvents<ProductSearchAction>> productSearchNavigator;

        private Provider<Gson> gson;

        /**
         * End of the graph: the fragment receives this provider itself, not a built view model.
         */
        private Provider<ProductSearchViewModel> viewModel;

        // Builds the provider graph that feeds the product search view model
        private void initialize(final ProductSearchModule productSearchModule, final SearchDependencies dependencies) {
            // Each create call below copies the provider fields as they stand at that moment, so
            // every field must be assigned before any call that reads it, or null is captured;
            // network is assigned inline within this call.
            this.searchRepository = DoubleCheck.provider(SearchRepositoryProviderFactory.create(network = new NetworkProvider(dependencies)));
            // VerticalProvider.create() is called separately at each use rather than kept in a
            // field.
            this.settingsStore = ProductMapperFactory.create(VerticalProvider.create());
            this.featureToggle = new FeatureToggleProvider(dependencies);
            this.menuDataMapper = MenuDataMapperFactory.create(PriceMapperFactory.create(), VerticalProvider.create(), featureToggle);
            this.categoryRepository = MerchantMapperFactory.create(MerchantInfoMapperFactory.create(), MerchantStatusMapperFactory.create(), MerchantTagMapperFactory.create(), VerticalProvider.create());
            this.localeProvider = AdditionalMapperFactory.create(PriceMapperFactory.create());
            this.productUseCase = MenuMapperFactory.create(menuDataMapper, categoryRepository, localeProvider, AddressNavigation.create(), VerticalProvider.create(), CategoryMapperFactory.create());
            this.locationProvider = new LocationProvider(dependencies);
            this.storeProvider = new StoreProvider(dependencies);
            // Reads five fields set above; DoubleCheck builds the ListingFactory on the first
            // get() and returns that same one afterwards.
            this.searchPager = DoubleCheck.provider(SearchRepositoryFactory.create(productSearchModule, searchRepository, settingsStore, productUseCase, locationProvider, storeProvider));
            // Left unwrapped; only the pager under it is shared.
            this.searchUseCase = ProductSearchRepositoryFactory.create(searchPager);
            // Must come before cartUseCase, customerUseCase and cartSyncUseCase, whose factories
            // capture it.
            this.kmmUseCaseProvider = new KmmUseCaseProviderFactory(dependencies);
            this.cartUseCase = DoubleCheck.provider(CartUseCaseFactory.create(kmmUseCaseProvider));
            this.customerUseCase = SearchKmmUseCaseProviderFactory.create(kmmUseCaseProvider);
            // These seven providers are thin pass-throughs to SearchDependencies getters, and each
            // feeds only the view model factory.
            this.addToCartUseCase = new CartUseCaseProvider(dependencies);
            this.removeFromCartUseCase = new CartRemoveUseCaseProvider(dependencies);
            this.updateCartUseCase = new CartUpdateUseCaseProvider(dependencies);
            this.cartPanelUseCase = new CartPanelUseCaseProvider(dependencies);
            this.favouriteUseCase = new FavouriteUseCaseProvider(dependencies);
            this.merchantRepository = new MerchantProvider(dependencies);
            this.analyticsTracker = new AnalyticsProvider2(dependencies);
            this.resourceProvider = ResourceProviderFactory.create(ResourceModule.create());
            this.cartSyncUseCase = CartSyncUseCaseFactory.create(kmmUseCaseProvider);
            // Uses the module passed into initialize, the same one given to searchPager and
            // searchAnalytics.
            this.productSearchNavigator = FoodSearchNavigatorFactory.create(productSearchModule);
            // gson is assigned inline here and has no other reader.
            this.searchAnalytics = SearchAnalyticsFactory.create(productSearchModule, gson = new GsonProvider(dependencies));
            // Must stay last, since it reads sixteen fields set above; it receives providers, not
            // values, so nothing is resolved until a view model is requested.
            this.viewModel = ProductSearchViewModel_Factory.create(searchUseCase, cartUseCase, customerUseCase, addToCartUseCase, removeFromCartUseCase, updateCartUseCase, cartPanelUseCase, favouriteUseCase, merchantRepository, analyticsTracker, storeProvider, resourceProvider, featureToggle, cartSyncUseCase, productSearchNavigator, searchAnalytics);
        }

        /**
         * Applies the members injector steps to an existing fragment and returns that same
         * instance.
         */
        private ProductSearchFragment injectFragment(ProductSearchFragment instance) {
            // Hands over the provider, so injection resolves nothing in the graph; the fragment
            // decides when to call get().
            ProductSearchFragment_MembersInjector.injectViewModelProvider(instance, viewModel);
            // Reads the getter directly rather than through featureToggle, so the fragment keeps
            // the value seen at injection; a null here fails via checkNotNullFromComponent.
            ProductSearchFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            // Likewise fetched once from dependencies, bypassing storeProvider.
            ProductSearchFragment_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(dependencies.getStore()));
            // A new instance per injected fragment, outside the provider graph.
            ProductSearchFragment_MembersInjector.injectSuggestionsAdapterDelegateProvider(instance, new SuggestionsAdapterDelegateProvider());
            return instance;
        }

        @Override
        public void inject(ProductSearchFragment fragment) {
            // The returned fragment is ignored, since injection changes the argument in place.
            injectFragment(fragment);
        }

        private ProductSearchComponentImpl(ProductSearchModule productSearchModuleParam, SearchDependencies dependenciesParam) {

            // Set before initialize so the field is ready for injectFragment.
            this.dependencies = dependenciesParam;
            // Building the whole graph in the constructor means every provider exists before
            // inject can run.
            initialize(productSearchModuleParam, dependenciesParam);

        }

        /**
         * The nested providers below all follow one pattern: the getter is read on every get(),
         * and a null result fails through Preconditions.checkNotNullFromComponent.
         */
        private static final class NetworkProvider implements Provider<RetrofitProvider> {
            private final SearchDependencies dependencies;

            NetworkProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitProvider get() {
                // Its only consumer is the cached searchRepository, so after one successful build
                // this is not called again through that path.
                return Preconditions.checkNotNullFromComponent(dependencies.getRetrofitProvider());
            }
        }

        private static final class FeatureToggleProvider implements Provider<FeatureManager> {
            private final SearchDependencies dependencies;

            FeatureToggleProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureManager get() {
                // Because this is re-read on each request, menuDataMapper and the view model may
                // see a different FeatureManager than the fragment received at injection.
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
            }
        }

        private static final class LocationProvider implements Provider<LocationRepository> {
            private final SearchDependencies dependencies;

            LocationProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public LocationRepository get() {
                // Its only consumer is the cached searchPager.
                return Preconditions.checkNotNullFromComponent(dependencies.getLocationProvider2());
            }
        }

        private static final class StoreProvider implements Provider<UserStore> {
            private final SearchDependencies dependencies;

            StoreProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserStore get() {
                // Backs storeProvider, which injectFragment bypasses by reading getStore itself.
                return Preconditions.checkNotNullFromComponent(dependencies.getStore());
            }
        }

        private static final class KmmUseCaseProviderFactory implements Provider<KMMUseCaseProvider> {
            private final SearchDependencies dependencies;

            KmmUseCaseProviderFactory(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public KMMUseCaseProvider get() {
                // Consumed by the factories behind cartUseCase, customerUseCase and
                // cartSyncUseCase.
                return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
            }
        }

        private static final class CartUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
            private final SearchDependencies dependencies;

            CartUseCaseProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CheckAddToCombinedCartUseCase get() {
                // Backs addToCartUseCase, the view model's fourth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartCheckoutUseCase());
            }
        }

        private static final class CartRemoveUseCaseProvider implements Provider<CartUseCase> {
            private final SearchDependencies dependencies;

            CartRemoveUseCaseProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartUseCase get() {
                // Backs removeFromCartUseCase, the fifth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
            }
        }

        private static final class CartUpdateUseCaseProvider implements Provider<CartOperations> {
            private final SearchDependencies dependencies;

            CartUpdateUseCaseProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartOperations get() {
                // Backs updateCartUseCase, the sixth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
            }
        }

        private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
            private final SearchDependencies dependencies;

            CartPanelUseCaseProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartPanelUseCase get() {
                // Backs cartPanelUseCase, the seventh argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
            }
        }

        private static final class FavouriteUseCaseProvider implements Provider<CartController> {
            private final SearchDependencies dependencies;

            FavouriteUseCaseProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartController get() {
                // Backs favouriteUseCase, the eighth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
            }
        }

        private static final class MerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
            private final SearchDependencies dependencies;

            MerchantProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryFeeDialogBuilder get() {
                // Backs merchantRepository, the ninth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getCartChecks());
            }
        }

        private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
            private final SearchDependencies dependencies;

            AnalyticsProvider2(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                // Backs analyticsTracker, the tenth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }

        private static final class GsonProvider implements Provider<Gson> {
            private final SearchDependencies dependencies;

            GsonProvider(final SearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Gson get() {
                // Reaches the view model only through searchAnalytics, its sixteenth argument.
                return Preconditions.checkNotNullFromComponent(dependencies.getGson2());
            }
        }
    }
}
