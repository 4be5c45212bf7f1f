/*
 * Builds the dependency graph for the merchant page screens and fills the injectable fields of
 * their activities, fragments and bottom sheets. factory() returns a Factory whose create
 * null-checks a MerchantPageDependencies object and builds one MerchantPageComponentImpl. Its
 * constructor runs initialize, which assigns every provider field in order, from thin adapters
 * over MerchantPageDependencies up to the view model factories that combine them. Each public
 * inject method forwards to a private helper that pushes ready objects, provider objects or values
 * read straight from MerchantPageDependencies into the target through its injector. Values from
 * MerchantPageDependencies are fetched again and null-checked on every request, while the
 * DoubleCheck and SingleCheck wrappers keep one instance per component for adapter parts, category
 * navigation and the group order use case.
 */
package com.calleria.merchantPage.di;

import android.content.Context;

import app.address.data.AddressRepository;
import app.analytics.di.MerchantPageEventSender;
import app.AppUseCase;
import app.delivery.args.LocationHelper;
import app.inject.store.ServiceInjector;
import app.product.data.ProductSource;
import app.vertical.VerticalMapper;
import cart.CartController;
import com.calleria.AppConfig;
import com.calleria.core.merchant.DeliveryFeeDialogBuilder;
import com.calleria.core.merchant.domain.usecase.CategoryLoadingUseCase;
import com.calleria.core.merchant.domain.usecase.CategoryLoadingUseCaseFactory;
import com.calleria.core.merchant.domain.usecase.MerchantUseCase;
import com.calleria.core.merchant.domain.usecase.MerchantUseCaseFactory;
import com.calleria.core.merchant.mapper.MenuDataMapper;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerBottomSheet;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerBottomSheetMembersInjector;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerViewModel;
import com.calleria.core.merchant.ui.wheelPicker.WheelPickerViewModelFactory;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationDialogMembersInjector;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModel;
import com.calleria.locationAdd.presentation.dialog.DeliveryLocationViewModelFactory;
import com.calleria.merchantPage.presentation.MerchantPageActivity;
import com.calleria.merchantPage.presentation.MerchantPageActivity_MembersInjector;
import com.calleria.merchantPage.presentation.category.CategoryNavEvent;
import com.calleria.merchantPage.presentation.category.CategoryPageCallbacks;
import com.calleria.merchantPage.presentation.category.CategoryPageFragment;
import com.calleria.merchantPage.presentation.category.CategoryPageFragmentMembersInjector;
import com.calleria.merchantPage.presentation.category.CategoryPageViewModelFactory;
import com.calleria.merchantPage.presentation.category.CategoryPresenterFactory;
import com.calleria.merchantPage.presentation.category.SubCategoriesMapperFactory;
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageFragment;
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageFragmentMembersInjector;
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageViewModel;
import com.calleria.merchantPage.presentation.commerce.CommerceMerchantPageViewModelFactory;
import com.calleria.merchantPage.presentation.commerce.adapter.CommerceAdapterDelegates;
import com.calleria.merchantPage.presentation.commerce.adapter.CommerceAdapterDelegatesFactory;
import com.calleria.merchantPage.presentation.commerce.adapter.MainCategoryAdapterProvider;
import com.calleria.merchantPage.presentation.commerce.adapter.MainCategoryAdapterProviderFactory;
import com.calleria.merchantPage.presentation.commerce.adapter.ParcelableStateCache;
import com.calleria.merchantPage.presentation.commerce.adapter.CommerceDelegateFactory;
import com.calleria.merchantPage.presentation.commerce.adapter.SpotlightAdapterDelegateProvider;
import com.calleria.merchantPage.presentation.commerce.adapter.SpotlightAdapterDelegateProviderFactory;
import com.calleria.merchantPage.presentation.commerce.adapter.ViewStateHolder;
import com.calleria.merchantPage.presentation.commerce.adapter.PlaceholderDelegateFactory;
import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.HorizontalSubcategoriesAdapterFactory;
import com.calleria.merchantPage.presentation.commerce.view.horizontal_subcategories.OnboardingBannerPreferences;
import com.calleria.merchantPage.presentation.deliveryOption.CommerceDeliveryOptionBottomSheet;
import com.calleria.merchantPage.presentation.deliveryOption.CommerceDeliveryOptionBottomSheetInjector;
import com.calleria.merchantPage.presentation.deliveryOption.CommerceDeliveryOptionViewModel;
import com.calleria.merchantPage.presentation.deliveryOption.CommerceDeliveryOptionViewModelFactory;
import com.calleria.merchantPage.presentation.deliveryOption.DeliveryOptionPreferences;
import com.calleria.merchantPage.presentation.merchantReviews.MerchantReviewsFragment;
import com.calleria.merchantPage.presentation.merchantReviews.MerchantReviewsFragmentInjector;
import com.calleria.merchantPage.presentation.merchantReviews.MerchantReviewsViewModel;
import com.calleria.merchantPage.presentation.merchantReviews.MerchantReviewsViewModelFactory;
import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapper;
import com.calleria.merchantPage.presentation.page.CommerceMerchantPageViewTypeMapperFactory;
import com.calleria.merchantPage.presentation.page.MerchantPageFragment;
import com.calleria.merchantPage.presentation.page.MerchantPageFragmentMembersInjector;
import com.calleria.merchantPage.presentation.page.MerchantPageViewModelDependencies;
import com.calleria.merchantPage.presentation.page.MerchantPageViewModelFactory;
import com.calleria.merchantPage.presentation.page.MerchantPageViewModelProvider;
import com.calleria.merchantPage.presentation.selectDeliveryLocation.DeliveryLocationMerchantV1Fragment;
import com.calleria.merchantPage.presentation.selectDeliveryLocation.MerchantDeliveryLocationActivity;
import com.calleria.merchantPage.usecase.CategoriesLoaderUseCase;
import com.calleria.merchantPage.usecase.CategoriesLoaderUseCaseFactory;
import com.calleria.network.NetworkStatusTracker;
import com.calleria.store.UserStore;
import com.calleria.utils.navigation.NavigationEvents;
import com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CartOperations;
import com.obnerel.albevo.core.cart.domain.usecase.CartRepository;
import com.obnerel.albevo.core.cart.domain.usecase.CartUseCase;
import com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;
import com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase;
import com.obnerel.albevo.location_check.BaseLocationCheckActivityMembersInjector;
import com.obnerel.albevo.location_check.LocationCheckViewModel;
import com.obnerel.albevo.location_check.LocationCheckViewModelFactory;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase;
import com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCaseFactory;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.core.favorites.domain.MerchantFavoritesRepository;
import com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate;
import com.albevo.featuretoggle.FeatureManager;
import com.albevo.map.geofencing.domain.usecase.GeofencingUseCase;
import com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;
import domain.usecase.DeliveryLocationUseCase;
import domain.usecase.DeliveryLocationUseCaseFactory;
import location.LocationRepository;
import merchant.mapping.AdditionalMapper;
import merchant.mapping.AdditionalMapperFactory;
import merchant.mapping.PricingFactory;
import merchant.mapping.MenuDataMapperFactory;
import merchant.mapping.AdditionalDataMapperFactory;
import merchant.mapping.MenuMapper;
import merchant.mapping.MenuMapperFactory;
import merchant.mapping.MerchantHeaderMapperFactory;
import merchant.mapping.MerchantMapper;
import merchant.mapping.MerchantMapperFactory;
import merchant.mapping.PromotionMapperFactory;
import merchant.mapping.RatingReviewMapperFactory;
import merchant.mapping.ReviewFactory;
import app.domain.review.TorneNixInteractor;

public final class MerchantPageDaggerFactory {
  /**
   * The private constructor keeps this holder from being instantiated, so factory() is the way in.
   */
  private MerchantPageDaggerFactory() {}

  /**
   * Each call returns a new Factory with no state; every create call on it yields an independent
   * component with its own cached instances.
   */
  public static MerchantPageComponent.Factory factory() {
    return new Factory();
  }

  /**
   * Has no fields, so one instance can build any number of components without them sharing
   * anything.
   */
  private static final class Factory implements MerchantPageComponent.Factory {
    @Override
    public MerchantPageComponent create(MerchantPageDependencies merchantPageDependencies) {
      // Throws a NullPointerException when the dependencies object is null, before any provider
      // captures it; nulls returned by its getters are caught later, only when that value is
      // requested.
      Preconditions.checkNotNull(merchantPageDependencies);
      // A fresh CategoryPageModule is made for every component and is not stored as a field: only
      // the factories built from it in initialize keep it, so the group order and category
      // navigation bindings live as long as this component.
      return new MerchantPageComponentImpl(new CategoryPageModule(), merchantPageDependencies);
    }
  }

  // Wires the merchant page screens from the objects exposed by MerchantPageDependencies.
  private static final class MerchantPageComponentImpl implements MerchantPageComponent {
    /**
     * Used by the helpers and injectors that read values straight from the dependencies at
     * injection time, such as the store, analytics and feature toggles, instead of going through
     * the provider fields.
     */
    private final MerchantPageDependencies merchantPageDependencies;

    private final MerchantPageComponentImpl merchantPageComponentImpl = this;

    /**
     * Provider fields from here on are assigned once in initialize and stay null until it runs;
     * most are thin adapters over MerchantPageDependencies or factories built on them.
     */
    private Provider<AddressRepository> addressRepositoryProvider;

    private Provider<UserStore> userStoreProvider;

    private Provider<LocationRepository> locationRepositoryProvider;

    private Provider<Context> contextProvider;

    private Provider<DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

    private Provider<CartUseCase> cartUseCaseProvider;

    private Provider<LocationCheckUseCase> locationCheckUseCaseProvider;

    private Provider<FeatureManager> featureManagerProvider;

    private Provider<CartRepository> cartRepositoryProvider;

    private Provider<LocationCheckViewModel> locationCheckViewModelProvider;

    private Provider<AppUseCase> appUseCaseProvider;

    private Provider<MerchantUseCase> merchantUseCaseProvider;

    /**
     * A second MerchantUseCase type from the shared multiplatform package, distinct from the core
     * one above; it is read from getMerchantCartUseCase, and the merchant page, category page and
     * commerce page view models each take both types.
     */
    private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> merchantUseCase2Provider;

    private Provider<CartOperations> cartOperationsProvider;

    private Provider<CartPanelUseCase> cartPanelUseCaseProvider;

    private Provider<CartController> cartControllerProvider;

    private Provider<CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

    private Provider<AnalyticsSender> analyticsSenderProvider;

    private Provider<DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

    private Provider<BundlesHorizontalViewModelDelegate> bundlesHorizontalViewModelDelegateProvider;

    private Provider<MerchantPageEventSender> merchantPageEventSenderProvider;

    private Provider<MerchantFavoritesRepository> merchantFavoritesRepositoryProvider;

    private Provider<KMMUseCaseProvider> kMMUseCaseProvider;

    /**
     * Shared by the merchant page and commerce page view models; its cached value lives as long as
     * this component.
     */
    private Provider<GroupOrderUseCase> groupOrderUseCaseProvider;

    /**
     * Held as a plain object rather than a provider: it is created once from seventeen providers
     * and handed to MerchantPageViewModelFactory.
     */
    private MerchantPageViewModelDependencies merchantPageViewModelDependencies;

    private Provider<MerchantPageViewModelProvider> merchantPageViewModelProvider;

    private Provider<CategoryLoadingUseCase> categoryLoadingUseCaseProvider;

    /**
     * Cached per component, so every category page view model built here gets the same
     * NavigationEvents instance.
     */
    private Provider<NavigationEvents<CategoryNavEvent>> navigationEventsProvider;

    /**
     * Held directly because it is the one input of categoryPageCallbacksProvider, so every
     * category page presenter is built from this single factory.
     */
    private CategoryPageViewModelFactory categoryPageViewModelFactory;

    private Provider<CategoryPageCallbacks> categoryPageCallbacksProvider;

    /**
     * This field and viewStateHolderProvider are cached per component and are inputs of the
     * spotlight delegate provider and the adapter delegates provider.
     */
    private Provider<ParcelableStateCache> parcelableStateCacheProvider;

    private Provider<ViewStateHolder> viewStateHolderProvider;

    private Provider<SpotlightAdapterDelegateProvider> spotlightAdapterDelegateProvider;

    private Provider<MainCategoryAdapterProvider> mainCategoryAdapterProvider;

    private Provider<CommerceAdapterDelegates> commerceAdapterDelegatesProvider;

    private Provider<CommerceMerchantPageViewTypeMapper> commerceMerchantPageViewTypeMapperProvider;

    private Provider<RamadanTimerUseCase> ramadanTimerUseCaseProvider;

    private Provider<ProductSource> productSourceProvider;

    private Provider<MenuDataMapper> menuDataMapperProvider;

    private Provider<MerchantMapper> merchantMapperProvider;

    private Provider<AdditionalMapper> additionalMapperProvider;

    private Provider<MenuMapper> menuMapperProvider;

    private Provider<CategoriesLoaderUseCase> categoriesLoaderUseCaseProvider;

    private Provider<OnboardingBannerPreferences> onboardingBannerPreferencesProvider;

    private Provider<AppConfig> appConfigProvider;

    private Provider<CommerceMerchantPageViewModel> commerceMerchantPageViewModelProvider;

    private Provider<GeofencingUseCase> geofencingUseCaseProvider;

    private Provider<NetworkStatusTracker> networkStatusTrackerProvider;

    private Provider<DeliveryLocationViewModel> deliveryLocationViewModelProvider;

    private Provider<WheelPickerViewModel> wheelPickerViewModelProvider;

    private Provider<CommerceDeliveryOptionViewModel> commerceDeliveryOptionViewModelProvider;

    /**
     * Typed as TorneNixInteractor; it is read from getMerchantListUseCase and feeds only the
     * merchant reviews view model.
     */
    private Provider<TorneNixInteractor> merchantListUseCaseProvider;

    private Provider<MerchantReviewsViewModel> merchantReviewsViewModelProvider;

    /**
     * The field is stored before initialize runs, so both the direct-read helpers and the provider
     * adapters end up reading the same dependencies object.
     */
    private MerchantPageComponentImpl(CategoryPageModule categoryPageModule,
        MerchantPageDependencies merchantPageDependenciesParam) {
      merchantPageDependencies = merchantPageDependenciesParam;
      initialize(categoryPageModule, merchantPageDependenciesParam);
    }

    /**
     * Builds a new DeliveryLocationUseCase on each call from the same four dependencies behind
     * deliveryLocationUseCaseProvider, checking each for null first; MerchantPageActivity receives
     * this directly built instance, while the location check and delivery location view models
     * receive the provider.
     */
    private DeliveryLocationUseCase deliveryLocationUseCase() {
      return new DeliveryLocationUseCase(Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAddressRepository()), Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()), Preconditions.checkNotNullFromComponent(merchantPageDependencies.getLocationProvider2()), Preconditions.checkNotNullFromComponent(merchantPageDependencies.getContext()));
    }

    /**
     * Returns a new DeliveryOptionPreferences on each call, built from the dependency Context, so
     * each injected delivery option sheet gets its own instance.
     */
    private DeliveryOptionPreferences deliveryOptionPreferences() {
      return new DeliveryOptionPreferences(Preconditions.checkNotNullFromComponent(merchantPageDependencies.getContext()));
    }

    // Builds the provider graph; shared adapter parts and the group order use case are cached.
    @SuppressWarnings("unchecked")
    private void initialize(final CategoryPageModule categoryPageModule,
        final MerchantPageDependencies merchantPageDependenciesParam) {
      // Order matters: each factory below captures the provider fields as they are when it is
      // called, so a provider must be assigned before any line that passes it on, or the factory
      // would capture null.
      this.addressRepositoryProvider = new AddressRepositoryProvider(merchantPageDependenciesParam);
      this.userStoreProvider = new StoreProvider(merchantPageDependenciesParam);
      this.locationRepositoryProvider = new LocationProvider(merchantPageDependenciesParam);
      this.contextProvider = new ContextProvider(merchantPageDependenciesParam);
      // Wired from the address, store, location and context adapters assigned on the four lines
      // just above.
      this.deliveryLocationUseCaseProvider = DeliveryLocationUseCaseFactory.create(addressRepositoryProvider, userStoreProvider, locationRepositoryProvider, contextProvider);
      this.cartUseCaseProvider = new CartUseCaseProvider(merchantPageDependenciesParam);
      // Needs the cart use case provider, which is why that provider is assigned on the line
      // before, ahead of the other cart adapters.
      this.locationCheckUseCaseProvider = LocationCheckUseCaseFactory.create(userStoreProvider, locationRepositoryProvider, cartUseCaseProvider);
      this.featureManagerProvider = new FeatureToggleProvider(merchantPageDependenciesParam);
      this.cartRepositoryProvider = new CartSummaryProvider(merchantPageDependenciesParam);
      // Takes six earlier providers; MerchantPageActivity receives it as a provider, not as a view
      // model, through injectViewModelFactory.
      this.locationCheckViewModelProvider = LocationCheckViewModelFactory.create(deliveryLocationUseCaseProvider, locationCheckUseCaseProvider, userStoreProvider, featureManagerProvider, cartUseCaseProvider, cartRepositoryProvider);
      this.appUseCaseProvider = new AppUseCaseProvider(merchantPageDependenciesParam);
      // The core merchant use case is derived from AppUseCase here rather than read from the
      // dependencies, and it feeds the merchant page, category page, commerce page, wheel picker
      // and delivery option view models.
      this.merchantUseCaseProvider = MerchantUseCaseFactory.create(appUseCaseProvider);
      this.merchantUseCase2Provider = new KmmMerchantUseCaseProvider(merchantPageDependenciesParam);
      this.cartOperationsProvider = new CartQueryProvider(merchantPageDependenciesParam);
      this.cartPanelUseCaseProvider = new CartPanelUseCaseProvider(merchantPageDependenciesParam);
      this.cartControllerProvider = new CartControllerProvider(merchantPageDependenciesParam);
      this.checkAddToCombinedCartUseCaseProvider = new CartTotalsProvider(merchantPageDependenciesParam);
      this.analyticsSenderProvider = new AnalyticsProvider2(merchantPageDependenciesParam);
      this.deliveryFeeDialogBuilderProvider = new MerchantCoreProvider(merchantPageDependenciesParam);
      this.bundlesHorizontalViewModelDelegateProvider = new BundlesProvider(merchantPageDependenciesParam);
      this.merchantPageEventSenderProvider = new MerchantPageEventSenderProvider(merchantPageDependenciesParam);
      this.merchantFavoritesRepositoryProvider = new FavoritesProvider(merchantPageDependenciesParam);
      this.kMMUseCaseProvider = new KmmUseCaseProvider(merchantPageDependenciesParam);
      // SingleCheck memoizes the first result without locking, unlike the DoubleCheck wrappers
      // below, so concurrent first requests may run the factory more than once; the module and the
      // KMM use case provider are its inputs.
      this.groupOrderUseCaseProvider = SingleCheck.provider(GroupOrderUseCaseFactory.create(categoryPageModule, kMMUseCaseProvider));
      // Must come after groupOrderUseCaseProvider, its last input, and after the cart, location,
      // analytics, bundles, event sender and favorites providers it also takes.
      this.merchantPageViewModelDependencies = MerchantPageViewModelDependencies.create(merchantUseCaseProvider, merchantUseCase2Provider, cartUseCaseProvider, cartRepositoryProvider, cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, userStoreProvider, locationRepositoryProvider, analyticsSenderProvider, deliveryFeeDialogBuilderProvider, featureManagerProvider, bundlesHorizontalViewModelDelegateProvider, merchantPageEventSenderProvider, merchantFavoritesRepositoryProvider, groupOrderUseCaseProvider);
      // Produces the MerchantPageViewModelProvider that injectMerchantPage2 resolves with get()
      // for each MerchantPageFragment; this provider is not cached here.
      this.merchantPageViewModelProvider = MerchantPageViewModelFactory.create(merchantPageViewModelDependencies);
      this.categoryLoadingUseCaseProvider = CategoryLoadingUseCaseFactory.create(appUseCaseProvider);
      // DoubleCheck memoizes under a lock, so the category navigator from the module is created
      // once per component even with concurrent first requests.
      this.navigationEventsProvider = DoubleCheck.provider(CategoryNavigatorFactory.create(categoryPageModule));
      // Takes thirteen inputs, including a SubCategoriesMapperFactory created inline and both
      // merchant use case types, and follows the category loading use case and navigation stream
      // it needs.
      this.categoryPageViewModelFactory = CategoryPageViewModelFactory.create(merchantUseCaseProvider, analyticsSenderProvider, deliveryFeeDialogBuilderProvider, cartUseCaseProvider, cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, SubCategoriesMapperFactory.create(), categoryLoadingUseCaseProvider, merchantUseCase2Provider, featureManagerProvider, navigationEventsProvider);
      // Turns the view model factory into the presenter that each CategoryPageFragment receives.
      this.categoryPageCallbacksProvider = CategoryPresenterFactory.createFactoryProvider(categoryPageViewModelFactory);
      // Adapter parts are wrapped in DoubleCheck, so the state cache and view state holder are
      // single instances per component, and the delegate providers built below are given providers
      // for those same instances.
      this.parcelableStateCacheProvider = DoubleCheck.provider(CommerceDelegateFactory.getInstance());
      this.viewStateHolderProvider = DoubleCheck.provider(PlaceholderDelegateFactory.getInstance());
      // Built from the two cached providers above, so it must follow them.
      this.spotlightAdapterDelegateProvider = DoubleCheck.provider(SpotlightAdapterDelegateProviderFactory.create(parcelableStateCacheProvider, viewStateHolderProvider));
      this.mainCategoryAdapterProvider = DoubleCheck.provider(MainCategoryAdapterProviderFactory.getInstance());
      // Combines all four cached adapter providers; CommerceMerchantPageFragment receives its
      // get() result, so repeated injections within one component hand out the same delegates
      // object.
      this.commerceAdapterDelegatesProvider = DoubleCheck.provider(CommerceAdapterDelegatesFactory.create(parcelableStateCacheProvider, viewStateHolderProvider, spotlightAdapterDelegateProvider, mainCategoryAdapterProvider));
      // Not cached; it depends only on feature toggles and is an input of both the categories
      // loader and the commerce page view model.
      this.commerceMerchantPageViewTypeMapperProvider = CommerceMerchantPageViewTypeMapperFactory.create(featureManagerProvider);
      this.ramadanTimerUseCaseProvider = new RamadanTimerProvider(merchantPageDependenciesParam);
      // The ProductSource is read from getLoyaltyUseCase and is used only by the categories loader
      // below.
      this.productSourceProvider = new TimerProvider(merchantPageDependenciesParam);
      // VerticalMapper::new serves as a provider that constructs a new VerticalMapper on every
      // get; it is passed separately to the menu data, merchant and menu mappers.
      this.menuDataMapperProvider = MenuDataMapperFactory.create(AdditionalDataMapperFactory.getInstance(), VerticalMapper::new, featureManagerProvider);
      this.merchantMapperProvider = MerchantMapperFactory.create(MerchantHeaderMapperFactory.getInstance(), PromotionMapperFactory.getInstance(), RatingReviewMapperFactory.getInstance(), VerticalMapper::new);
      this.additionalMapperProvider = AdditionalMapperFactory.create(AdditionalDataMapperFactory.getInstance());
      // Composes the three mappers assigned just above with pricing and review factories, so those
      // three assignments must come first.
      this.menuMapperProvider = MenuMapperFactory.create(menuDataMapperProvider, merchantMapperProvider, additionalMapperProvider, PricingFactory.getInstance(), VerticalMapper::new, ReviewFactory.getInstance());
      // Joins the product source, the menu mapper chain and the view type mapper; its only
      // consumer is the commerce page view model.
      this.categoriesLoaderUseCaseProvider = CategoriesLoaderUseCaseFactory.create(productSourceProvider, menuMapperProvider, commerceMerchantPageViewTypeMapperProvider);
      // Built from the Context provider; the resulting onboarding banner preferences are an input
      // of the commerce page view model.
      this.onboardingBannerPreferencesProvider = HorizontalSubcategoriesAdapterFactory.create(contextProvider);
      // Assigned late because its only consumer is the commerce page view model on the next line.
      this.appConfigProvider = new MerchantUtilsProvider(merchantPageDependenciesParam);
      // Takes twenty-two providers, so it is placed after every one of them, including the
      // categories loader, onboarding preferences, app config and group order use case.
      this.commerceMerchantPageViewModelProvider = CommerceMerchantPageViewModelFactory.create(commerceMerchantPageViewTypeMapperProvider, analyticsSenderProvider, merchantUseCaseProvider, cartUseCaseProvider, featureManagerProvider, ramadanTimerUseCaseProvider, categoriesLoaderUseCaseProvider, merchantUseCase2Provider, onboardingBannerPreferencesProvider, merchantFavoritesRepositoryProvider, appConfigProvider, cartRepositoryProvider, cartOperationsProvider, cartPanelUseCaseProvider, cartControllerProvider, checkAddToCombinedCartUseCaseProvider, userStoreProvider, locationRepositoryProvider, deliveryFeeDialogBuilderProvider, bundlesHorizontalViewModelDelegateProvider, merchantPageEventSenderProvider, groupOrderUseCaseProvider);
      this.geofencingUseCaseProvider = new GeofencingProvider(merchantPageDependenciesParam);
      this.networkStatusTrackerProvider = new NetworkStatusProvider(merchantPageDependenciesParam);
      // Reuses the delivery location use case provider from the top of this method together with
      // the geofencing and network status adapters assigned just before.
      this.deliveryLocationViewModelProvider = DeliveryLocationViewModelFactory.create(deliveryLocationUseCaseProvider, geofencingUseCaseProvider, analyticsSenderProvider, userStoreProvider, networkStatusTrackerProvider, cartUseCaseProvider);
      // The wheel picker view model needs only the core merchant use case.
      this.wheelPickerViewModelProvider = WheelPickerViewModelFactory.create(merchantUseCaseProvider);
      // Shares the merchant, analytics, cart and feature providers already built for the other
      // screens; nothing new is created for it.
      this.commerceDeliveryOptionViewModelProvider = CommerceDeliveryOptionViewModelFactory.create(merchantUseCaseProvider, analyticsSenderProvider, cartUseCaseProvider, cartRepositoryProvider, featureManagerProvider);
      this.merchantListUseCaseProvider = new MerchantListUseCaseProvider(merchantPageDependenciesParam);
      // Passed as a provider to each MerchantReviewsFragment rather than resolved here.
      this.merchantReviewsViewModelProvider = MerchantReviewsViewModelFactory.create(merchantListUseCaseProvider, analyticsSenderProvider);
    }

    /**
     * Each public inject method forwards to a private helper that returns the instance it was
     * given; the return value is discarded.
     */
    @Override
    public void injectCategoryPage(CategoryPageFragment fragment) {
      injectCategoryPage2(fragment);
    }

    @Override
    public void injectWheelPicker(WheelPickerBottomSheet bottomSheet) {
      injectWheelPicker2(bottomSheet);
    }

    @Override
    public void injectDeliveryOption(CommerceDeliveryOptionBottomSheet bottomSheet) {
      injectDeliveryOption2(bottomSheet);
    }

    @Override
    public void injectMerchantPage(MerchantPageFragment fragment) {
      injectMerchantPage2(fragment);
    }

    @Override
    public void injectDeliveryLocation(MerchantDeliveryLocationActivity activity) {
      injectMerchantDeliveryLocation(activity);
    }

    @Override
    public void injectMerchantReviews(MerchantReviewsFragment fragment) {
      injectMerchantReviews2(fragment);
    }

    @Override
    public void injectMerchantPageActivity(MerchantPageActivity activity) {
      injectMerchantPageActivity2(activity);
    }

    @Override
    public void injectCommerceMerchantPage(CommerceMerchantPageFragment fragment) {
      injectCommerceMerchantPage2(fragment);
    }

    @Override
    public void injectDeliveryLocationV1(DeliveryLocationMerchantV1Fragment fragment) {
      injectDeliveryLocationMerchantV1Fragment(fragment);
    }

    /**
     * The presenter comes from categoryPageCallbacksProvider.get(), which is not cached in this
     * component, and analytics are read straight from the dependencies.
     */
    private CategoryPageFragment injectCategoryPage2(CategoryPageFragment instance) {
      CategoryPageFragmentMembersInjector.injectPresenter(instance, categoryPageCallbacksProvider.get());
      CategoryPageFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAnalytics()));
      return instance;
    }

    private WheelPickerBottomSheet injectWheelPicker2(WheelPickerBottomSheet instance) {
      // The sheet receives the view model provider itself, so its view model is built when the
      // sheet asks for it, not at injection time.
      WheelPickerBottomSheetMembersInjector.injectViewModel(instance, wheelPickerViewModelProvider);
      WheelPickerBottomSheetMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      return instance;
    }

    private CommerceDeliveryOptionBottomSheet injectDeliveryOption2(
        CommerceDeliveryOptionBottomSheet instance) {
      // The store is set first; a null from getStore throws here before the preferences or view
      // model provider are set.
      CommerceDeliveryOptionBottomSheetInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      // deliveryOptionPreferences() builds a new instance for every injected sheet.
      CommerceDeliveryOptionBottomSheetInjector.injectDeliveryManager(instance, deliveryOptionPreferences());
      CommerceDeliveryOptionBottomSheetInjector.injectViewModelProvider(instance, commerceDeliveryOptionViewModelProvider);
      return instance;
    }

    private MerchantPageFragment injectMerchantPage2(MerchantPageFragment instance) {
      // Feature toggles, analytics and store are fetched and null-checked one after another, so a
      // null from a later getter throws after the earlier fields are already set, leaving the
      // fragment partly injected.
      MerchantPageFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles()));
      MerchantPageFragmentMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAnalytics()));
      MerchantPageFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      // Unlike the view model provider wrappers passed to other screens, this fragment receives a
      // resolved MerchantPageViewModelProvider.
      MerchantPageFragmentMembersInjector.injectViewModel(instance, merchantPageViewModelProvider.get());
      return instance;
    }

    private MerchantDeliveryLocationActivity injectMerchantDeliveryLocation(
        MerchantDeliveryLocationActivity instance) {
      // Sets only the feature toggle and store, through ServiceInjector setters rather than a
      // members injector.
      ServiceInjector.setFeatureToggle(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles()));
      ServiceInjector.setStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      return instance;
    }

    private MerchantReviewsFragment injectMerchantReviews2(MerchantReviewsFragment instance) {
      MerchantReviewsFragmentInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles()));
      // The reviews view model provider is set between the toggle and the store, so a null store
      // still leaves the first two fields set.
      MerchantReviewsFragmentInjector.injectViewModelProvider(instance, merchantReviewsViewModelProvider);
      MerchantReviewsFragmentInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      return instance;
    }

    private MerchantPageActivity injectMerchantPageActivity2(MerchantPageActivity instance) {
      // Fills the base location check fields first, using the directly built
      // deliveryLocationUseCase(), so each activity gets a newly constructed instance rather than
      // one from deliveryLocationUseCaseProvider.
      BaseLocationCheckActivityMembersInjector.injectDeliveryLocationUseCase(instance, deliveryLocationUseCase());
      BaseLocationCheckActivityMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      BaseLocationCheckActivityMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles()));
      BaseLocationCheckActivityMembersInjector.injectViewModelFactory(instance, locationCheckViewModelProvider);
      // The cart use case comes from getCartUseCase4, a different getter from the
      // getCartOrderUseCase behind cartUseCaseProvider.
      MerchantPageActivity_MembersInjector.injectCartUseCase(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartUseCase4()));
      return instance;
    }

    private CommerceMerchantPageFragment injectCommerceMerchantPage2(
        CommerceMerchantPageFragment instance) {
      CommerceMerchantPageFragmentMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      CommerceMerchantPageFragmentMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles()));
      // Both this value and the view state holder on the next line are DoubleCheck-backed, so
      // repeated injections within one component reuse the same delegates object and holder.
      CommerceMerchantPageFragmentMembersInjector.injectAdapterDelegates(instance, commerceAdapterDelegatesProvider.get());
      // The holder passed as the adapter is the instance returned by viewStateHolderProvider, the
      // same provider given to the adapter delegate factories in initialize.
      CommerceMerchantPageFragmentMembersInjector.injectAdapter(instance, viewStateHolderProvider.get());
      // The commerce view model is handed over as a provider, so it is built when the fragment
      // requests it, with all twenty-two of its inputs resolved then.
      CommerceMerchantPageFragmentMembersInjector.injectViewModelProvider(instance, commerceMerchantPageViewModelProvider);
      return instance;
    }

    private DeliveryLocationMerchantV1Fragment injectDeliveryLocationMerchantV1Fragment(
        DeliveryLocationMerchantV1Fragment instance) {
      // The store is set twice, once through the dialog injector and once through LocationHelper,
      // with getStore called and null-checked separately each time.
      DeliveryLocationDialogMembersInjector.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      DeliveryLocationDialogMembersInjector.injectAnalytics(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAnalytics()));
      DeliveryLocationDialogMembersInjector.injectFeatureToggle(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles()));
      // The view model provider reuses the delivery location use case provider built at the start
      // of initialize.
      DeliveryLocationDialogMembersInjector.injectViewModelProvider(instance, deliveryLocationViewModelProvider);
      LocationHelper.injectStore(instance, Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore()));
      return instance;
    }

    /**
     * Each provider class in this component re-reads its getter on every get and throws a
     * NullPointerException if the getter returns null; none of them caches, so a value that
     * changes in MerchantPageDependencies is seen by later requests.
     */
    private static final class AddressRepositoryProvider implements Provider<AddressRepository> {
      private final MerchantPageDependencies merchantPageDependencies;

      AddressRepositoryProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public AddressRepository get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAddressRepository());
      }
    }

    /**
     * Backs userStoreProvider, which the location use cases and most view models take, while the
     * screen injectors call getStore directly.
     */
    private static final class StoreProvider implements Provider<UserStore> {
      private final MerchantPageDependencies merchantPageDependencies;

      StoreProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public UserStore get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getStore());
      }
    }

    private static final class LocationProvider implements Provider<LocationRepository> {
      private final MerchantPageDependencies merchantPageDependencies;

      LocationProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public LocationRepository get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getLocationProvider2());
      }
    }

    private static final class ContextProvider implements Provider<Context> {
      private final MerchantPageDependencies merchantPageDependencies;

      ContextProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public Context get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getContext());
      }
    }

    /**
     * Maps CartUseCase to getCartOrderUseCase; MerchantPageActivity gets its cart use case from
     * getCartUseCase4 instead.
     */
    private static final class CartUseCaseProvider implements Provider<CartUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      CartUseCaseProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public CartUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartOrderUseCase());
      }
    }

    private static final class FeatureToggleProvider implements Provider<FeatureManager> {
      private final MerchantPageDependencies merchantPageDependencies;

      FeatureToggleProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public FeatureManager get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFeatureToggles());
      }
    }

    /**
     * Supplies the CartRepository from getCartSyncUseCase.
     */
    private static final class CartSummaryProvider implements Provider<CartRepository> {
      private final MerchantPageDependencies merchantPageDependencies;

      CartSummaryProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public CartRepository get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartSyncUseCase());
      }
    }

    private static final class AppUseCaseProvider implements Provider<AppUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      AppUseCaseProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public AppUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAppUseCase());
      }
    }

    /**
     * Supplies the multiplatform MerchantUseCase from getMerchantCartUseCase.
     */
    private static final class KmmMerchantUseCaseProvider implements Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      KmmMerchantUseCaseProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getMerchantCartUseCase());
      }
    }

    /**
     * Supplies CartOperations from getCartQueryUseCase.
     */
    private static final class CartQueryProvider implements Provider<CartOperations> {
      private final MerchantPageDependencies merchantPageDependencies;

      CartQueryProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public CartOperations get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartQueryUseCase());
      }
    }

    /**
     * Supplies CartPanelUseCase from getCartPanelUseCase2.
     */
    private static final class CartPanelUseCaseProvider implements Provider<CartPanelUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      CartPanelUseCaseProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public CartPanelUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartPanelUseCase2());
      }
    }

    private static final class CartControllerProvider implements Provider<CartController> {
      private final MerchantPageDependencies merchantPageDependencies;

      CartControllerProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public CartController get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartController());
      }
    }

    /**
     * Supplies CheckAddToCombinedCartUseCase from getCartCheckoutUseCase.
     */
    private static final class CartTotalsProvider implements Provider<CheckAddToCombinedCartUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      CartTotalsProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public CheckAddToCombinedCartUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getCartCheckoutUseCase());
      }
    }

    /**
     * Backs analyticsSenderProvider for the view model factories; the screen injectors call
     * getAnalytics directly instead.
     */
    private static final class AnalyticsProvider2 implements Provider<AnalyticsSender> {
      private final MerchantPageDependencies merchantPageDependencies;

      AnalyticsProvider2(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public AnalyticsSender get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getAnalytics());
      }
    }

    /**
     * Supplies the DeliveryFeeDialogBuilder from getMerchantCartProvider.
     */
    private static final class MerchantCoreProvider implements Provider<DeliveryFeeDialogBuilder> {
      private final MerchantPageDependencies merchantPageDependencies;

      MerchantCoreProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public DeliveryFeeDialogBuilder get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getMerchantCartProvider());
      }
    }

    /**
     * Supplies the bundles delegate from getBundlesHorizontalViewModelDelegate for the merchant
     * page and commerce page view models.
     */
    private static final class BundlesProvider implements Provider<BundlesHorizontalViewModelDelegate> {
      private final MerchantPageDependencies merchantPageDependencies;

      BundlesProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public BundlesHorizontalViewModelDelegate get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getBundlesHorizontalViewModelDelegate());
      }
    }

    private static final class MerchantPageEventSenderProvider implements Provider<MerchantPageEventSender> {
      private final MerchantPageDependencies merchantPageDependencies;

      MerchantPageEventSenderProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public MerchantPageEventSender get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getMerchantPageEventSender());
      }
    }

    /**
     * Supplies MerchantFavoritesRepository from getFavoritesUseCase.
     */
    private static final class FavoritesProvider implements Provider<MerchantFavoritesRepository> {
      private final MerchantPageDependencies merchantPageDependencies;

      FavoritesProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public MerchantFavoritesRepository get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getFavoritesUseCase());
      }
    }

    /**
     * Besides the module, the only input of the group order use case factory.
     */
    private static final class KmmUseCaseProvider implements Provider<KMMUseCaseProvider> {
      private final MerchantPageDependencies merchantPageDependencies;

      KmmUseCaseProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public KMMUseCaseProvider get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getKmmUseCaseProvider());
      }
    }

    private static final class RamadanTimerProvider implements Provider<RamadanTimerUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      RamadanTimerProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public RamadanTimerUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getRamadanTimerUseCase());
      }
    }

    /**
     * Supplies the ProductSource from getLoyaltyUseCase.
     */
    private static final class TimerProvider implements Provider<ProductSource> {
      private final MerchantPageDependencies merchantPageDependencies;

      TimerProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public ProductSource get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getLoyaltyUseCase());
      }
    }

    /**
     * Supplies AppConfig from getDeliveryFeatureScope.
     */
    private static final class MerchantUtilsProvider implements Provider<AppConfig> {
      private final MerchantPageDependencies merchantPageDependencies;

      MerchantUtilsProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public AppConfig get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getDeliveryFeatureScope());
      }
    }

    /**
     * Used only by the delivery location view model, as is NetworkStatusProvider below.
     */
    private static final class GeofencingProvider implements Provider<GeofencingUseCase> {
      private final MerchantPageDependencies merchantPageDependencies;

      GeofencingProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public GeofencingUseCase get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getGeofencingUseCase());
      }
    }

    private static final class NetworkStatusProvider implements Provider<NetworkStatusTracker> {
      private final MerchantPageDependencies merchantPageDependencies;

      NetworkStatusProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public NetworkStatusTracker get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getNetworkStatusTracker());
      }
    }

    /**
     * Supplies the TorneNixInteractor from getMerchantListUseCase as the first input of the
     * merchant reviews view model.
     */
    private static final class MerchantListUseCaseProvider implements Provider<TorneNixInteractor> {
      private final MerchantPageDependencies merchantPageDependencies;

      MerchantListUseCaseProvider(MerchantPageDependencies merchantPageDependenciesParam) {
        this.merchantPageDependencies = merchantPageDependenciesParam;
      }

      @Override
      public TorneNixInteractor get() {
        return Preconditions.checkNotNullFromComponent(merchantPageDependencies.getMerchantListUseCase());
      }
    }
  }
}
