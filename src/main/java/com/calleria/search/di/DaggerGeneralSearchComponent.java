/*
 * Builds the object graph for the general search screen and injects it into GeneralSearchFragment.
 * builder() returns a factory. The factory's create() rejects null dependencies and constructs a
 * component with a new GeneralSearchModule. The constructor stores the dependencies and runs
 * initialize(), which assigns one provider per binding in dependency order and gathers most of
 * them into a single GeneralSearchViewModelDependencies object. The view-model provider is then
 * made from that object. Each nested provider class reads one value from GeneralSearchDependencies
 * on every get(), and four bindings use SingleCheck so one instance is reused within a component.
 */
package com.calleria.search.di;

import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.calleria.network.RetrofitProvider;
import com.calleria.search.analytics.SearchEventCreatorDelegate;
import com.calleria.search.data.CategoryListApi;
import com.calleria.search.data.GeneralSearchApi;
import com.calleria.search.presentation.generalSearch.GeneralSearchFragment;
import com.calleria.search.presentation.generalSearch.GeneralSearchFragment_MembersInjector;
import com.calleria.search.presentation.generalSearch.GeneralSearchViewModelDependencies;
import com.calleria.search.presentation.generalSearch.GeneralSearchViewModelFactory;
import com.calleria.search.presentation.generalSearch.GeneralSearchViewModelRef;
import com.calleria.search.presentation.generalSearch.SearchEvent;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.google.gson.Gson;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.featuretoggle.FeatureManager;
import app.address.usecase.AddressUseCase;
import app.injection.cache.DefaultCacheFactory;
import app.injection.cache.PageCacheFactory;
import app.injection.cache.SearchItemMapper;
import cart.CartController;
import dagger.internal.Preconditions;
import app.productdetail.ItemRepository;
import usecase.FetchItemUseCase;
import usecase.RefreshItemUseCase;
import mapper.CategoryRecommendationsMapper;
import mapper.GeneralSearchResponseMapper;
import merchant.mapping.MenuDataMapperFactory;
import merchant.mapping.MerchantMapper;
import popularsearch.PopularSearchService;
import app.jalrodex.RecentOrderItemsUseCase;
import app.jalrodex.RecentOrderPageUseCase;
import app.store.factory.CategoryRepository;
import app.store.factory.GeneralSearchRepository;
import app.store.factory.GeneralSearchUseCase;
import app.search.suggestion.SearchSuggestionHandler;
import welviza.usecase.WelviZaProvider;
import app.store.factory.InventoryFactory;
import app.vertical.VerticalMapper;
import merchant.mapping.AdditionalDataMapperFactory;
import merchant.mapping.MerchantHeaderMapperFactory;
import merchant.mapping.MerchantMapperFactory;
import merchant.mapping.PromotionMapperFactory;
import merchant.mapping.RatingReviewMapperFactory;
import search.ui.CellFactory;
import usecase.FetchItemUseCaseFactory;

/**
 * Serves only as a holder for builder(); the private constructor keeps it from being instantiated.
 */
public final class DaggerGeneralSearchComponent {

    private DaggerGeneralSearchComponent() {}

    /**
     * Returns a new stateless factory on each call. Each component it creates keeps its own
     * SingleCheck caches, so nothing cached is shared between components.
     */
    public static GeneralSearchComponent.Factory builder() {
        return new GeneralSearchComponentFactory();
    }

    private static final class GeneralSearchComponentFactory implements GeneralSearchComponent.Factory {
        @Override
        public GeneralSearchComponent create(GeneralSearchDependencies dependencies) {
            // Rejects a null dependencies object with a NullPointerException before any wiring
            // happens.
            Preconditions.checkNotNull(dependencies);
            // The module instance is new per component and is passed to the search use case,
            // navigator and analytics factories.
            return new GeneralSearchComponentImpl(new GeneralSearchModule(), dependencies);
        }
    }

    /**
     * Holds one provider field per binding plus one plain aggregate object. initialize() assigns
     * all of them once during construction.
     */
    private static final class GeneralSearchComponentImpl implements GeneralSearchComponent {

        private final GeneralSearchComponentImpl self = this;

        private dagger.internal.Provider<RetrofitProvider> networkClient;

        private dagger.internal.Provider<CategoryListApi> searchRepository;

        private dagger.internal.Provider<CategoryRecommendationsMapper> searchConfig;

        private dagger.internal.Provider<GeneralSearchApi> searchSource;

        private dagger.internal.Provider<MerchantMapper> cartRepository;

        private dagger.internal.Provider<MenuDataMapper> menuDataMapper;

        private dagger.internal.Provider<FeatureManager> featureToggles;

        private dagger.internal.Provider<GeneralSearchResponseMapper> searchFilterSource;

        private dagger.internal.Provider<UserStore> storeProvider;

        private dagger.internal.Provider<CategoryRepository> searchPresenter;

        private dagger.internal.Provider<GeneralSearchRepository> searchUseCase;

        private dagger.internal.Provider<GeneralSearchUseCase> searchPagePresenter;

        private dagger.internal.Provider<AnalyticsSender> analyticsTracker;

        private dagger.internal.Provider<CheckAddToCombinedCartUseCase> cartAddUseCase;

        private dagger.internal.Provider<CartUseCase> cartRemoveUseCase;

        private dagger.internal.Provider<CartOperations> cartUpdateUseCase;

        private dagger.internal.Provider<CartPanelUseCase> cartPanelUseCase;

        private dagger.internal.Provider<CartController> imageLoader;

        private dagger.internal.Provider<DeliveryFeeDialogBuilder> merchantRepository;

        private dagger.internal.Provider<ItemRepository> kmmSearchSource;

        private dagger.internal.Provider<FetchItemUseCase> kmmFilterSource;

        private dagger.internal.Provider<RefreshItemUseCase> kmmResultSource;

        private dagger.internal.Provider<RecentOrderPageUseCase> sessionSource;

        private dagger.internal.Provider<RecentOrderItemsUseCase> sessionManager;

        private dagger.internal.Provider<AddressUseCase> searchTracker;

        private dagger.internal.Provider<WelviZaProvider> productSource;

        private dagger.internal.Provider<SearchSuggestionHandler> navigationSource;

        private dagger.internal.Provider<PopularSearchService> popularSearchSource;

        private dagger.internal.Provider<SearchItemMapper> searchItemMapper;

        private dagger.internal.Provider<KMMUseCaseProvider> kmmUseCaseProvider;

        private dagger.internal.Provider<GridCategoryUseCase> nfvCategoryUseCase;

        private dagger.internal.Provider<NavigationEvents<SearchEvent>> navigator;

        private dagger.internal.Provider<Gson> gson;

        private dagger.internal.Provider<SearchEventCreatorDelegate> searchEventCreator;

        /**
         * A plain object, not a provider: it is built once in initialize() and shared by
         * viewModelProvider.
         */
        private GeneralSearchViewModelDependencies fragmentFactory;

        private dagger.internal.Provider<GeneralSearchViewModelRef> viewModelProvider;

        private void initialize(final GeneralSearchModule generalSearchModule, final GeneralSearchDependencies dependencies) {
            // Assignment order matters below. Factory calls capture a field's value at the moment
            // they run, so each field must be set before any line that passes it.
            this.networkClient = new NetworkClientProvider(dependencies);
            // The searchRepository field caches the first CategoryListApi built from the network
            // client.
            this.searchRepository = dagger.internal.SingleCheck.provider(SearchDataFactory.create(networkClient));
            // The cartRepository field supplies MerchantMapper values; only the response-mapper
            // lambda reads it.
            this.cartRepository = MerchantMapperFactory.create(MerchantHeaderMapperFactory.getInstance(), PromotionMapperFactory.getInstance(), RatingReviewMapperFactory.getInstance(), VerticalMapper::new);
            // Not cached: each get() returns a new CategoryRecommendationsMapper.
            this.searchConfig = CategoryRecommendationsMapper::new;
            // A second cached API, GeneralSearchApi, built from the same network client provider.
            // That provider asks the dependencies afresh for each API.
            this.searchSource = dagger.internal.SingleCheck.provider(SearchRepositoryFactory2.create(networkClient));
            // Must precede menuDataMapper, whose factory call captures this provider.
            this.featureToggles = new GeneralFeatureToggleProvider(dependencies);
            this.menuDataMapper = MenuDataMapperFactory.create(AdditionalDataMapperFactory.getInstance(), VerticalMapper::new, this.featureToggles);
            // The lambda reads cartRepository and menuDataMapper through this when get() runs, not
            // when it is created. Each get() calls get() on both and builds a new
            // GeneralSearchResponseMapper.
            this.searchFilterSource = () -> new GeneralSearchResponseMapper(cartRepository.get(), menuDataMapper.get());
            this.storeProvider = new GeneralStoreProvider(dependencies);
            // Cached repository built from the module, both APIs, the recommendations mapper, the
            // response mapper and the store. Every provider passed here must already be assigned.
            this.searchUseCase = dagger.internal.SingleCheck.provider(SearchUseCaseFactory.create(generalSearchModule, searchRepository, searchConfig, searchSource, searchFilterSource, storeProvider));
            // Both presenters receive the same single-check provider, so any get() they make
            // returns one shared GeneralSearchRepository per component.
            this.searchPresenter = InventoryFactory.create(searchUseCase);
            this.searchPagePresenter = app.store.factory.StoreFactory.create(searchUseCase);
            // The cart, analytics, cart-controller and delivery-fee providers assigned here each
            // read from the dependencies and are passed only into the aggregate object.
            this.analyticsTracker = new GeneralAnalyticsProvider(dependencies);
            this.cartAddUseCase = new GeneralAddToCartProvider(dependencies);
            this.cartRemoveUseCase = new GeneralCartUseCaseProvider(dependencies);
            this.cartUpdateUseCase = new GeneralCartOperationsProvider(dependencies);
            this.cartPanelUseCase = new GeneralCartPanelUseCaseProvider(dependencies);
            this.imageLoader = new GeneralImageLoaderProvider(dependencies);
            this.merchantRepository = new GeneralMerchantProvider(dependencies);
            // The kmmSearchSource field supplies ItemRepository; both the fetch and refresh use
            // cases below are built on it.
            this.kmmSearchSource = new GeneralOrderProvider(dependencies);
            this.kmmFilterSource = FetchItemUseCaseFactory.create(kmmSearchSource);
            // Each get() makes a new RefreshItemUseCase over a repository fetched from the
            // dependencies at that moment.
            this.kmmResultSource = () -> new RefreshItemUseCase(kmmSearchSource.get());
            this.sessionSource = new GeneralRecentOrderPageProvider(dependencies);
            this.sessionManager = new GeneralRecentOrderItemsProvider(dependencies);
            this.searchTracker = new GeneralAddressProvider(dependencies);
            this.productSource = new GeneralWelviZaProvider(dependencies);
            this.navigationSource = new GeneralSearchSuggestionProvider(dependencies);
            this.popularSearchSource = new GeneralPopularSearchProvider(dependencies);
            // Passes a provider that creates a new CellFactory on each get().
            this.searchItemMapper = PageCacheFactory.create(CellFactory::new);
            this.kmmUseCaseProvider = new GeneralKmmProvider(dependencies);
            // Cached GridCategoryUseCase derived from the KMM provider, which nothing else in this
            // component reads.
            this.nfvCategoryUseCase = dagger.internal.SingleCheck.provider(NfvCategoryUseCaseFactory.create(kmmUseCaseProvider));
            this.navigator = NavigatorFactory.create(generalSearchModule);
            this.gson = new GeneralGsonProvider(dependencies);
            // gson must already be assigned, because this factory call captures it along with the
            // module.
            this.searchEventCreator = AnalyticsFactory.create(generalSearchModule, gson);
            // Takes twenty-four arguments whose order must match the create() signature. Nearly
            // every provider above must be set before this line. DefaultCacheFactory.getInstance() is
            // passed inline and is not stored in a field.
            this.fragmentFactory = GeneralSearchViewModelDependencies.create(searchPresenter, searchPagePresenter, analyticsTracker, cartAddUseCase, cartRemoveUseCase, cartUpdateUseCase, cartPanelUseCase, imageLoader, merchantRepository, kmmFilterSource, kmmResultSource, sessionSource, sessionManager, searchTracker, featureToggles, storeProvider, productSource, DefaultCacheFactory.getInstance(), navigationSource, popularSearchSource, searchItemMapper, nfvCategoryUseCase, navigator, searchEventCreator);
            // Built from the aggregate object, which therefore has to exist first.
            // injectFragment() calls get() on it once per injection.
            this.viewModelProvider = GeneralSearchViewModelFactory.create(fragmentFactory);
        }

        /**
         * Resolves the view-model factory with get() at injection time instead of handing over a
         * provider. The merchant page event sender and the feature toggle come straight from the
         * dependencies and throw a NullPointerException if null.
         */
        private GeneralSearchFragment injectFragment(GeneralSearchFragment instance) {
            GeneralSearchFragment_MembersInjector.injectViewModelFactory(instance, viewModelProvider.get());
            GeneralSearchFragment_MembersInjector.injectSearchDependency(instance, Preconditions.checkNotNullFromComponent(dependencies.getMerchantPageEventSender()));
            GeneralSearchFragment_MembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles()));
            return instance;
        }

        @Override
        public void inject(GeneralSearchFragment fragment) {
            injectFragment(fragment);
        }

        private GeneralSearchComponentImpl(GeneralSearchModule generalSearchModuleParam, GeneralSearchDependencies dependencies) {
            // Set before initialize() because the field is final and injectFragment() reads it
            // later; initialize() uses the parameter.
            this.dependencies = dependencies;
            initialize(generalSearchModuleParam, dependencies);
        }

        /**
         * Declared after the constructor but assigned in it; only injectFragment() reads it.
         */
        private final GeneralSearchDependencies dependencies;

        /**
         * Each nested provider keeps the dependencies object and queries it on every get(),
         * without caching, and throws if the answer is null. This one feeds both cached API
         * bindings.
         */
        private static final class NetworkClientProvider implements dagger.internal.Provider<RetrofitProvider> {
            private final GeneralSearchDependencies dependencies;

            NetworkClientProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RetrofitProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRetrofitProvider());
            }
        }

        /**
         * Feeds menuDataMapper and the aggregate object; injectFragment() fetches the toggles
         * itself.
         */
        private static final class GeneralFeatureToggleProvider implements dagger.internal.Provider<FeatureManager> {
            private final GeneralSearchDependencies dependencies;

            GeneralFeatureToggleProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public FeatureManager get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getFeatureToggles());
            }
        }

        /**
         * Read by the cached search repository and by the aggregate object.
         */
        private static final class GeneralStoreProvider implements dagger.internal.Provider<UserStore> {
            private final GeneralSearchDependencies dependencies;

            GeneralStoreProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public UserStore get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getStore());
            }
        }

        /**
         * Feeds the analyticsTracker field, which only the aggregate object receives.
         */
        private static final class GeneralAnalyticsProvider implements dagger.internal.Provider<AnalyticsSender> {
            private final GeneralSearchDependencies dependencies;

            GeneralAnalyticsProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AnalyticsSender get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAnalytics());
            }
        }

        /**
         * Supplies CartPanelUseCase from getCartPanelUseCase2().
         */
        private static final class GeneralCartPanelUseCaseProvider implements dagger.internal.Provider<CartPanelUseCase> {
            private final GeneralSearchDependencies dependencies;

            GeneralCartPanelUseCaseProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartPanelUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartPanelUseCase2());
            }
        }

        /**
         * Supplies CartUseCase from getCartOrderUseCase() to the cartRemoveUseCase field.
         */
        private static final class GeneralCartUseCaseProvider implements dagger.internal.Provider<CartUseCase> {
            private final GeneralSearchDependencies dependencies;

            GeneralCartUseCaseProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartOrderUseCase());
            }
        }

        /**
         * Supplies CheckAddToCombinedCartUseCase from getCartCheckoutUseCase() to the
         * cartAddUseCase field.
         */
        private static final class GeneralAddToCartProvider implements dagger.internal.Provider<CheckAddToCombinedCartUseCase> {
            private final GeneralSearchDependencies dependencies;

            GeneralAddToCartProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CheckAddToCombinedCartUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartCheckoutUseCase());
            }
        }

        /**
         * Supplies CartOperations from getCartQueryUseCase() to the cartUpdateUseCase field.
         */
        private static final class GeneralCartOperationsProvider implements dagger.internal.Provider<CartOperations> {
            private final GeneralSearchDependencies dependencies;

            GeneralCartOperationsProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartOperations get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartQueryUseCase());
            }
        }

        /**
         * Supplies a DeliveryFeeDialogBuilder from getMerchantCartProvider() to the
         * merchantRepository field.
         */
        private static final class GeneralMerchantProvider implements dagger.internal.Provider<DeliveryFeeDialogBuilder> {
            private final GeneralSearchDependencies dependencies;

            GeneralMerchantProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public DeliveryFeeDialogBuilder get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getMerchantCartProvider());
            }
        }

        /**
         * Supplies a CartController from getCartController() to the imageLoader field.
         */
        private static final class GeneralImageLoaderProvider implements dagger.internal.Provider<CartController> {
            private final GeneralSearchDependencies dependencies;

            GeneralImageLoaderProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public CartController get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getCartController());
            }
        }

        /**
         * Supplies ItemRepository from getRecommendationUseCase(). Both item use cases depend on
         * it.
         */
        private static final class GeneralOrderProvider implements dagger.internal.Provider<ItemRepository> {
            private final GeneralSearchDependencies dependencies;

            GeneralOrderProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public ItemRepository get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getRecommendationUseCase());
            }
        }

        /**
         * Supplies RecentOrderPageUseCase from getOrderUseCase() to the sessionSource field.
         */
        private static final class GeneralRecentOrderPageProvider implements dagger.internal.Provider<RecentOrderPageUseCase> {
            private final GeneralSearchDependencies dependencies;

            GeneralRecentOrderPageProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RecentOrderPageUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getOrderUseCase());
            }
        }

        /**
         * Supplies RecentOrderItemsUseCase from getOrderHistoryUseCase() to the sessionManager
         * field.
         */
        private static final class GeneralRecentOrderItemsProvider implements dagger.internal.Provider<RecentOrderItemsUseCase> {
            private final GeneralSearchDependencies dependencies;

            GeneralRecentOrderItemsProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public RecentOrderItemsUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getOrderHistoryUseCase());
            }
        }

        /**
         * Supplies AddressUseCase to the searchTracker field.
         */
        private static final class GeneralAddressProvider implements dagger.internal.Provider<AddressUseCase> {
            private final GeneralSearchDependencies dependencies;

            GeneralAddressProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public AddressUseCase get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getAddressUseCase());
            }
        }

        /**
         * Supplies WelviZaProvider from getWalletUseCase() to the productSource field.
         */
        private static final class GeneralWelviZaProvider implements dagger.internal.Provider<WelviZaProvider> {
            private final GeneralSearchDependencies dependencies;

            GeneralWelviZaProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public WelviZaProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getWalletUseCase());
            }
        }

        /**
         * Supplies SearchSuggestionHandler from getBannerUseCase() to the navigationSource field.
         */
        private static final class GeneralSearchSuggestionProvider implements dagger.internal.Provider<SearchSuggestionHandler> {
            private final GeneralSearchDependencies dependencies;

            GeneralSearchSuggestionProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public SearchSuggestionHandler get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getBannerUseCase());
            }
        }

        /**
         * Supplies PopularSearchService from getSearchUseCase() to the popularSearchSource field.
         */
        private static final class GeneralPopularSearchProvider implements dagger.internal.Provider<PopularSearchService> {
            private final GeneralSearchDependencies dependencies;

            GeneralPopularSearchProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public PopularSearchService get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getSearchUseCase());
            }
        }

        /**
         * Read only by the cached category use case, so it is queried when that cache is first
         * filled.
         */
        private static final class GeneralKmmProvider implements dagger.internal.Provider<KMMUseCaseProvider> {
            private final GeneralSearchDependencies dependencies;

            GeneralKmmProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public KMMUseCaseProvider get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getKmmUseCaseProvider());
            }
        }

        /**
         * Read only by the analytics factory, which pairs it with the module.
         */
        private static final class GeneralGsonProvider implements dagger.internal.Provider<Gson> {
            private final GeneralSearchDependencies dependencies;

            GeneralGsonProvider(GeneralSearchDependencies dependencies) {
                this.dependencies = dependencies;
            }

            @Override
            public Gson get() {
                return Preconditions.checkNotNullFromComponent(dependencies.getGson2());
            }
        }
    }
}
