/*
 * Wires the merchant, category and marketplace screens to their collaborators using Dagger's
 * runtime Provider and Preconditions types. A caller takes a factory from factory() and passes it
 * a MerchantComponentDependencies object. The factory returns a MerchantFragmentComponent whose
 * inject methods fill the fields of activities, fragments and dialogs. During construction,
 * initialize builds a fixed graph of Provider fields. Small nested wrapper classes read one object
 * from the dependencies object on each get(), and composed providers are built by static create
 * methods from those wrappers. Each inject method then either hands a Provider itself to its
 * target or calls get() once, and reads the remaining values straight from the dependencies
 * object.
 */
package com.calleria.merchant.di;

import app.address.usecase.AddressUseCase;
import app.inject.session.GroceryObjectIdProvider;
import app.inject.session.ControllerFactory;
import app.inject.session.BannersRepository;
import app.inject.session.GroceryBannersFetcher;
import app.inject.session.PresenterFactory;
import cart.CartController;
import merchant.listing.repository.MerchantListingCategoryDataSource;
import com.calleria.AppConfig;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.merchant.domain.usecase.CategoriesUseCase;
import com.calleria.merchant.domain.usecase.CartUseCaseFactory;
import com.calleria.merchant.domain.usecase.MarketplaceUseCase;
import com.calleria.merchant.domain.usecase.MerchantDetailUseCase;
import com.calleria.merchant.domain.usecase.MerchantAccessUseCaseFactory;
import com.calleria.merchant.domain.usecase.MerchantGroupLoaderUseCase;
import com.calleria.merchant.domain.usecase.MerchantGroupLoaderUseCaseFactory;
import com.calleria.merchant.domain.usecase.MerchantItemsUseCase;
import com.calleria.merchant.domain.usecase.CategoryUseCaseFactory;
import com.calleria.merchant.presentation.MerchantCategoryActivity;
import com.calleria.merchant.presentation.MerchantCategoryActivityMembersInjector;
import com.calleria.merchant.presentation.category.BaseMerchantCategoryFragmentMembersInjector;
import com.calleria.merchant.presentation.category.GridMerchantCategoryFragment;
import com.calleria.merchant.presentation.category.MerchantCategoryFragment;
import com.calleria.merchant.presentation.category.CategoryViewModelHost;
import com.calleria.merchant.presentation.category.MerchantCategoryViewModelFactoryImpl;
import com.calleria.merchant.presentation.category.MerchantCategoryViewModelProvider;
import com.calleria.merchant.presentation.category.delegate.CategoryDelegateFactory;
import com.calleria.merchant.presentation.category.grid.GridMerchantCategoryFragmentInjector;
import com.calleria.merchant.presentation.category.grid.GridCategoryViewModelBinding;
import com.calleria.merchant.presentation.category.grid.GridMerchantCategoryViewModelFactoryImpl;
import com.calleria.merchant.presentation.category.grid.GridMerchantCategoryViewModelCreator;
import com.calleria.merchant.presentation.category.grid.RouterMerchantCategoryFragment;
import com.calleria.merchant.presentation.category.grid.RouterMerchantCategoryFragmentInjector;
import com.calleria.merchant.presentation.category.grid.merchantListing.GridMerchantListingFragment;
import com.calleria.merchant.presentation.category.grid.merchantListing.GridMerchantListingFragmentInjector;
import com.calleria.merchant.presentation.category.grid.merchantListing.GridMerchantListingObserver;
import com.calleria.merchant.presentation.category.grid.merchantListing.GridMerchantListingViewModelFactoryImpl;
import com.calleria.merchant.presentation.category.grid.merchantListing.GridMerchantListingViewModelCreator;
import com.calleria.merchant.presentation.category.grid.merchantListing.ListingAction;
import com.calleria.merchant.presentation.category.prime.PrimeCategoryPageFragment;
import com.calleria.merchant.presentation.category.prime.PrimeCategoryPageFragmentMembersInjector;
import com.calleria.merchant.presentation.category.prime.PrimeCategoryViewModel;
import com.calleria.merchant.presentation.category.prime.PrimeCategoryViewModel_Factory;
import com.calleria.merchant.presentation.dialog.CategoryDeliveryLocationDialogV1;
import com.calleria.merchant.presentation.dialog.CategoryDeliveryLocationDialogV1_MembersInjector;
import com.calleria.merchant.presentation.dialog.ChooseCategoryFragment;
import com.calleria.merchant.presentation.dialog.ChooseCategoryFragment_MembersInjector;
import com.calleria.merchant.presentation.dialog.ChooseCategoryViewModelFactory;
import com.calleria.merchant.presentation.dialog.ChooseCategoryViewModelFactory_Impl;
import com.calleria.merchant.presentation.dialog.ChooseCategoryViewModelModule;
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsFragment;
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsFragment_MembersInjector;
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsScreenComponent;
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsViewModelFactory_Impl;
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsViewModelModule;
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersFragment;
import com.calleria.merchant.presentation.dialog.allFilters.MarketplaceAllFiltersFragment_MembersInjector;
import com.calleria.merchant.presentation.dialog.allFilters.ChooseTagsViewModelFactory;
import com.calleria.merchant.presentation.dialog.allFilters.AllFiltersFactory_Impl;
import com.calleria.merchant.presentation.dialog.allFilters.AllFiltersViewModelModule;
import com.calleria.merchant.presentation.marketplace.MarketplaceFragment;
import com.calleria.merchant.presentation.marketplace.MarketplaceFragmentInjector;
import com.calleria.merchant.presentation.marketplace.MarketplaceFragmentV2;
import com.calleria.merchant.presentation.marketplace.MarketplaceFragmentV2Injector;
import com.calleria.merchant.presentation.marketplace.MarketplaceNavAction;
import com.calleria.merchant.presentation.marketplace.MarketplaceView;
import com.calleria.merchant.presentation.marketplace.MarketplaceViewModelFactory;
import com.calleria.merchant.presentation.marketplace.MarketplaceV2View;
import com.calleria.merchant.presentation.marketplace.MarketplaceViewModelV2Factory;
import com.calleria.merchant.presentation.marketplace.MarketplaceViewModelV2Provider;
import com.calleria.merchant.presentation.marketplace.MarketplaceViewModelProvider;
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListFragment;
import com.calleria.merchant.presentation.marketplace.product_list.ProductListAction;
import com.calleria.merchant.presentation.marketplace.product_list.ProductListFragmentInjector;
import com.calleria.merchant.presentation.marketplace.product_list.MarketplaceProductListView;
import com.calleria.merchant.presentation.marketplace.product_list.ProductListViewModelProviderFactory;
import com.calleria.merchant.presentation.marketplace.product_list.ProductListViewModelCreator;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.MarketplaceProductBasedSearchFragment;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchNavigation;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchProductFragmentInjector;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchProductViewModelProvider;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchProductViewModelProviderFactory;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.SearchProductViewModelCreator;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryFragmentInjector;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryTreeFragment;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryTreeViewModelFactory;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryViewModelProviderFactory;
import com.calleria.merchant.presentation.marketplace.searchProductBasedMarketplace.chooseCategoryDialog.ChooseCategoryViewModelCreator;
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsFragment;
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsFragment_MembersInjector;
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsViewModelFactory;
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsViewModel_Factory;
import com.calleria.merchant.presentation.marketplace.tags.MarketplaceTagsViewModelProvider;
import com.calleria.merchant.presentation.marketplace.tags.TagsNavigationCommand;
import com.calleria.merchant.presentation.trending.TrendingListFragment;
import com.calleria.merchant.presentation.trending.TrendingListFragment_MembersInjector;
import com.calleria.merchant.presentation.trending.TrendingListViewModelFactory;
import com.calleria.merchant.presentation.trending.TrendingListViewModelFactory_Factory;
import com.calleria.merchant.presentation.trending.TrendingListViewModelProvider;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVFavoriteMerchantsUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.NFVCategoryPageUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.nfvCategoryPage.domain.usecase.GridCategoryUseCase;
import com.obnerel.albevo.location_check.BaseLocationCheckActivityMembersInjector;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.obnerel.albevo.location_check.LocationCheckViewModelFactory;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import dagger.internal.Preconditions;
import dagger.internal.Provider;
import domain.usecase.DeliveryLocationUseCase;
import app.merchant.mapper.MerchantCardMapper;
import app.merchant.mapper.SubcategoryMapper;
import app.marketplace.MarketplaceRepository;
import app.merchant.repository.MerchantRepository2;
import app.analytics.di.MerchantPageEventSender;
import strings.StringProvider;
import marketplace.tagfilters.TagFilterStore;

/**
 * Cannot be instantiated because its constructor is private, so factory() is the only way in. All
 * state lives in the nested component class, one instance per create call.
 */
public final class DaggerMerchantComponent {
  private DaggerMerchantComponent() {
  }

  /**
   * Builds a new Factory on every call. Factory has no fields, so any factory can create any
   * number of components, each independent of the others.
   */
  public static MerchantFragmentComponent.MerchantFragmentComponentFactory factory() {
    return new Factory();
  }

  /**
   * Turns a dependencies object into a ready component. All wiring happens inside the
   * MerchantComponentImpl constructor, so the returned component needs no further setup call
   * before its inject methods are used.
   */
  private static final class Factory implements MerchantFragmentComponent.MerchantFragmentComponentFactory {
    @Override
    public MerchantFragmentComponent create(MerchantComponentDependencies component) {
      // A null dependencies object throws NullPointerException here, before any field is built,
      // instead of surfacing later inside some wrapper's get().
      Preconditions.checkNotNull(component);
      // Each component gets its own new MerchantNavigationModule. The five navigation providers
      // that initialize makes from it are therefore built on a module instance that no other
      // component receives.
      return new MerchantComponentImpl(new MerchantNavigationModule(), component);
    }
  }

  /**
   * Each field below is written only in initialize, which runs once from the constructor.
   * Afterwards only the inject methods read them, so the graph is fixed for the component's
   * lifetime even though the fields are not final.
   */
  private static final class MerchantComponentImpl implements MerchantFragmentComponent {
    /**
     * Backed by getFavoritesUseCase through FavoritesUseCaseProvider, and consumed only by the
     * merchant category view model creator.
     */
    private Provider<MerchantFavoritesRepository> favoritesRepositoryProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    /**
     * Not a Provider field. It is an intermediate object read only by
     * MerchantCategoryViewModelFactoryImpl.create during wiring, and the fragment inject method
     * never touches it directly.
     */
    private MerchantCategoryViewModelProvider merchantCategoryViewModelProvider;

    /**
     * The fragment inject method calls get() on this once per MerchantCategoryFragment injection
     * and stores the returned CategoryViewModelHost in the fragment.
     */
    private Provider<CategoryViewModelHost> merchantCategoryViewModelFactoryProvider;

    /**
     * Backed by getFeatureRepository. It feeds the marketplace V1 and V2, search, product list and
     * category tree creators.
     */
    private Provider<MarketplaceRepository> marketplaceRepositoryProvider;

    /**
     * Supplies MerchantPageEventSender objects read through getMerchantPageEventSender. It is
     * passed only to the marketplace V1 and V2 view model creators.
     */
    private Provider<MerchantPageEventSender> settingsRepositoryProvider;

    private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

    /**
     * This same Provider object is passed to both the V1 and the V2 marketplace creators.
     * Replacing it changes navigation for both screens at once.
     */
    private Provider<NavigationEvents<MarketplaceNavAction>> marketplaceNavigationProvider;

    /**
     * Intermediate object for the V1 marketplace screen, read only when its factory provider is
     * built in initialize.
     */
    private MarketplaceViewModelProvider marketplaceViewModelProvider;

    /**
     * MarketplaceFragment injection calls get() on this once and receives a MarketplaceView.
     */
    private Provider<MarketplaceView> marketplaceViewModelFactoryProvider;

    /**
     * Intermediate object for the V2 marketplace screen, read only when its factory provider is
     * built.
     */
    private MarketplaceViewModelV2Provider marketplaceViewModelV2Provider;

    private Provider<MarketplaceV2View> marketplaceViewModelV2FactoryProvider;

    /**
     * Navigation channel handed only to the search creator. It is built from the same module
     * instance as the other four navigation fields.
     */
    private Provider<NavigationEvents<SearchNavigation>> searchNavigationProvider;

    /**
     * Search view model creator. Unlike the marketplace creators, it takes no
     * MerchantPageEventSender provider.
     */
    private SearchProductViewModelCreator searchProductViewModelProvider;

    private Provider<SearchProductViewModelProvider> searchProductViewModelFactoryProvider;

    /**
     * Navigation channel used only by the product list creator.
     */
    private Provider<NavigationEvents<ProductListAction>> productListNavigationProvider;

    private ProductListViewModelCreator productListViewModelProvider;

    private Provider<MarketplaceProductListView> productListViewModelFactoryProvider;

    /**
     * Sole input of the tags view model provider, so the tags screen's chain draws on nothing from
     * the dependencies object.
     */
    private Provider<NavigationEvents<TagsNavigationCommand>> tagsNavigationProvider;

    private MarketplaceTagsViewModelProvider marketplaceTagsViewModelProvider;

    private Provider<MarketplaceTagsViewModelFactory> marketplaceTagsViewModelFactoryProvider;

    /**
     * Built from the merchant detail use case, the multiplatform MerchantUseCase and feature
     * toggles only, with no cart collaborators.
     */
    private TrendingListViewModelProvider trendingListViewModelProvider;

    private Provider<TrendingListViewModelFactory> trendingListViewModelFactoryProvider;

    private Provider<GeofencingUseCase> geofencingUseCaseProvider;

    private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    /**
     * Kept as a Provider and handed uncalled to CategoryDeliveryLocationDialogV1, which decides
     * when to ask it for a view model.
     */
    private Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

    private Provider<MerchantSummaryUseCase> merchantSummaryUseCaseProvider;

    /**
     * Also handed uncalled to PrimeCategoryPageFragment, unlike most screens here, which receive
     * one get() result at injection time.
     */
    private Provider<PrimeCategoryViewModel> primeCategoryViewModelProvider;

    private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

    /**
     * Made by AllFiltersViewModelModule.create() with no arguments, so the all-filters chain reads
     * nothing from the dependencies object.
     */
    private AllFiltersViewModelModule marketplaceAllFiltersViewModelProvider;

    private Provider<LocationCheckUseCase> locationCheckUseCaseProvider;

    /**
     * Built by AllFiltersFactory_Impl over the field above. Each MarketplaceAllFiltersFragment
     * injection receives one get() result of type ChooseTagsViewModelFactory.
     */
    private Provider<ChooseTagsViewModelFactory> marketplaceAllFiltersViewModelFactoryProvider;

    /**
     * The most widely shared wrapper. It is passed to the location check, merchant category,
     * marketplace V1 and V2, search, product list, delivery location, grid category and grid
     * listing creators.
     */
    private Provider<UserStore> storeProvider;

    private Provider<TagFilterStore> tagFilterStoreProvider;

    /**
     * Backed by getFeatureToggles. The inject methods do not use this field and call
     * getFeatureToggles on the dependencies object themselves.
     */
    private Provider<FeatureManager> featureToggleProvider;

    private ChooseTagsViewModelModule chooseTagsViewModelProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    /**
     * Built by ChooseTagsViewModelFactory_Impl over the tag-filter-backed module below.
     * ChooseTagsFragment receives one get() result per injection.
     */
    private Provider<ChooseTagsScreenComponent> chooseTagsViewModelFactoryProvider;

    private Provider<CartRepository> cartRepositoryProvider;

    /**
     * Source of the three multiplatform use case providers built in initialize.
     * provideNfvCategoryUseCase bypasses it and calls getKmmUseCaseProvider directly.
     */
    private Provider<KMMUseCaseProvider> kmmUseCaseProviderProvider;

    private Provider<LocationCheckViewModel> locationCheckViewModelProvider;

    /**
     * Holds an NFVFavoriteMerchantsUseCase provider made by NfvCategoryListUseCaseFactory. It is
     * shared by the grid category and grid listing creators.
     */
    private Provider<NFVFavoriteMerchantsUseCase> nfvCategoryListUseCaseProvider;

    private Provider<MerchantRepository2> merchantRepositoryProvider;

    /**
     * Must be assigned before the group loader is built, because the group loader's create call
     * takes its current value.
     */
    private Provider<NFVCategoryPageUseCase> nfvCategoryUpdateUseCaseProvider;

    private Provider<MerchantDetailUseCase> merchantDetailUseCaseProvider;

    private Provider<StringProvider> stringProviderProvider;

    private Provider<MerchantItemsUseCase> merchantItemsUseCaseProvider;

    /**
     * Combines the NFV category page use case with constructor-reference mapper providers. It is
     * used only by the grid category creator.
     */
    private Provider<MerchantGroupLoaderUseCase> merchantGroupLoaderUseCaseProvider;

    private Provider<CategoriesUseCase> categoriesUseCaseProvider;

    /**
     * Intermediate creator for the grid category screen, read only when its factory provider is
     * built.
     */
    private GridMerchantCategoryViewModelCreator gridMerchantCategoryViewModelProvider;

    private Provider<CartOperations> cartOperationsProvider;

    /**
     * GridMerchantCategoryFragment injection calls get() once and stores the resulting
     * GridCategoryViewModelBinding.
     */
    private Provider<GridCategoryViewModelBinding> gridMerchantCategoryViewModelFactoryProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    /**
     * Holds a MerchantListingCategoryDataSource provider from CategoryPageSharedUseCaseFactory.
     * Only the grid listing creator reads it.
     */
    private Provider<MerchantListingCategoryDataSource> categoryPageSharedUseCaseProvider;

    private Provider<CartController> cartControllerProvider;

    private Provider<NavigationEvents<ListingAction>> merchantListingNavigationProvider;

    /**
     * Supplies DeliveryFeeDialogBuilder objects through CoreMerchantProvider, which reads
     * getMerchantCartProvider.
     */
    private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

    private GridMerchantListingViewModelCreator gridMerchantListingViewModelProvider;

    private Provider<AddressUseCase> addressUseCaseProvider;

    /**
     * GridMerchantListingFragment injection takes one GridMerchantListingObserver from this per
     * call.
     */
    private Provider<GridMerchantListingObserver> gridMerchantListingViewModelFactoryProvider;

    private Provider<MerchantUseCase> merchantUseCaseProvider;

    /**
     * Created with no arguments. The choose-category chain built on it takes nothing from the
     * dependencies object.
     */
    private ChooseCategoryViewModelModule chooseCategoryViewModelProvider;

    private Provider<BannersRepository> bannersRepositoryProvider;

    private Provider<ChooseCategoryViewModelFactory> chooseCategoryViewModelFactoryProvider;

    private Provider<AppConfig> appConfigProvider;

    /**
     * Category tree creator built only on the marketplace repository wrapper.
     */
    private ChooseCategoryViewModelCreator chooseCategoryTreeViewModelProvider;

    /**
     * GroceryObjectIdProvider made by ControllerFactory from the AppConfig wrapper alone.
     */
    private Provider<GroceryObjectIdProvider> bannersControllerProvider;

    private Provider<ChooseCategoryTreeViewModelFactory> chooseCategoryTreeViewModelFactoryProvider;

    /**
     * GroceryBannersFetcher combining the banners repository and the controller above. It is
     * shared by the merchant category and grid category creators.
     */
    private Provider<GroceryBannersFetcher> groceryViewModelFactoryProvider;

    private Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

    /**
     * Fully qualified because the simple name MerchantUseCase is already imported for the
     * different type held two fields earlier.
     */
    private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> merchantUseCase2Provider;

    private Provider<MerchantFavoriteUseCase> merchantFavoriteUseCaseProvider;

    private final MerchantComponentImpl self = this;

    /**
     * The inject methods and the two private helpers read values through this at injection time.
     * Each wrapper class also keeps its own reference to the same object.
     */
    private final MerchantComponentDependencies component;

    private MerchantComponentImpl(MerchantNavigationModule merchantNavigationModuleParam,
        MerchantComponentDependencies componentParam) {
      // The constructor does all wiring eagerly. Once it returns, no field of this component is
      // written again.
      this.component = componentParam;
      initialize(merchantNavigationModuleParam, componentParam);
    }

    /**
     * Order follows dependencies. Each create call receives the current value of the fields passed
     * to it, so using a field before its own assignment would hand null to that creator. For
     * example, the location check view model needs the six wrappers assigned just above it. The
     * wrapper constructors only store componentParam, and their getters run later inside get().
     */
    private void initialize(final MerchantNavigationModule merchantNavigationModuleParam,
        final MerchantComponentDependencies componentParam) {
      // These six wrappers are exactly the inputs LocationCheckViewModelFactory takes just below,
      // in that order.
      this.deliveryLocationUseCaseProvider = new DeliveryLocationUseCaseProvider(componentParam);
      this.locationCheckUseCaseProvider = new LocationCheckUseCaseProvider(componentParam);
      this.storeProvider = new StoreProvider(componentParam);
      this.featureToggleProvider = new FeatureToggleProvider(componentParam);
      this.cartUseCaseProvider = new CartUseCaseProvider(componentParam);
      this.cartRepositoryProvider = new CartRepositoryProvider(componentParam);
      // Stored and later injected into MerchantCategoryActivity as a Provider rather than as a
      // built view model.
      this.locationCheckViewModelProvider = LocationCheckViewModelFactory.create(this.deliveryLocationUseCaseProvider, this.locationCheckUseCaseProvider, this.storeProvider, this.featureToggleProvider, this.cartUseCaseProvider, this.cartRepositoryProvider);
      this.merchantRepositoryProvider = new MerchantRepository2Provider(componentParam);
      // Three providers draw on the one merchant repository wrapper. MerchantDetailUseCase comes
      // from MerchantAccessUseCaseFactory, MerchantItemsUseCase from CategoryUseCaseFactory, and
      // CategoriesUseCase from CartUseCaseFactory.
      this.merchantDetailUseCaseProvider = MerchantAccessUseCaseFactory.create(this.merchantRepositoryProvider);
      this.merchantItemsUseCaseProvider = CategoryUseCaseFactory.create(this.merchantRepositoryProvider);
      this.categoriesUseCaseProvider = CartUseCaseFactory.create(this.merchantRepositoryProvider);
      // Reads getCartQueryUseCase on each get(). That is the same getter the marketplace and
      // product list inject methods call directly for their cart use case.
      this.cartOperationsProvider = new CartOperationsProvider(componentParam);
      this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(componentParam);
      this.cartControllerProvider = new CartControllerProvider(componentParam);
      // CoreMerchantProvider supplies DeliveryFeeDialogBuilder objects from
      // getMerchantCartProvider.
      this.deliveryFeeDialogBuilderProvider = new CoreMerchantProvider(componentParam);
      this.addressUseCaseProvider = new AddressUseCaseProvider(componentParam);
      // Core MerchantUseCase read through getMerchantUseCase2. It is different from the
      // multiplatform MerchantUseCase assigned a few lines below.
      this.merchantUseCaseProvider = new MerchantUseCaseProvider(componentParam);
      this.bannersRepositoryProvider = new BannersRepositoryProvider(componentParam);
      this.appConfigProvider = new AppConfigProvider(componentParam);
      // The controller depends only on the config wrapper assigned just above. The presenter on
      // the next line then combines it with the banners repository.
      this.bannersControllerProvider = ControllerFactory.create(this.appConfigProvider);
      this.groceryViewModelFactoryProvider = PresenterFactory.create(this.bannersRepositoryProvider, this.bannersControllerProvider);
      this.ramadanTimerUseCaseProvider = new RamadanTimerUseCaseProvider(componentParam);
      // Multiplatform MerchantUseCase read through getMerchantCartUseCase. The trending, prime and
      // merchant category creators take it.
      this.merchantUseCase2Provider = new MerchantUseCase2Provider(componentParam);
      this.merchantFavoriteUseCaseProvider = new MerchantFavoriteUseCaseProvider(componentParam);
      this.favoritesRepositoryProvider = new FavoritesUseCaseProvider(componentParam);
      this.analyticsSenderProvider = new AnalyticsSenderProvider(componentParam);
      // Nineteen inputs in the order create declares them. CategoryDelegateFactory.create() is
      // called inline rather than stored, and is called again separately for the grid category and
      // grid listing creators.
      this.merchantCategoryViewModelProvider = MerchantCategoryViewModelProvider.create(this.featureToggleProvider, this.merchantDetailUseCaseProvider, this.merchantItemsUseCaseProvider, this.categoriesUseCaseProvider, this.cartUseCaseProvider, this.cartOperationsProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.deliveryFeeDialogBuilderProvider, this.addressUseCaseProvider, this.merchantUseCaseProvider, this.storeProvider, CategoryDelegateFactory.create(), this.groceryViewModelFactoryProvider, this.ramadanTimerUseCaseProvider, this.merchantUseCase2Provider, this.merchantFavoriteUseCaseProvider, this.favoritesRepositoryProvider, this.analyticsSenderProvider);
      // Wraps the creator so that each get() yields a CategoryViewModelHost for one fragment
      // injection.
      this.merchantCategoryViewModelFactoryProvider = MerchantCategoryViewModelFactoryImpl.create(this.merchantCategoryViewModelProvider);
      this.marketplaceRepositoryProvider = new MarketplaceRepositoryProvider(componentParam);
      this.settingsRepositoryProvider = new SettingsRepositoryProvider(componentParam);
      this.checkAddToCombinedCartUseCaseProvider = new CheckAddToCombinedCartUseCaseProvider(componentParam);
      // First of five navigation providers built from the same module instance. The others are
      // search, product list, tags and merchant listing.
      this.marketplaceNavigationProvider = MarketplaceNavigatorFactory.create(merchantNavigationModuleParam);
      // Thirteen inputs. The V2 creator below takes the same thirteen but places feature toggles
      // fifth rather than last.
      this.marketplaceViewModelProvider = MarketplaceViewModelProvider.create(this.storeProvider, this.marketplaceRepositoryProvider, this.analyticsSenderProvider, this.settingsRepositoryProvider, this.cartOperationsProvider, this.cartUseCaseProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.checkAddToCombinedCartUseCaseProvider, this.deliveryFeeDialogBuilderProvider, this.marketplaceNavigationProvider, this.addressUseCaseProvider, this.featureToggleProvider);
      // MarketplaceFragment receives one get() result from this per injection.
      this.marketplaceViewModelFactoryProvider = MarketplaceViewModelFactory.createProvider(this.marketplaceViewModelProvider);
      this.marketplaceViewModelV2Provider = MarketplaceViewModelV2Provider.create(this.storeProvider, this.marketplaceRepositoryProvider, this.analyticsSenderProvider, this.settingsRepositoryProvider, this.featureToggleProvider, this.cartOperationsProvider, this.cartUseCaseProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.checkAddToCombinedCartUseCaseProvider, this.deliveryFeeDialogBuilderProvider, this.marketplaceNavigationProvider, this.addressUseCaseProvider);
      // MarketplaceFragmentV2 receives one get() result from this per injection.
      this.marketplaceViewModelV2FactoryProvider = MarketplaceViewModelV2Factory.createProvider(this.marketplaceViewModelV2Provider);
      this.searchNavigationProvider = SearchProductNavigatorFactory.create(merchantNavigationModuleParam);
      // Twelve inputs, like the marketplace creators minus the MerchantPageEventSender provider,
      // with search navigation in place of marketplace navigation.
      this.searchProductViewModelProvider = SearchProductViewModelCreator.create(this.storeProvider, this.marketplaceRepositoryProvider, this.analyticsSenderProvider, this.featureToggleProvider, this.cartOperationsProvider, this.cartUseCaseProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.checkAddToCombinedCartUseCaseProvider, this.deliveryFeeDialogBuilderProvider, this.searchNavigationProvider, this.addressUseCaseProvider);
      this.searchProductViewModelFactoryProvider = SearchProductViewModelProviderFactory.create(this.searchProductViewModelProvider);
      this.productListNavigationProvider = ProductListNavigatorFactory.create(merchantNavigationModuleParam);
      // Twelve inputs, with product list navigation and feature toggles last, and no
      // MerchantPageEventSender provider.
      this.productListViewModelProvider = ProductListViewModelCreator.create(this.storeProvider, this.marketplaceRepositoryProvider, this.analyticsSenderProvider, this.cartOperationsProvider, this.cartUseCaseProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.checkAddToCombinedCartUseCaseProvider, this.deliveryFeeDialogBuilderProvider, this.productListNavigationProvider, this.addressUseCaseProvider, this.featureToggleProvider);
      this.productListViewModelFactoryProvider = ProductListViewModelProviderFactory.create(this.productListViewModelProvider);
      this.tagsNavigationProvider = TagsNavigatorFactory.create(merchantNavigationModuleParam);
      // Takes only the tags navigation provider.
      this.marketplaceTagsViewModelProvider = MarketplaceTagsViewModelProvider.create(this.tagsNavigationProvider);
      this.marketplaceTagsViewModelFactoryProvider = MarketplaceTagsViewModel_Factory.create(this.marketplaceTagsViewModelProvider);
      // Shares the merchant detail use case with the merchant category creator and the
      // multiplatform MerchantUseCase with the prime creator.
      this.trendingListViewModelProvider = TrendingListViewModelProvider.create(this.merchantDetailUseCaseProvider, this.merchantUseCase2Provider, this.featureToggleProvider);
      this.trendingListViewModelFactoryProvider = TrendingListViewModelFactory_Factory.create(this.trendingListViewModelProvider);
      this.geofencingUseCaseProvider = new GeofencingUseCaseProvider(componentParam);
      this.networkStatusTrackerProvider = new NetworkStatusTrackerProvider(componentParam);
      // Needs the geofencing and network tracker wrappers assigned on the two lines above, plus
      // delivery location, analytics, store and cart wrappers assigned earlier.
      this.deliveryLocationViewModelProvider = DeliveryLocationViewModelFactory.create(this.deliveryLocationUseCaseProvider, this.geofencingUseCaseProvider, this.analyticsSenderProvider, this.storeProvider, this.networkStatusTrackerProvider, this.cartUseCaseProvider);
      // Backed by getCoreMerchantUseCase. Only the prime category view model reads it.
      this.merchantSummaryUseCaseProvider = new MerchantSummaryUseCaseProvider(componentParam);
      // The last argument is a lambda Provider, and every get() on it constructs a new
      // PrimeCategoryMapper. The nine providers before it must all be assigned above this line.
      this.primeCategoryViewModelProvider = PrimeCategoryViewModel_Factory.create(this.featureToggleProvider, this.deliveryFeeDialogBuilderProvider, this.cartUseCaseProvider, this.cartOperationsProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.checkAddToCombinedCartUseCaseProvider, this.merchantSummaryUseCaseProvider, this.merchantUseCase2Provider, () -> new app.brimedex.PrimeCategoryMapper());
      this.marketplaceAllFiltersViewModelProvider = AllFiltersViewModelModule.create();
      // AllFiltersFactory_Impl wraps the argument-free module created on the line above.
      this.marketplaceAllFiltersViewModelFactoryProvider = AllFiltersFactory_Impl.create(this.marketplaceAllFiltersViewModelProvider);
      this.tagFilterStoreProvider = new TagFilterStoreProvider(componentParam);
      // The tag filter store wrapper assigned on the line above is this module's only input.
      this.chooseTagsViewModelProvider = ChooseTagsViewModelModule.create(this.tagFilterStoreProvider);
      this.chooseTagsViewModelFactoryProvider = ChooseTagsViewModelFactory_Impl.create(this.chooseTagsViewModelProvider);
      this.kmmUseCaseProviderProvider = new KmmUseCaseProviderHolder(componentParam);
      // The list and update use cases come from separate factories over the same
      // KMMUseCaseProvider wrapper.
      this.nfvCategoryListUseCaseProvider = NfvCategoryListUseCaseFactory.create(this.kmmUseCaseProviderProvider);
      this.nfvCategoryUpdateUseCaseProvider = NfvCategoryUpdateUseCaseFactory.create(this.kmmUseCaseProviderProvider);
      this.stringProviderProvider = new StringProviderProvider(componentParam);
      // MerchantCardMapper::new and SubcategoryMapper::new act as Providers, so every get() calls
      // the constructor and yields a new mapper. The NFV update provider must be assigned first.
      this.merchantGroupLoaderUseCaseProvider = MerchantGroupLoaderUseCaseFactory.create(this.nfvCategoryUpdateUseCaseProvider, MerchantCardMapper::new, SubcategoryMapper::new);
      // Twenty inputs. The mapper constructor references are passed here directly as well as
      // inside the group loader, and the group loader must already be assigned.
      this.gridMerchantCategoryViewModelProvider = GridMerchantCategoryViewModelCreator.create(this.featureToggleProvider, this.categoriesUseCaseProvider, this.nfvCategoryListUseCaseProvider, this.cartUseCaseProvider, this.cartOperationsProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.deliveryFeeDialogBuilderProvider, this.addressUseCaseProvider, this.merchantUseCaseProvider, this.storeProvider, CategoryDelegateFactory.create(), this.groceryViewModelFactoryProvider, this.ramadanTimerUseCaseProvider, this.nfvCategoryUpdateUseCaseProvider, MerchantCardMapper::new, SubcategoryMapper::new, this.stringProviderProvider, this.merchantGroupLoaderUseCaseProvider, this.merchantFavoriteUseCaseProvider);
      this.gridMerchantCategoryViewModelFactoryProvider = GridMerchantCategoryViewModelFactoryImpl.create(this.gridMerchantCategoryViewModelProvider);
      // Third use case drawn from the KMMUseCaseProvider wrapper, yielding a
      // MerchantListingCategoryDataSource.
      this.categoryPageSharedUseCaseProvider = CategoryPageSharedUseCaseFactory.create(this.kmmUseCaseProviderProvider);
      this.merchantListingNavigationProvider = MerchantListingNavigatorFactory.create(merchantNavigationModuleParam);
      // Sixteen inputs in create's order, including new mapper constructor references and the
      // merchant listing navigation provider assigned on the line above.
      this.gridMerchantListingViewModelProvider = GridMerchantListingViewModelCreator.create(this.featureToggleProvider, this.categoryPageSharedUseCaseProvider, this.nfvCategoryListUseCaseProvider, CategoryDelegateFactory.create(), MerchantCardMapper::new, this.categoriesUseCaseProvider, this.storeProvider, SubcategoryMapper::new, this.analyticsSenderProvider, this.cartUseCaseProvider, this.deliveryFeeDialogBuilderProvider, this.cartPanelUseCaseProvider, this.cartControllerProvider, this.cartOperationsProvider, this.stringProviderProvider, this.merchantListingNavigationProvider);
      this.gridMerchantListingViewModelFactoryProvider = GridMerchantListingViewModelFactoryImpl.create(this.gridMerchantListingViewModelProvider);
      // The module takes no arguments. The factory on the next line wraps it for
      // ChooseCategoryFragment.
      this.chooseCategoryViewModelProvider = ChooseCategoryViewModelModule.create();
      this.chooseCategoryViewModelFactoryProvider = ChooseCategoryViewModelFactory_Impl.create(this.chooseCategoryViewModelProvider);
      // Category tree chain reading only the marketplace repository wrapper, then wrapped for
      // ChooseCategoryTreeFragment.
      this.chooseCategoryTreeViewModelProvider = ChooseCategoryViewModelCreator.create(this.marketplaceRepositoryProvider);
      this.chooseCategoryTreeViewModelFactoryProvider = ChooseCategoryViewModelProviderFactory.create(this.chooseCategoryTreeViewModelProvider);
    }

    /**
     * Runs on each RouterMerchantCategoryFragment injection. It reads getKmmUseCaseProvider
     * directly rather than through the wrapper field, and throws NullPointerException if that
     * returns null.
     */
    private GridCategoryUseCase provideNfvCategoryUseCase() {
      return NfvCategoryFetchUseCaseFactory.provideFetchUseCase(Preconditions.checkNotNullFromComponent(component.getKmmUseCaseProvider()));
    }

    /**
     * Constructs a new MarketplaceUseCase on every call from getFeatureRepository, the same getter
     * behind MarketplaceRepositoryProvider. Each activity injection therefore gets its own
     * MarketplaceUseCase object.
     */
    private MarketplaceUseCase categoryGroupLoaderUseCase() {
      return new MarketplaceUseCase(Preconditions.checkNotNullFromComponent(component.getFeatureRepository()));
    }

    /**
     * Sets the base location-check members first and then the activity's own. getFeatureToggles is
     * read once for each level. If any getter returns null, the NullPointerException leaves the
     * members set before it in place.
     */
    private MerchantCategoryActivity injectMerchantCategoryActivityMembers(
        MerchantCategoryActivity instance) {
      BaseLocationCheckActivityMembersInjector.injectDeliveryLocationUseCase(instance, Preconditions.checkNotNullFromComponent(component.getDeliveryLocationUseCase()));
      BaseLocationCheckActivityMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      BaseLocationCheckActivityMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      // Passes the Provider itself, so no location check view model is built during injection.
      BaseLocationCheckActivityMembersInjector.injectViewModelFactory(instance, this.locationCheckViewModelProvider);
      // Builds the group loader fresh for this injection through categoryGroupLoaderUseCase.
      MerchantCategoryActivityMembersInjector.injectGroupLoader(instance, categoryGroupLoaderUseCase());
      // Reads getCartUseCase4, a getter no other inject method or wrapper here uses.
      MerchantCategoryActivityMembersInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(component.getCartUseCase4()));
      MerchantCategoryActivityMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      return instance;
    }

    @Override
    public void injectMerchantCategoryActivity(MerchantCategoryActivity target) {
      injectMerchantCategoryActivityMembers(target);
    }

    /**
     * Base dialog members are injected first, then the V1 dialog's own. getStore is called
     * separately for the base store field and the V1 store field.
     */
    private CategoryDeliveryLocationDialogV1 injectCategoryDeliveryLocationDialogV1Members(
        CategoryDeliveryLocationDialogV1 instance) {
      DeliveryLocationDialogMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      DeliveryLocationDialogMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.getAnalytics()));
      DeliveryLocationDialogMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      // The dialog receives the Provider uncalled and builds its view model later.
      DeliveryLocationDialogMembersInjector.injectViewModelProvider(instance, this.deliveryLocationViewModelProvider);
      CategoryDeliveryLocationDialogV1_MembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      return instance;
    }

    @Override
    public void injectCategoryDeliveryLocationDialog(
        CategoryDeliveryLocationDialogV1 target) {
      injectCategoryDeliveryLocationDialogV1Members(target);
    }

    /**
     * All values except the view model factory are read from the dependencies object at injection
     * time. The factory comes from one get() on the wrapped creator.
     */
    private MerchantCategoryFragment injectMerchantCategoryFragmentMembers(
        MerchantCategoryFragment instance) {
      BaseMerchantCategoryFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      BaseMerchantCategoryFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.getAnalytics()));
      BaseMerchantCategoryFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      BaseMerchantCategoryFragmentMembersInjector.injectViewModelFactory(instance, merchantCategoryViewModelFactoryProvider.get());
      // The delegate slot receives the MerchantPageEventSender from getMerchantPageEventSender.
      BaseMerchantCategoryFragmentMembersInjector.injectDelegate(instance, Preconditions.checkNotNullFromComponent(component.getMerchantPageEventSender()));
      return instance;
    }

    @Override
    public void injectMerchantCategoryFragment(MerchantCategoryFragment target) {
      injectMerchantCategoryFragmentMembers(target);
    }

    /**
     * Injects only feature toggles and the NFV category use case. No view model factory is
     * involved for this fragment.
     */
    private RouterMerchantCategoryFragment injectRouterMerchantCategoryFragmentMembers(
        RouterMerchantCategoryFragment instance) {
      RouterMerchantCategoryFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      RouterMerchantCategoryFragmentInjector.injectNfvCategoryUseCase(instance, provideNfvCategoryUseCase());
      return instance;
    }

    @Override
    public void injectRouterMerchantCategoryFragment(RouterMerchantCategoryFragment target) {
      injectRouterMerchantCategoryFragmentMembers(target);
    }

    /**
     * Single member. One get() on the tags factory provider per injection.
     */
    private MarketplaceTagsFragment injectMarketplaceTagsFragmentMembers(
        MarketplaceTagsFragment instance) {
      MarketplaceTagsFragment_MembersInjector.injectViewModel(instance, marketplaceTagsViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectMarketplaceTagsFragment(MarketplaceTagsFragment target) {
      injectMarketplaceTagsFragmentMembers(target);
    }

    /**
     * Single member taken from the argument-free choose-category chain.
     */
    private ChooseCategoryFragment injectChooseCategoryFragmentMembers(ChooseCategoryFragment instance) {
      ChooseCategoryFragment_MembersInjector.injectFactory(instance, chooseCategoryViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectChooseCategoryFragment(ChooseCategoryFragment target) {
      injectChooseCategoryFragmentMembers(target);
    }

    /**
     * The cart use case comes from getCartQueryUseCase. That is the getter CartOperationsProvider
     * also reads, here typed as what the injector expects.
     */
    private MarketplaceFragment injectMarketplaceFragmentMembers(MarketplaceFragment instance) {
      MarketplaceFragmentInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(component.getCartQueryUseCase()));
      MarketplaceFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      MarketplaceFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      MarketplaceFragmentInjector.injectViewModelFactory(instance, marketplaceViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectMarketplaceFragment(MarketplaceFragment target) {
      injectMarketplaceFragmentMembers(target);
    }

    /**
     * Single member. One get() on the trending factory provider per injection.
     */
    private TrendingListFragment injectTrendingListFragmentMembers(TrendingListFragment instance) {
      TrendingListFragment_MembersInjector.injectViewModel(instance, trendingListViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectTrendingListFragment(TrendingListFragment target) {
      injectTrendingListFragmentMembers(target);
    }

    /**
     * Single member from the all-filters chain, which depends on nothing from the dependencies
     * object.
     */
    private MarketplaceAllFiltersFragment injectMarketplaceAllFiltersFragmentMembers(
        MarketplaceAllFiltersFragment instance) {
      MarketplaceAllFiltersFragment_MembersInjector.injectFactory(instance, marketplaceAllFiltersViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectMarketplaceAllFiltersFragment(MarketplaceAllFiltersFragment target) {
      injectMarketplaceAllFiltersFragmentMembers(target);
    }

    /**
     * Single member whose chain ultimately reads getTagFilterStore.
     */
    private ChooseTagsFragment injectChooseTagsFragmentMembers(ChooseTagsFragment instance) {
      ChooseTagsFragment_MembersInjector.injectFactory(instance, chooseTagsViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectChooseTagsFragment(ChooseTagsFragment target) {
      injectChooseTagsFragmentMembers(target);
    }

    /**
     * Single member built over the marketplace repository.
     */
    private ChooseCategoryTreeFragment injectChooseCategoryTreeFragmentMembers(
        ChooseCategoryTreeFragment instance) {
      ChooseCategoryFragmentInjector.injectViewModelProvider(instance, chooseCategoryTreeViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectChooseCategoryTreeFragment(ChooseCategoryTreeFragment target) {
      injectChooseCategoryTreeFragmentMembers(target);
    }

    /**
     * The view model provider is obtained by get() first, then feature toggles and store are read
     * from the dependencies object.
     */
    private MarketplaceProductBasedSearchFragment injectMarketplaceProductBasedSearchFragmentMembers(
        MarketplaceProductBasedSearchFragment instance) {
      SearchProductFragmentInjector.injectViewModelProvider(instance, searchProductViewModelFactoryProvider.get());
      SearchProductFragmentInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      SearchProductFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      return instance;
    }

    @Override
    public void injectProductBasedSearchFragment(MarketplaceProductBasedSearchFragment target) {
      injectMarketplaceProductBasedSearchFragmentMembers(target);
    }

    /**
     * Mirrors the marketplace fragment's injection, with getCartQueryUseCase again supplying the
     * cart use case.
     */
    private MarketplaceProductListFragment injectMarketplaceProductListFragmentMembers(
        MarketplaceProductListFragment instance) {
      ProductListFragmentInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(component.getCartQueryUseCase()));
      ProductListFragmentInjector.injectFeatureToggles(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      ProductListFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      ProductListFragmentInjector.injectViewModelProvider(instance, productListViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectMarketplaceProductListFragment(MarketplaceProductListFragment target) {
      injectMarketplaceProductListFragmentMembers(target);
    }

    /**
     * Same shape as the V1 marketplace injection but takes its factory from the V2 chain.
     */
    private MarketplaceFragmentV2 injectMarketplaceFragmentV2Members(MarketplaceFragmentV2 instance) {
      MarketplaceFragmentV2Injector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(component.getCartQueryUseCase()));
      MarketplaceFragmentV2Injector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      MarketplaceFragmentV2Injector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      MarketplaceFragmentV2Injector.injectViewModelFactory(instance, marketplaceViewModelV2FactoryProvider.get());
      return instance;
    }

    @Override
    public void injectMarketplaceFragmentV2(MarketplaceFragmentV2 target) {
      injectMarketplaceFragmentV2Members(target);
    }

    /**
     * Only the delegate and the view model factory are set. The delegate comes from
     * getMerchantPageEventSender.
     */
    private GridMerchantListingFragment injectGridMerchantListingFragmentMembers(
        GridMerchantListingFragment instance) {
      GridMerchantListingFragmentInjector.injectDelegate(instance, Preconditions.checkNotNullFromComponent(component.getMerchantPageEventSender()));
      GridMerchantListingFragmentInjector.injectViewModelFactory(instance, gridMerchantListingViewModelFactoryProvider.get());
      return instance;
    }

    @Override
    public void injectGridMerchantListingFragment(GridMerchantListingFragment target) {
      injectGridMerchantListingFragmentMembers(target);
    }

    /**
     * Same five slots as MerchantCategoryFragment, through a different injector, with the grid
     * category view model factory.
     */
    private GridMerchantCategoryFragment injectGridMerchantCategoryFragmentMembers(
        GridMerchantCategoryFragment instance) {
      GridMerchantCategoryFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      GridMerchantCategoryFragmentInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(component.getAnalytics()));
      GridMerchantCategoryFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(component.getStore()));
      GridMerchantCategoryFragmentInjector.injectViewModelFactory(instance, gridMerchantCategoryViewModelFactoryProvider.get());
      GridMerchantCategoryFragmentInjector.injectDelegate(instance, Preconditions.checkNotNullFromComponent(component.getMerchantPageEventSender()));
      return instance;
    }

    @Override
    public void injectGridMerchantCategoryFragment(GridMerchantCategoryFragment target) {
      injectGridMerchantCategoryFragmentMembers(target);
    }

    /**
     * The view model provider is passed uncalled. Settings receives the MerchantPageEventSender
     * object.
     */
    private PrimeCategoryPageFragment injectPrimeCategoryPageFragmentMembers(
        PrimeCategoryPageFragment instance) {
      PrimeCategoryPageFragmentMembersInjector.injectViewModelProvider(instance, primeCategoryViewModelProvider);
      PrimeCategoryPageFragmentMembersInjector.injectSettings(instance, Preconditions.checkNotNullFromComponent(component.getMerchantPageEventSender()));
      PrimeCategoryPageFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(component.getFeatureToggles()));
      return instance;
    }

    @Override
    public void injectPrimeCategoryPageFragment(PrimeCategoryPageFragment target) {
      injectPrimeCategoryPageFragmentMembers(target);
    }

    /**
     * Each wrapper below has this shape. get() calls one getter on the dependencies object every
     * time, this class keeps no copy, and a null result throws NullPointerException at request
     * time rather than when the component is built.
     */
    private static final class GeofencingUseCaseProvider implements Provider<GeofencingUseCase> {
      private final MerchantComponentDependencies component;

      GeofencingUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public GeofencingUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getGeofencingUseCase());
      }
    }

    /**
     * Returns what getCoreMerchantUseCase gives, typed as MerchantSummaryUseCase.
     */
    private static final class MerchantSummaryUseCaseProvider implements Provider<MerchantSummaryUseCase> {
      private final MerchantComponentDependencies component;

      MerchantSummaryUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantSummaryUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getCoreMerchantUseCase());
      }
    }

    /**
     * Also the first input to both the location check and the delivery location view models.
     */
    private static final class DeliveryLocationUseCaseProvider implements Provider<DeliveryLocationUseCase> {
      private final MerchantComponentDependencies component;

      DeliveryLocationUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public DeliveryLocationUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getDeliveryLocationUseCase());
      }
    }

    /**
     * Read only by the delivery location view model chain.
     */
    private static final class NetworkStatusTrackerProvider implements Provider<NetworkStatusTracker> {
      private final MerchantComponentDependencies component;

      NetworkStatusTrackerProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public NetworkStatusTracker get() {
        return Preconditions.checkNotNullFromComponent(component.getNetworkStatusTracker());
      }
    }

    /**
     * Read only by the choose-tags chain.
     */
    private static final class TagFilterStoreProvider implements Provider<TagFilterStore> {
      private final MerchantComponentDependencies component;

      TagFilterStoreProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public TagFilterStore get() {
        return Preconditions.checkNotNullFromComponent(component.getTagFilterStore());
      }
    }

    /**
     * Read only by the location check view model chain.
     */
    private static final class LocationCheckUseCaseProvider implements Provider<LocationCheckUseCase> {
      private final MerchantComponentDependencies component;

      LocationCheckUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public LocationCheckUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getLocationCheckUseCase());
      }
    }

    /**
     * Its getter, getStore, is also called directly by several inject methods.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final MerchantComponentDependencies component;

      StoreProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(component.getStore());
      }
    }

    /**
     * Returns what getCartOrderUseCase gives, typed as CartUseCase.
     */
    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final MerchantComponentDependencies component;

      CartUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getCartOrderUseCase());
      }
    }

    /**
     * Its getter, getFeatureToggles, is also called directly by most inject methods.
     */
    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final MerchantComponentDependencies component;

      FeatureToggleProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(component.getFeatureToggles());
      }
    }

    /**
     * Reads getMerchantRepository. Three use case providers are built over it.
     */
    private static final class MerchantRepository2Provider implements Provider<MerchantRepository2> {
      private final MerchantComponentDependencies component;

      MerchantRepository2Provider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantRepository2 get() {
        return Preconditions.checkNotNullFromComponent(component.getMerchantRepository());
      }
    }

    /**
     * Returns what getCartSyncUseCase gives, typed as CartRepository. Only the location check
     * chain uses it.
     */
    private static final class CartRepositoryProvider implements Provider<CartRepository> {
      private final MerchantComponentDependencies component;

      CartRepositoryProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public CartRepository get() {
        return Preconditions.checkNotNullFromComponent(component.getCartSyncUseCase());
      }
    }

    /**
     * Returns what getCartQueryUseCase gives, typed as CartOperations.
     */
    private static final class CartOperationsProvider implements Provider<CartOperations> {
      private final MerchantComponentDependencies component;

      CartOperationsProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(component.getCartQueryUseCase());
      }
    }

    /**
     * Reads getCartPanelUseCase2.
     */
    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final MerchantComponentDependencies component;

      CartPanelUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getCartPanelUseCase2());
      }
    }

    /**
     * Reads getCartController.
     */
    private static final class CartControllerProvider implements Provider<CartController> {
      private final MerchantComponentDependencies component;

      CartControllerProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(component.getCartController());
      }
    }

    /**
     * Returns the DeliveryFeeDialogBuilder from getMerchantCartProvider.
     */
    private static final class CoreMerchantProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final MerchantComponentDependencies component;

      CoreMerchantProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        return Preconditions.checkNotNullFromComponent(component.getMerchantCartProvider());
      }
    }

    /**
     * Reads getAddressUseCase.
     */
    private static final class AddressUseCaseProvider implements Provider<AddressUseCase> {
      private final MerchantComponentDependencies component;

      AddressUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public AddressUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getAddressUseCase());
      }
    }

    /**
     * Returns the core MerchantUseCase from getMerchantUseCase2.
     */
    private static final class MerchantUseCaseProvider implements Provider<MerchantUseCase> {
      private final MerchantComponentDependencies component;

      MerchantUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getMerchantUseCase2());
      }
    }

    /**
     * Reads getBannersRepository, the first input to the grocery presenter.
     */
    private static final class BannersRepositoryProvider implements Provider<BannersRepository> {
      private final MerchantComponentDependencies component;

      BannersRepositoryProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public BannersRepository get() {
        return Preconditions.checkNotNullFromComponent(component.getBannersRepository());
      }
    }

    /**
     * Reads getRamadanTimerUseCase. The merchant category and grid category creators take it.
     */
    private static final class RamadanTimerUseCaseProvider implements Provider<RamadanTimerUseCase> {
      private final MerchantComponentDependencies component;

      RamadanTimerUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public RamadanTimerUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getRamadanTimerUseCase());
      }
    }

    /**
     * Returns the multiplatform MerchantUseCase from getMerchantCartUseCase.
     */
    private static final class MerchantUseCase2Provider implements Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> {
      private final MerchantComponentDependencies component;

      MerchantUseCase2Provider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getMerchantCartUseCase());
      }
    }

    /**
     * Reads getMerchantFavoriteUseCase.
     */
    private static final class MerchantFavoriteUseCaseProvider implements Provider<MerchantFavoriteUseCase> {
      private final MerchantComponentDependencies component;

      MerchantFavoriteUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantFavoriteUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getMerchantFavoriteUseCase());
      }
    }

    /**
     * Returns a MerchantFavoritesRepository from getFavoritesUseCase.
     */
    private static final class FavoritesUseCaseProvider implements Provider<MerchantFavoritesRepository> {
      private final MerchantComponentDependencies component;

      FavoritesUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantFavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(component.getFavoritesUseCase());
      }
    }

    /**
     * Reads getAnalytics. Some inject methods also call getAnalytics directly.
     */
    private static final class AnalyticsSenderProvider implements Provider<AnalyticsSender> {
      private final MerchantComponentDependencies component;

      AnalyticsSenderProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(component.getAnalytics());
      }
    }

    /**
     * Returns a MarketplaceRepository from getFeatureRepository. categoryGroupLoaderUseCase reads
     * the same getter.
     */
    private static final class MarketplaceRepositoryProvider implements Provider<MarketplaceRepository> {
      private final MerchantComponentDependencies component;

      MarketplaceRepositoryProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MarketplaceRepository get() {
        return Preconditions.checkNotNullFromComponent(component.getFeatureRepository());
      }
    }

    /**
     * Returns the object from getMerchantPageEventSender. Several inject methods also read that
     * getter directly.
     */
    private static final class SettingsRepositoryProvider implements Provider<MerchantPageEventSender> {
      private final MerchantComponentDependencies component;

      SettingsRepositoryProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public MerchantPageEventSender get() {
        return Preconditions.checkNotNullFromComponent(component.getMerchantPageEventSender());
      }
    }

    /**
     * Returns a CheckAddToCombinedCartUseCase from getCartCheckoutUseCase.
     */
    private static final class CheckAddToCombinedCartUseCaseProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final MerchantComponentDependencies component;

      CheckAddToCombinedCartUseCaseProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return Preconditions.checkNotNullFromComponent(component.getCartCheckoutUseCase());
      }
    }

    /**
     * Returns an AppConfig from getDeliveryFeatureScope. Only the banners controller is built over
     * it.
     */
    private static final class AppConfigProvider implements Provider<AppConfig> {
      private final MerchantComponentDependencies component;

      AppConfigProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(component.getDeliveryFeatureScope());
      }
    }

    /**
     * Reads getKmmUseCaseProvider, the same getter provideNfvCategoryUseCase calls directly.
     */
    private static final class KmmUseCaseProviderHolder implements Provider<KMMUseCaseProvider> {
      private final MerchantComponentDependencies component;

      KmmUseCaseProviderHolder(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(component.getKmmUseCaseProvider());
      }
    }

    /**
     * Reads getStringProvider. The grid category and grid listing creators take it.
     */
    private static final class StringProviderProvider implements Provider<StringProvider> {
      private final MerchantComponentDependencies component;

      StringProviderProvider(MerchantComponentDependencies component) {
        this.component = component;
      }

      @Override
      public StringProvider get() {
        return Preconditions.checkNotNullFromComponent(component.getStringProvider());
      }
    }
  }
}
