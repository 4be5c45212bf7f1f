/*
 * Assembles the app's object graph from one Android Context. The factory checks the context and
 * constructs the component, and the constructor fills every Provider field before it returns, so
 * the caller never sees a partly wired component. Each provider is a lambda that asks other
 * providers for its arguments only when its own get() runs. As a result, most objects are rebuilt
 * on every request, and only the DoubleCheck-wrapped ones are built once per component and then
 * shared by everything that depends on them. The getters read straight from these providers, and
 * the application injection hands AlbevoApplication a few of them plus a map that points back at
 * this component. The cached objects live in the component instance, so two components built from
 * the same context share none of them.
 */
package app.logging;

import android.content.Context;
import app.di3.AppComponent;
import com.calleria.albevo.AlbevoApplication;
import com.calleria.albevo.AlbevoApplicationMembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.inject.Provider;

/**
 * The application component, written by hand in the style of the other Dagger*Component classes: one
 * provider per binding (@Singleton bindings, the KMM use case provider, the HTTP client, Retrofit provider and
 * feature manager held once through DoubleCheck),
 * one method per getter of the *Dependencies interfaces AppComponent extends, and inject(AlbevoApplication)
 * through AlbevoApplicationMembersInjector. The dependency map it injects keys each of those interfaces by its
 * class, so a screen component finds its dependencies (ServiceProvider.dependencies) in this component.
 */
public final class DaggerAppComponent {

    /**
     * Left empty and private so that factory() is the only entry point. All state lives in the
     * component built by Factory.create, never in this outer class.
     */
    private DaggerAppComponent() {
    }

    /**
     * Returns a fresh, stateless Factory on each call. Every create call produces an independent
     * graph, so calling create twice, even with the same Context, gives two feature managers, two
     * HTTP clients and two cart repositories rather than shared ones.
     */
    public static AppComponent.Factory factory() {
        return new Factory();
    }

    /**
     * Carries no fields. Its single create method is the only path to the private AppComponentImpl
     * constructor.
     */
    private static final class Factory implements AppComponent.Factory {

        @Override
        public AppComponent create(Context appContext) {
            // The context is bound as an instance: every binding that takes a Context gets this one.
            Preconditions.checkNotNull(appContext);
            // Construction is the whole setup. The constructor runs initialize synchronously, so
            // the component returned here already has every provider assigned and can answer any
            // getter straight away.
            return new AppComponentImpl(appContext);
        }
    }

    /**
     * Holds the graph for one application Context. Provider fields are assigned only inside
     * initialize and are read by the lambdas of other providers and by the getters. Adding a
     * binding therefore means declaring its field, assigning it in initialize, and referring to it
     * from the lambda or getter that needs it.
     */
    private static final class AppComponentImpl implements AppComponent {

        private final AppComponentImpl appComponentImpl = this;

        /**
         * Module objects are created with the component and passed to their factory methods, so
         * every binding that goes through a module sees this component's single module object.
         * CoreModule is called directly for the three registries, the logger and the JSON
         * converter.
         */
        private final app.di.featuremanager.CoreModule coreModule = new app.di.featuremanager.CoreModule();

        /**
         * Passed to four factories: the remote A/B test source, the A/B test storage, the
         * storage-backed A/B test source and the debug A/B test builder. All four therefore go
         * through this one module object.
         */
        private final app.di.featuremanager.DebugAbTestModule debugAbTestModule = new app.di.featuremanager.DebugAbTestModule();

        /**
         * Passed to four factories in the same pattern: the analytics-backed flag source, the flag
         * storage, the storage-backed flag source and the debug flag builder.
         */
        private final app.di.featuremanager.DebugFlagModule debugFlagModule = new app.di.featuremanager.DebugFlagModule();

        /**
         * Used only by the feature manager binding. Because that binding is cached, this module's
         * factory method runs at most once per component.
         */
        private final app.di.featuremanager.FeatureManagerModule featureManagerModule = new app.di.featuremanager.FeatureManagerModule();

        /**
         * Supplies the HTTP client, the Retrofit call adapter and converter factories, and the
         * network status tracker. Of these, only the HTTP client is cached.
         */
        private final app.network2.NetworkModule networkModule = new app.network2.NetworkModule();

        /**
         * Handed to the uploader and monitoring factories. Neither binding is cached, so every
         * monitoring request goes back through this module.
         */
        private final com.obnerel.albevo.core.monitoring.di.CoreMonitoringModule coreMonitoringModule = new com.obnerel.albevo.core.monitoring.di.CoreMonitoringModule();

        /**
         * Wraps the Context given to create. Every get() returns that same object, and each
         * Android-facing binding in this component starts from it.
         */
        private Provider<Context> contextProvider;

        private Provider<com.calleria.MockHeaderPrefs> mockHeaderPrefsProvider;

        /**
         * Unscoped and built with new: each get() constructs a new AppConfig around a newly
         * constructed MockHeaderPrefs. Its consumers, such as the HTTP client, the Retrofit
         * provider, the remote A/B source, monitoring and the map repository, therefore each hold
         * a different AppConfig object.
         */
        private Provider<com.calleria.AppConfig> appConfigProvider;

        /**
         * Not cached here: each get() calls GsonProviderFactory.provideGson() again. Many bindings
         * request Gson, and whether they end up with one Gson or many is decided by that method,
         * not by this component.
         */
        private Provider<com.google.gson.Gson> gsonProvider;

        /**
         * Built with new on every get() from the Context and a Gson. The application, the cart
         * repository and the account, order and wallet bindings therefore each receive a different
         * UserStore object.
         */
        private Provider<com.calleria.store.UserStore> userStoreProvider;

        /**
         * The flag, A/B test and factory registries are requested from CoreModule on each get().
         * They are then passed both to the feature manager and to each debug builder.
         */
        private Provider<app.featureflags2.FlagRegistry> flagRegistryProvider;

        private Provider<app.featureflags2.AbTestRegistry> abTestRegistryProvider;

        private Provider<app.featureflags2.FactoryRegistry> factoryRegistryProvider;

        private Provider<com.albevo.analytics.providers.BrazeProvider> brazeProviderProvider;

        private Provider<com.albevo.analytics.providers.AmplitudeProvider> amplitudeProviderProvider;

        private Provider<com.albevo.analytics.providers.AppsFlyerProvider> appsFlyerProviderProvider;

        private Provider<com.albevo.analytics.providers.FirebaseAnalyticsHelper> firebaseAnalyticsHelperProvider;

        /**
         * Nothing on this path is cached. The AnalyticsSender binding only forwards here, and each
         * get() calls the three context factories, the no-argument factory and the tracker
         * factory. Every sender consumer therefore starts a new chain of five factory calls.
         */
        private Provider<com.albevo.analytics.AnalyticsDispatcher> analyticsDispatcherProvider;

        private Provider<com.albevo.analytics.AnalyticsSender> analyticsSenderProvider;

        /**
         * Two FlagDataSource bindings live under different fields. This one is built from the
         * analytics sender, and flagDataSource2Provider is built from the flag storage. The
         * feature manager takes both, this one first.
         */
        private Provider<com.albevo.featuremanager.flags.datasource.FlagDataSource> flagDataSourceProvider;

        /**
         * Built from the Context on each get(). The storage-backed flag source and the debug flag
         * builder request it separately, so each gets its own result from FlagStorageFactory.
         */
        private Provider<com.albevo.featuremanager.flags.storage.FlagsStorage> flagsStorageProvider;

        private Provider<com.albevo.featuremanager.flags.datasource.FlagDataSource> flagDataSource2Provider;

        /**
         * Built with new on each get(). DeviceIdentifier and LogoutManager each build their own
         * AppPreferences through it.
         */
        private Provider<prefs.AppPreferences> appPreferencesProvider;

        /**
         * New on each get(), together with its own AppPreferences and MockHeaderPrefs. One request
         * here runs three constructors.
         */
        private Provider<com.calleria.DeviceIdentifier> deviceIdentifierProvider;

        /**
         * Comes from CoreModule on each get(). Both the remote A/B source and the feature manager
         * receive one.
         */
        private Provider<com.albevo.featuremanager.core.logger.Logger> loggerProvider;

        private Provider<app.factory.DefaultOkHttpConfigurer> defaultOkHttpConfigurerProvider;

        /**
         * An interface binding that forwards to the default configurer. It feeds the remote A/B
         * source, the HTTP client and the application's crash reporter slot.
         */
        private Provider<app.factory.OkHttpConfigurer> okHttpConfigurerProvider;

        /**
         * The remote A/B source is built from the device identifier, app config, logger and OkHttp
         * configurer. abTestDataSource2Provider is its storage-backed counterpart, and the feature
         * manager takes both, this one first.
         */
        private Provider<com.albevo.featuremanager.abtest.datasource.AbTestDataSource> abTestDataSourceProvider;

        private Provider<com.albevo.featuremanager.abtest.storage.AbTestsStorage> abTestsStorageProvider;

        private Provider<com.albevo.featuremanager.abtest.datasource.AbTestDataSource> abTestDataSource2Provider;

        private Provider<converter.JsonConverter> jsonConverterProvider;

        /**
         * Held once through DoubleCheck. The first get() builds the manager from ten arguments,
         * and every later get(), from any binding or getter, returns that same object. Flags read
         * anywhere in this component therefore come from one manager.
         */
        private Provider<com.albevo.featuretoggle.FeatureManager> featureManagerProvider;

        /**
         * Cached the same way. Its first get() also forces the feature manager to exist, because
         * the client factory takes it as an argument.
         */
        private Provider<okhttp3.OkHttpClient> okHttpClientProvider;

        private Provider<com.calleria.utils.CarrierNameProvider> carrierNameProviderProvider;

        private Provider<com.obnerel.albevo.monitoring.uploader.Uploader> uploaderProvider;

        /**
         * Not cached, even though it wraps the cached feature manager. Each get() asks
         * MonitoringFactory again, with a new uploader, device identifier, carrier name helper and
         * app config.
         */
        private Provider<com.obnerel.albevo.monitoring.Monitoring> monitoringProvider;

        /**
         * A deferred handle rather than a Monitoring. Getting this provider only creates a method
         * reference to monitoringProvider.get, so no monitoring object exists until that handle is
         * called, and each call to it builds one.
         */
        private Provider<providers.Provider> providerProvider;

        private Provider<retrofit2.CallAdapter.Factory> factoryProvider;

        private Provider<retrofit2.Converter.Factory> factory2Provider;

        /**
         * Cached once. Every Retrofit-based API below is created from its primary Retrofit, so all
         * of them share its HTTP client, call adapter factory and converter factory.
         */
        private Provider<com.calleria.network.RetrofitProvider> retrofitProviderProvider;

        private Provider<com.obnerel.albevo.core.cart.data.CartApi> cartApiProvider;

        private Provider<com.obnerel.albevo.core.cart.data.store.CartStore> cartStoreProvider;

        private Provider<merchant.mapping.MerchantHeaderMapper> merchantHeaderMapperProvider;

        private Provider<merchant.mapping.PromotionMapper> promotionMapperProvider;

        private Provider<merchant.mapping.RatingReviewMapper> ratingReviewMapperProvider;

        private Provider<app.vertical.VerticalMapper> verticalMapperProvider;

        private Provider<merchant.mapping.MerchantMapper> merchantMapperProvider;

        private Provider<merchant.mapping.AdditionalDataMapper> additionalDataMapperProvider;

        private Provider<com.calleria.core.merchant.mapper.MenuDataMapper> menuDataMapperProvider;

        private Provider<merchant.mapping.AdditionalMapper> additionalMapperProvider;

        private Provider<merchant.mapping.Pricing> pricingProvider;

        private Provider<merchant.mapping.Review> reviewProvider;

        private Provider<merchant.mapping.MenuMapper> menuMapperProvider;

        private Provider<merchant.mapping.MerchantMenuMapper> merchantMenuMapperProvider;

        private Provider<app.cart.factory.GroupOrderMemberMapper> groupOrderMemberMapperProvider;

        private Provider<com.obnerel.albevo.core.cart.data.mapper.CartEstimationMapper> cartEstimationMapperProvider;

        private Provider<com.google.android.gms.location.FusedLocationProviderClient> fusedLocationProviderClientProvider;

        private Provider<location.LocationRepositoryImpl> locationRepositoryImplProvider;

        /**
         * Forwards to the implementation above, which is built with new each time from a fused
         * location client and a UserStore. The many repositories that take LocationRepository
         * therefore each get their own.
         */
        private Provider<location.LocationRepository> locationRepositoryProvider;

        private Provider<app.cart.factory.CartPromoMapper> cartPromoMapperProvider;

        private Provider<app.cart.factory.CartResponseMapper> cartResponseMapperProvider;

        private Provider<app.cart.factory.CartRecommendationMapper> cartRecommendationMapperProvider;

        private Provider<com.obnerel.albevo.core.cart.data.mapper.PostCartMapper> postCartMapperProvider;

        private Provider<app.cart.factory.MenuMapper> menuMapper2Provider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.core.utils.DateTimeFormat> dateTimeFormatProvider;

        private Provider<app.cart.factory.DataPairMapper> dataPairMapperProvider;

        /**
         * Cached: this is the component's one cart repository. cartSessionProvider forwards to it,
         * so every cart use case built on CartSession acts on the same repository object.
         */
        private Provider<com.obnerel.albevo.core.cart.data.SingleCartRepositoryImpl> singleCartRepositoryImplProvider;

        private Provider<app.cart.service.CartSession> cartSessionProvider;

        /**
         * Cached. Every obtain* binding asks this single instance, so whether those results are
         * shared is decided inside the KMM provider, not here.
         */
        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider> kMMUseCaseProviderProvider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase> valvabexUseCaseProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartTypeMapper> cartTypeMapperProvider;

        private Provider<app.cart.service.CartItemMapper> cartItemMapperProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CombinedCartUseCaseImpl> combinedCartUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartOperations> cartOperationsProvider;

        private Provider<com.albevo.voucher.data.VoucherApi> voucherApiProvider;

        private Provider<com.albevo.voucher.data.VoucherMapper> voucherMapperProvider;

        private Provider<com.albevo.voucher.data.VoucherRepositoryImpl> voucherRepositoryImplProvider;

        private Provider<voucher.repository.VoucherRepository> voucherRepositoryProvider;

        private Provider<voucher2.CartSummaryFetcher> cartSummaryFetcherProvider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.groupOrder.domain.usecase.GroupOrderUseCase> groupOrderUseCaseProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartUseCaseImpl> cartUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartUseCase> cartUseCaseProvider;

        private Provider<com.calleria.forefront.account.data.profile.ProfileApi> profileApiProvider;

        private Provider<app.mapper.DeleteAccountMapper> deleteAccountMapperProvider;

        private Provider<strings.StringProvider> stringProviderProvider;

        private Provider<com.calleria.forefront.account.data.profile.entity.SubscriptionMapper> subscriptionMapperProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.SingleCartUseCaseImpl> singleCartUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartRepository> cartRepositoryProvider;

        private Provider<com.calleria.forefront.account.data.profile.AccountRepositoryImpl> accountRepositoryImplProvider;

        private Provider<repository.AccountRepository> accountRepositoryProvider;

        private Provider<com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase> updateStringUseCaseProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.SingleCartAddCheckerImpl> singleCartAddCheckerImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase> cartStateUseCaseProvider;

        private Provider<data.AddressApi> addressApiProvider;

        private Provider<app.mapper.address.AddressDetailMapper> addressDetailMapperProvider;

        private Provider<app.mapper.address.AddressMapper> addressMapperProvider;

        private Provider<data.LocationRepositoryImpl> locationRepositoryImpl2Provider;

        private Provider<app.address.data.AddressRepository> addressRepositoryProvider;

        private Provider<com.albevo.core.fenterix.data.RestrictedZoneApi> restrictedZoneApiProvider;

        private Provider<app.fenterix.mapper.ZoneBannerMapper> zoneBannerMapperProvider;

        private Provider<app.fenterix.mapper.PolygonMapper> polygonMapperProvider;

        private Provider<app.fenterix.mapper.RestrictedZoneMapper> restrictedZoneMapperProvider;

        private Provider<app.fenterix.mapper.ZoneConfigMapper> zoneConfigMapperProvider;

        private Provider<com.albevo.core.fenterix.data.RestrictedZoneRepositoryImpl> restrictedZoneRepositoryImplProvider;

        private Provider<app.provider.DataProvider> dataProviderProvider;

        private Provider<app.address.usecase.AddressUseCase> addressUseCaseProvider;

        private Provider<com.obnerel.albevo.core.marketplace.data.MarketplaceApi> marketplaceApiProvider;

        private Provider<marketplace.mapper.ProductItemMapper> productItemMapperProvider;

        private Provider<app.block.mapper.MerchantBlockParser> merchantBlockParserProvider;

        private Provider<com.obnerel.albevo.core.marketplace.data.MarketplacePreferences> marketplacePreferencesProvider;

        private Provider<app.block.mapper.ProductsBlockParser> productsBlockParserProvider;

        private Provider<com.obnerel.albevo.core.banner.data.mapper.BannerMapper> bannerMapperProvider;

        private Provider<app.block.mapper.BannerBlockParser> bannerBlockParserProvider;

        private Provider<merchant.mapping.MerchantMapper2> merchantMapper2Provider;

        private Provider<app.block.mapper.PopularBrandsBlockParser> popularBrandsBlockParserProvider;

        private Provider<app.banner.mapping.BannerDtoMapper> bannerDtoMapperProvider;

        private Provider<app.block.mapper.MarketplaceStoriesBlockParser> marketplaceStoriesBlockParserProvider;

        private Provider<app.block.mapper.ProductFeedBlockParser> productFeedBlockParserProvider;

        private Provider<app.block.mapper.SubcategoryBlockMapper> subcategoryBlockMapperProvider;

        private Provider<app.block.mapper.PopularBrandsHeaderBlockParser> popularBrandsHeaderBlockParserProvider;

        private Provider<app.block.mapper.NothingFoundBlockParser> nothingFoundBlockParserProvider;

        private Provider<app.block.mapper.FoundInAnotherCategoryBlockParser> foundInAnotherCategoryBlockParserProvider;

        private Provider<com.obnerel.albevo.core.marketplace.data.mapper.MarketplaceBlocksMapper> marketplaceBlocksMapperProvider;

        private Provider<app.filter.mapper.NamedTagFilterMapper> namedTagFilterMapperProvider;

        private Provider<app.filter.mapper.IdFilterMapper> idFilterMapperProvider;

        private Provider<app.filter.mapper.NamedFilterMapper> namedFilterMapperProvider;

        private Provider<app.filter.mapper.RangeFilterMapper> rangeFilterMapperProvider;

        private Provider<marketplace.mapper.FastFiltersMapper> fastFiltersMapperProvider;

        private Provider<marketplace.mapper.MarketplaceCategoryMapper> marketplaceCategoryMapperProvider;

        /**
         * Declared with the raw Map type. The lambda assigned to it returns a map from Integer
         * type numbers to FastButtonMapper, and only GaldaDorMapper consumes it.
         */
        private Provider<java.util.Map> mapProvider;

        private Provider<marketplace.mapper.GaldaDorMapper> galdaDorMapperProvider;

        private Provider<marketplace.mapper.MarketplacePageMapper> marketplacePageMapperProvider;

        private Provider<marketplace.mapper.CategoryPageMapper> categoryPageMapperProvider;

        private Provider<marketplace.mapper.GaldaDorBlockMapper> galdaDorBlockMapperProvider;

        private Provider<com.obnerel.albevo.core.marketplace.data.MarketplaceRepositoryImpl> marketplaceRepositoryImplProvider;

        private Provider<app.marketplace.MarketplaceRepository> marketplaceRepositoryProvider;

        private Provider<com.calleria.albevo.AppInitializer> appInitializerProvider;

        private Provider<com.calleria.core.merchant.data.MerchantApi2> merchantApi2Provider;

        private Provider<merchant.mapping.Dish> dishProvider;

        private Provider<merchant.mapping.CatalogMapper> catalogMapperProvider;

        private Provider<merchant.mapping.CategoryMapper> categoryMapperProvider;

        private Provider<com.calleria.core.merchant.mapper.MerchantDetailsV3Mapper> merchantDetailsV3MapperProvider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase> merchantUseCase2Provider;

        private Provider<com.calleria.core.merchant.data.detail.storage.MerchantDetailRemoteStorage> merchantDetailRemoteStorageProvider;

        private Provider<com.calleria.core.merchant.data.detail.storage.MerchantDetailLocalStorage> merchantDetailLocalStorageProvider;

        /**
         * Also declared as a raw Map. It carries the map from LoadingStrategy to
         * MerchantDetailStrategy that the merchant repository takes.
         */
        private Provider<java.util.Map> map2Provider;

        private Provider<com.calleria.core.merchant.data.MerchantRepositoryImpl> merchantRepositoryImplProvider;

        private Provider<app.AppUseCase> appUseCaseProvider;

        private Provider<app.remoteconfig.ConfigFetcher> configFetcherProvider;

        private Provider<com.albevo.core.checkout.data.repository.CheckoutRepositoryImpl> checkoutRepositoryImplProvider;

        private Provider<validation.AsyncStringCheck> asyncStringCheckProvider;

        private Provider<app.search.suggestion.SearchSuggestionHandler> searchSuggestionHandlerProvider;

        private Provider<com.obnerel.albevo.core.banner.data.BannersApi> bannersApiProvider;

        private Provider<com.obnerel.albevo.core.banner.data.TimedBannersRepositoryImpl> timedBannersRepositoryImplProvider;

        private Provider<app.inject.session.BannersRepository> bannersRepositoryProvider;

        private Provider<bundle.BundleApi> bundleApiProvider;

        private Provider<com.albevo.feature_bundle.data.mapper.MenuMapper> menuMapper3Provider;

        private Provider<com.albevo.feature_bundle.data.mapper.BundleMapper> bundleMapperProvider;

        private Provider<com.albevo.feature_bundle.data.mapper.CartMapper> cartMapperProvider;

        private Provider<com.albevo.feature_bundle.data.repository.BundlesRepositoryImpl> bundlesRepositoryImplProvider;

        private Provider<api.ranges.RangeService> rangeServiceProvider;

        private Provider<com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCaseImpl> getBundleDetailsUseCaseImplProvider;

        private Provider<com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCase> getBundleDetailsUseCaseProvider;

        private Provider<com.albevo.feature_bundle.domain.usecase.GetBundlesUseCaseImpl> getBundlesUseCaseImplProvider;

        private Provider<com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase> getBundlesUseCaseProvider;

        private Provider<app.analytics.bundles.BundleMenuAnalytics> bundleMenuAnalyticsProvider;

        private Provider<com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate> bundlesHorizontalViewModelDelegateProvider;

        private Provider<com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCaseImpl> getBundleSummaryUseCaseImplProvider;

        private Provider<com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCase> getBundleSummaryUseCaseProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCaseImpl> checkAddToCombinedCartUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase> checkAddToCombinedCartUseCaseProvider;

        private Provider<app.rewards.source.AchievementsSource> achievementsSourceProvider;

        private Provider<app.delivery.mapper.DeliveryFeeMapper> deliveryFeeMapperProvider;

        private Provider<com.obnerel.albevo.delivery_fee.data.repository.CalraRaInfoLoaderImpl> calraRaInfoLoaderImplProvider;

        private Provider<app.cart5.CartNotifier> cartNotifierProvider;

        private Provider<com.obnerel.albevo.delivery_fee.data.repository.DeliveryFeePanelRepositoryImpl> deliveryFeePanelRepositoryImplProvider;

        private Provider<app.cart5.CartStore> cartStore2Provider;

        private Provider<cart.CartControllerImpl> cartControllerImplProvider;

        /**
         * Two getters return this binding: getCartController and getDeliveryFeePanelUseCase.
         */
        private Provider<cart.CartController> cartControllerProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.ValvabexSyncUseCaseImpl> valvabexSyncUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater> cartFlagUpdaterProvider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.FlowProvider> flowProviderProvider;

        private Provider<com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase> cartPanelUseCaseProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.SelectTipUseCaseImpl> selectTipUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase> cartSummaryUseCaseProvider;

        private Provider<com.obnerel.albevo.core.cart.data.GiftApi> giftApiProvider;

        private Provider<app.cart.factory.MerchantMapper> merchantMapper3Provider;

        private Provider<com.obnerel.albevo.core.cart.data.GiftRepositoryImpl> giftRepositoryImplProvider;

        private Provider<app.cart.service.CartGateway> cartGatewayProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartFacade> cartFacadeProvider;

        private Provider<com.calleria.merchant.presentation.MerchantCategoryLauncher> merchantCategoryLauncherProvider;

        private Provider<com.calleria.core.merchant.ui.CategoryOpenListener> categoryOpenListenerProvider;

        private Provider<app.chat.launcher.SalesforceUrlProvider> salesforceUrlProviderProvider;

        private Provider<app.chat.launcher.SalesforceChatLauncher> salesforceChatLauncherProvider;

        private Provider<app.chat.launcher.ChatLauncher> chatLauncherProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CartTypeUseCaseImpl> cartTypeUseCaseImplProvider;

        private Provider<com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase> checkReorderUseCaseProvider;

        private Provider<com.albevo.core.checkout.domain.usecase.CheckoutUseCase> checkoutUseCaseProvider;

        private Provider<com.calleria.forefront.homepage.data.HomepageService> homepageServiceProvider;

        private Provider<app.factories.BannerMapper2> bannerMapper2Provider;

        private Provider<app.factories.PromoMapper> promoMapperProvider;

        private Provider<app.factories.RedirectBannerMapper> redirectBannerMapperProvider;

        private Provider<app.factories.ProductMapper> productMapperProvider;

        private Provider<app.factories.ContentMapper> contentMapperProvider;

        private Provider<app.inject.service.SubcategoryDtoMapper> subcategoryDtoMapperProvider;

        private Provider<app.factories.HeaderMapper> headerMapperProvider;

        private Provider<app.factories.SectionMapper> sectionMapperProvider;

        private Provider<com.calleria.forefront.homepage.data.HomepageRepositoryImpl> homepageRepositoryImplProvider;

        private Provider<data.merchant.CommerceRepository> commerceRepositoryProvider;

        private Provider<common.CommonRepository> commonRepositoryProvider;

        private Provider<common.CommonUseCase> commonUseCaseProvider;

        private Provider<com.albevo.core.credit_card.data.CreditCardApi> creditCardApiProvider;

        private Provider<app.creditcard.CreditCardDtoMapper> creditCardDtoMapperProvider;

        private Provider<com.albevo.core.credit_card.data.CreditCardRepositoryImpl> creditCardRepositoryImplProvider;

        private Provider<app.creditcard2.AppSettings> appSettingsProvider;

        private Provider<com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase> merchantSummaryUseCaseProvider;

        private Provider<schedule.fetch.ScheduleFetcher> scheduleFetcherProvider;

        private Provider<com.calleria.credit_card.data.CreditCardApi> creditCardApi2Provider;

        private Provider<creditcard.mapper.CreditCardMapper> creditCardMapperProvider;

        private Provider<com.calleria.credit_card.data.CreditCardRepositoryImpl> creditCardRepositoryImpl2Provider;

        private Provider<app.creditcards.repository.CreditCardRepository> creditCardRepositoryProvider;

        private Provider<com.calleria.DarkModeUtil> darkModeUtilProvider;

        private Provider<app.analytics.di.DefaultMerchantPageEventSender> defaultMerchantPageEventSenderProvider;

        private Provider<app.analytics.di.MerchantPageEventSender> merchantPageEventSenderProvider;

        private Provider<deeplink.DeeplinkParser> deeplinkParserProvider;

        private Provider<deeplink.DeeplinkRouter> deeplinkRouterProvider;

        private Provider<com.albevo.map.data.PlacesApi> placesApiProvider;

        private Provider<com.albevo.map.data.AddressApi> addressApi2Provider;

        private Provider<com.albevo.map.data.PlacesGoogleApi> placesGoogleApiProvider;

        private Provider<com.albevo.map.data.PlacesMapper> placesMapperProvider;

        private Provider<com.albevo.map.data.MapRepositoryImpl> mapRepositoryImplProvider;

        private Provider<repository.AddressRepository> addressRepository2Provider;

        private Provider<com.calleria.core.merchant.DeliveryFeeRepository> deliveryFeeRepositoryProvider;

        private Provider<com.calleria.core.merchant.DeliveryFeeDialogBuilder> deliveryFeeDialogBuilderProvider;

        private Provider<domain.usecase.DeliveryLocationUseCase> deliveryLocationUseCaseProvider;

        private Provider<com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate> fastFiltersCategoryPageDelegateProvider;

        private Provider<com.calleria.core.merchant.domain.usecase.MerchantUseCase> merchantUseCaseProvider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase> merchantFavoriteUseCaseProvider;

        private Provider<com.albevo.core.favorites.data.CoreFavoriteMerchantsRepository> coreFavoriteMerchantsRepositoryProvider;

        private Provider<com.albevo.core.favorites.domain.FavoriteMerchantChangesUseCaseImpl> favoriteMerchantChangesUseCaseImplProvider;

        private Provider<com.albevo.core.favorites.domain.MerchantFavoritesRepository> merchantFavoritesRepositoryProvider;

        private Provider<app.favoriteproduct.FavoriteProductGateway> favoriteProductGatewayProvider;

        private Provider<com.albevo.core.favorites.data.CoreFavoriteProductsRepository> coreFavoriteProductsRepositoryProvider;

        private Provider<com.albevo.core.favorites.domain.FavoriteProductChangesUseCaseImpl> favoriteProductChangesUseCaseImplProvider;

        private Provider<com.albevo.core.favorites.domain.ProductFavoritesRepository> productFavoritesRepositoryProvider;

        private Provider<com.calleria.merchant.data.MerchantApiService> merchantApiServiceProvider;

        private Provider<app.inject.service.MerchantDtoMapper> merchantDtoMapperProvider;

        private Provider<com.calleria.merchant.data.CategoryRepositoryImpl> categoryRepositoryImplProvider;

        private Provider<app.merchant.repository.MerchantRepository2> merchantRepository2Provider;

        private Provider<com.calleria.merchant.domain.usecase.SaveCategoriesUseCase> saveCategoriesUseCaseProvider;

        private Provider<com.calleria.merchant.domain.usecase.CategoriesUseCase> categoriesUseCaseProvider;

        private Provider<com.calleria.merchant.presentation.filter.FiltersPageDelegate> filtersPageDelegateProvider;

        private Provider<com.albevo.map.geofencing.data.GeofencingApi> geofencingApiProvider;

        private Provider<geofencing.mapper.GeofencingMapper> geofencingMapperProvider;

        private Provider<app.repository.ItemsRepository> itemsRepositoryProvider;

        private Provider<com.albevo.map.geofencing.domain.usecase.GeofencingUseCase> geofencingUseCaseProvider;

        private Provider<com.albevo.core.google_pay.GooglePayRequestBuilder> googlePayRequestBuilderProvider;

        private Provider<com.albevo.core.google_pay.GooglePayClientImpl> googlePayClientImplProvider;

        private Provider<com.albevo.core.google_pay.GooglePayClient> googlePayClientProvider;

        private Provider<app.home.HomeDataSource> homeDataSourceProvider;

        private Provider<com.calleria.forefront.homepage.domain.usecase.HomepageUseCase> homepageUseCaseProvider;

        private Provider<com.albevo.order.data.OrderApiService> orderApiServiceProvider;

        private Provider<app.mapper3.OrderStatusInfoMapper> orderStatusInfoMapperProvider;

        private Provider<app.mapper3.BillingInformationMapper> billingInformationMapperProvider;

        private Provider<app.mapper3.MerchantInfoMapper> merchantInfoMapperProvider;

        private Provider<app.mapper3.OrderLogMapper> orderLogMapperProvider;

        private Provider<app.mapper3.OrderSummaryMapper> orderSummaryMapperProvider;

        private Provider<app.mapper3.OrderProductMapper> orderProductMapperProvider;

        private Provider<app.mapper3.OrderDetailMapper> orderDetailMapperProvider;

        private Provider<app.mapper3.SnoosendOrderDetailMapper> snoosendOrderDetailMapperProvider;

        private Provider<app.mapper3.OrderListMapper> orderListMapperProvider;

        private Provider<app.mapper3.OrderMapperHelpers> orderMapperHelpersProvider;

        private Provider<app.mapper3.OrderSummaryMapper2> orderSummaryMapper2Provider;

        private Provider<app.mapper3.OrderStatusMapper> orderStatusMapperProvider;

        private Provider<app.mapper3.ProductStatusMapper> productStatusMapperProvider;

        private Provider<app.mapper3.PaymentResponseMapper> paymentResponseMapperProvider;

        private Provider<com.albevo.order.data.OrdersRepositoryImpl> ordersRepositoryImplProvider;

        private Provider<app.order.data.OrderDataSource> orderDataSourceProvider;

        private Provider<com.albevo.order.domain.usecase.OrdersUseCase> ordersUseCaseProvider;

        private Provider<app.mapper.ProfileInfoMapper> profileInfoMapperProvider;

        private Provider<domain.NationalityMapper> nationalityMapperProvider;

        private Provider<com.calleria.forefront.account.data.profile.ProfileRepositoryImpl> profileRepositoryImplProvider;

        private Provider<domain.ProfileRepository> profileRepositoryProvider;

        private Provider<com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase> profileUseCaseProvider;

        private Provider<com.calleria.merchant.domain.usecase.MerchantDetailUseCase> merchantDetailUseCaseProvider;

        private Provider<com.calleria.merchant.domain.usecase.MerchantItemsUseCase> merchantItemsUseCaseProvider;

        private Provider<api.SeldeTorApi> seldeTorApiProvider;

        private Provider<app.orders.OrderMapper> orderMapperProvider;

        private Provider<kotlin.coroutines.CoroutineContext> coroutineContextProvider;

        private Provider<com.albevo.feature_recent_orders.data.repository.SeldeTorRepositoryImpl> seldeTorRepositoryImplProvider;

        private Provider<app.productdetail.ItemRepository> itemRepositoryProvider;

        private Provider<usecase.FetchItemUseCase> fetchItemUseCaseProvider;

        private Provider<app.jalrodex.RecentOrderPageUseCase> recentOrderPageUseCaseProvider;

        private Provider<superapp.SuperAppNavigationUseCase> superAppNavigationUseCaseProvider;

        private Provider<com.obnerel.albevo.kotlinmultiplatformsharedmodule.order.domain.usecase.OrderUseCase> orderUseCaseProvider;

        private Provider<app.order.mapper.OrderDetailMapper> orderDetailMapper2Provider;

        private Provider<app.order.mapper.SnoosendOrderMapper> snoosendOrderMapperProvider;

        private Provider<app.order.mapper.KmmOrderMapper> kmmOrderMapperProvider;

        private Provider<com.calleria.forefront.homepage.data.HomepageDataHolder> homepageDataHolderProvider;

        private Provider<superapp.service.LegacyServicesConfig> legacyServicesConfigProvider;

        private Provider<com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase> locationCheckUseCaseProvider;

        private Provider<api.LoyaltyProgramApi> loyaltyProgramApiProvider;

        private Provider<app.cashback.mapper.CashbackScreenMapper> cashbackScreenMapperProvider;

        private Provider<app.cashback.mapper.CashbackResponseMapper> cashbackResponseMapperProvider;

        private Provider<com.albevo.feature_loyalty.data.repository.LoyaltyProgramRepositoryImpl> loyaltyProgramRepositoryImplProvider;

        private Provider<repository.LoyaltyProgramRepository> loyaltyProgramRepositoryProvider;

        private Provider<app.product.data.ProductSource> productSourceProvider;

        /**
         * The media source factory is cached, so every video player cache shares one factory even
         * though the cache itself is rebuilt on each get().
         */
        private Provider<androidx.media3.exoplayer.source.MediaSource.Factory> factory3Provider;

        private Provider<com.calleria.feature_product.data.ProductApi> productApiProvider;

        private Provider<com.calleria.feature_product.data.ProductRepositoryImpl> productRepositoryImplProvider;

        private Provider<menu.data.MenuFetcher> menuFetcherProvider;

        private Provider<app.domain.review.TorneNixInteractor> torneNixInteractorProvider;

        private Provider<carDetails.api.CarDetailsApi> carDetailsApiProvider;

        private Provider<schedule.mapper.ScheduleMapper> scheduleMapperProvider;

        private Provider<com.obnerel.albevo.feature_car_plate.data.repository.CarsRepositoryImpl> carsRepositoryImplProvider;

        private Provider<merchant.review.TorneNixRepository> torneNixRepositoryProvider;

        private Provider<app.presentation.ContentSource> contentSourceProvider;

        private Provider<evviNo.presentation.MerchantMapStore> merchantMapStoreProvider;

        private Provider<com.calleria.merchantPage.presentation.page.MerchantPageNavigatorImpl> merchantPageNavigatorImplProvider;

        private Provider<com.calleria.core.merchant.ui.MerchantPageLauncher> merchantPageLauncherProvider;

        private Provider<app.replacement.ProductReplacementGateway> productReplacementGatewayProvider;

        private Provider<com.albevo.feature_country.presentation.CountryItemMapper> countryItemMapperProvider;

        private Provider<com.albevo.feature_country.domain.CountryItemUseCaseImpl> countryItemUseCaseImplProvider;

        private Provider<country.CountryProvider> countryProviderProvider;

        private Provider<com.calleria.network.NetworkStatusTracker> networkStatusTrackerProvider;

        private Provider<network.orders.OrdersApi> ordersApiProvider;

        private Provider<order.mapping2.OrderMapper> orderMapper2Provider;

        private Provider<com.albevo.order_history.data.repository.OrderHistoryRepositoryImpl> orderHistoryRepositoryImplProvider;

        private Provider<repository.OrderHistoryRepository> orderHistoryRepositoryProvider;

        private Provider<app.jalrodex.RecentOrderItemsUseCase> recentOrderItemsUseCaseProvider;

        private Provider<com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper> orderInformationAdapterItemsMapperProvider;

        private Provider<com.albevo.orderinfo.data.OrderInformationApi2> orderInformationApi2Provider;

        private Provider<app.order.mapping.OrderInformationMapper> orderInformationMapperProvider;

        private Provider<app.order.mapping.OrderSettingsProvider> orderSettingsProviderProvider;

        private Provider<app.order.mapping.OrderPartMapper> orderPartMapperProvider;

        private Provider<com.albevo.orderinfo.data.OrderInformationRepositoryImpl> orderInformationRepositoryImplProvider;

        private Provider<com.albevo.orderinfo.domain.OrderInformationRepository2> orderInformationRepository2Provider;

        private Provider<com.calleria.feature_order.orderTracking.data.OrderTrackingApi> orderTrackingApiProvider;

        private Provider<com.calleria.feature_order.orderTracking.data.OrderDetailRepositoryImpl> orderDetailRepositoryImplProvider;

        private Provider<ordertracking.OrderTrackingService> orderTrackingServiceProvider;

        private Provider<com.obnerel.albevo.core.payment.data.PaymentApi> paymentApiProvider;

        private Provider<com.obnerel.albevo.core.payment.data.mapper.PaymentTypeMapper> paymentTypeMapperProvider;

        private Provider<app.payment.mapper.ThreeDSMapper> threeDSMapperProvider;

        private Provider<com.obnerel.albevo.core.payment.data.CorePaymentRepositoryImpl> corePaymentRepositoryImplProvider;

        private Provider<payment3.PaymentTypeService> paymentTypeServiceProvider;

        private Provider<remote.ApiService> apiServiceProvider;

        private Provider<delivery.DeliveryRepositoryImpl> deliveryRepositoryImplProvider;

        private Provider<repository.DeliveryRepository> deliveryRepositoryProvider;

        private Provider<app.product.service.ProductService> productServiceProvider;

        private Provider<com.calleria.forefront.account.domain.profile.usecase.AccountUseCase> accountUseCaseProvider;

        private Provider<app.quest2.QuestApi> questApiProvider;

        private Provider<com.calleria.forefront.account.data.loyalty.QuestMapper> questMapperProvider;

        private Provider<com.calleria.forefront.account.data.loyalty.QuestRepositoryImpl> questRepositoryImplProvider;

        private Provider<app.quest2.QuestRepository> questRepositoryProvider;

        private Provider<com.albevo.map.ramadanTimer.data.RamadanTimerApi> ramadanTimerApiProvider;

        private Provider<app.ramadan.mapping.RamadanTimesMapper> ramadanTimesMapperProvider;

        private Provider<app.cartitems.RamadanRepository> ramadanRepositoryProvider;

        private Provider<com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase> ramadanTimerUseCaseProvider;

        private Provider<com.calleria.feature_order.helpFindYou.data.HelpUsFindApi> helpUsFindApiProvider;

        private Provider<com.calleria.feature_order.helpFindYou.data.HelpUsFindRepositoryImpl> helpUsFindRepositoryImplProvider;

        private Provider<helpfind.RemoteRepository> remoteRepositoryProvider;

        /**
         * Cached. getResultHolder and getWalletDataSource both return this one object.
         */
        private Provider<com.calleria.wallet.data.ResultHolder> resultHolderProvider;

        private Provider<popularsearch.PopularSearchService> popularSearchServiceProvider;

        private Provider<evvino.domain.EvviNoRepository> evviNoRepositoryProvider;

        private Provider<com.calleria.forefront.homepage.presentation.shortVideo.VideoPlayerCache> videoPlayerCacheProvider;

        private Provider<marketplace.tagfilters.TagFilterStore> tagFilterStoreProvider;

        private Provider<com.albevo.order_rate.data.TipsDetailApi> tipsDetailApiProvider;

        private Provider<app.payment4.TipsMapper> tipsMapperProvider;

        private Provider<app.payment4.PaymentMapper> paymentMapperProvider;

        private Provider<com.albevo.order_rate.data.TipsDetailRepositoryImpl> tipsDetailRepositoryImplProvider;

        private Provider<tracking.TrackingService> trackingServiceProvider;

        private Provider<taldeTec.TaldeTecCarModelsUseCase> taldeTecCarModelsUseCaseProvider;

        private Provider<voucher2.VoucherFetcher> voucherFetcherProvider;

        private Provider<voucher2.VoucherFlowUseCase> voucherFlowUseCaseProvider;

        private Provider<com.calleria.wallet.data.WalletApi> walletApiProvider;

        private Provider<com.calleria.wallet.data.WalletV5Api> walletV5ApiProvider;

        private Provider<wallet.mapping.PaymentDtoMapper> paymentDtoMapperProvider;

        private Provider<wallet.mapping.WalletHistoryMapper> walletHistoryMapperProvider;

        private Provider<wallet.mapping.WalletTopUpMapper> walletTopUpMapperProvider;

        private Provider<com.calleria.wallet.data.WalletRepositoryImpl> walletRepositoryImplProvider;

        private Provider<app.wallet.repository.WalletRepository> walletRepositoryProvider;

        private Provider<welviza.usecase.WelviZaProvider> welviZaProviderProvider;

        private Provider<favorites.domain.GetAllServicesUseCase> getAllServicesUseCaseProvider;

        private Provider<app.wallet.repository.WalletSummarySource> walletSummarySourceProvider;

        /**
         * Built with new on each get() from a UserStore and AppPreferences. The application
         * receives it in its preferences slot.
         */
        private Provider<app.user.session.LogoutManager> logoutManagerProvider;

        /**
         * The debug builders are not cached. Each one is handed the shared feature manager
         * together with freshly requested storage, converter and registries.
         */
        private Provider<com.albevo.featuremanager.debug.flags.DebugFlagBuilder> debugFlagBuilderProvider;

        private Provider<com.albevo.featuremanager.debug.abtest.AbTestBuilder> abTestBuilderProvider;

        /**
         * The only constructor. It calls initialize before the reference can reach the factory's
         * caller.
         */
        private AppComponentImpl(Context appContext) {
            initialize(appContext);
        }

        /**
         * Assigns every provider field. No get() runs inside this method: each lambda only
         * captures this and reads the fields it needs when it is itself called, so no object of
         * the graph is built until the method has finished. A new binding must be assigned here;
         * otherwise its field stays null and the first get() through it throws
         * NullPointerException.
         */
        private void initialize(final Context appContext) {
            // InstanceFactory holds the already checked Context. It is the one provider in this
            // method not built from a lambda.
            this.contextProvider = InstanceFactory.create(appContext);
            this.mockHeaderPrefsProvider = () -> new com.calleria.MockHeaderPrefs(contextProvider.get());
            this.appConfigProvider = () -> new com.calleria.AppConfig(contextProvider.get(), mockHeaderPrefsProvider.get());
            // A static call on each get(); the component keeps no Gson of its own.
            this.gsonProvider = () -> app.di3.GsonProviderFactory.provideGson();
            this.userStoreProvider = () -> new com.calleria.store.UserStore(contextProvider.get(), gsonProvider.get());
            // The registries come from the shared CoreModule object on every get().
            this.flagRegistryProvider = () -> coreModule.provideFeatureFlagRegistry();
            this.abTestRegistryProvider = () -> coreModule.provideAbTestRegistry();
            this.factoryRegistryProvider = () -> coreModule.provideFeatureFactoryRegistry();
            // Each analytics provider is made by its own factory. Three of the four take the
            // Context, and the remaining one takes no arguments.
            this.brazeProviderProvider = () -> com.albevo.analytics.providers.ContextStoreFactory.newInstance(contextProvider.get());
            this.amplitudeProviderProvider = () -> com.albevo.analytics.providers.NoArgProviderFactory.newInstance();
            this.appsFlyerProviderProvider = () -> com.albevo.analytics.providers.ContextCacheFactory.newInstance(contextProvider.get());
            this.firebaseAnalyticsHelperProvider = () -> com.albevo.analytics.providers.ContextSessionFactory.newInstance(contextProvider.get());
            // One dispatcher request asks for all four analytics providers in this fixed order and
            // passes them to the tracker factory.
            this.analyticsDispatcherProvider = () -> com.albevo.analytics.AnalyticsFactory.newAnalyticsTracker(brazeProviderProvider.get(), amplitudeProviderProvider.get(), appsFlyerProviderProvider.get(), firebaseAnalyticsHelperProvider.get());
            // AnalyticsSender is bound to the dispatcher by forwarding, so no sender object exists
            // apart from what the dispatcher factory returns.
            this.analyticsSenderProvider = () -> analyticsDispatcherProvider.get();
            // The analytics-backed flag source is tied to the debug flag module and to a newly
            // requested sender.
            this.flagDataSourceProvider = () -> app.di.featuremanager.FlagAnalyticsDataSourceFactory.provide(debugFlagModule, analyticsSenderProvider.get());
            this.flagsStorageProvider = () -> app.di.featuremanager.FlagStorageFactory.provide(debugFlagModule, contextProvider.get());
            // The storage-backed flag source wraps the result of a separate flag storage request.
            this.flagDataSource2Provider = () -> app.di.featuremanager.FlagDataSourceFactory.provide(debugFlagModule, flagsStorageProvider.get());
            this.appPreferencesProvider = () -> new prefs.AppPreferences(contextProvider.get());
            // Pulls its own AppPreferences and MockHeaderPrefs besides the Context, so
            // DeviceIdentifier objects built for different consumers do not share those helpers.
            this.deviceIdentifierProvider = () -> new com.calleria.DeviceIdentifier(contextProvider.get(), appPreferencesProvider.get(), mockHeaderPrefsProvider.get());
            this.loggerProvider = () -> coreModule.provideLogger();
            this.defaultOkHttpConfigurerProvider = () -> app.factory.ProviderFactory.newInstance();
            // The OkHttpConfigurer interface resolves to the default configurer; no other
            // implementation is bound in this component.
            this.okHttpConfigurerProvider = () -> defaultOkHttpConfigurerProvider.get();
            // Takes the configurer directly rather than the cached HTTP client, so building the
            // A/B source does not create the client.
            this.abTestDataSourceProvider = () -> app.di.featuremanager.AbTestRemoteDataSourceFactory.provide(debugAbTestModule, deviceIdentifierProvider.get(), appConfigProvider.get(), loggerProvider.get(), okHttpConfigurerProvider.get());
            this.abTestsStorageProvider = () -> app.di.featuremanager.AbTestStorageFactory.provide(debugAbTestModule, contextProvider.get());
            // The storage-backed A/B source wraps a separately requested A/B test storage.
            this.abTestDataSource2Provider = () -> app.di.featuremanager.AbTestDataSourceFactory.provide(debugAbTestModule, abTestsStorageProvider.get());
            // The JSON converter is built by CoreModule around a Gson requested at that moment.
            this.jsonConverterProvider = () -> coreModule.provideJsonConverter(gsonProvider.get());
            // The first get() here builds, in argument order: the Context, the three registries,
            // the analytics-backed and storage-backed flag sources, the remote and storage-backed
            // A/B sources, the JSON converter and the logger. It then caches the manager.
            // DoubleCheck uses double-checked locking, so threads racing on the first call still
            // end up with one manager, and every later get() skips the lambda entirely.
            this.featureManagerProvider = DoubleCheck.provider(() -> featureManagerModule.provideFeatureManager(contextProvider.get(), flagRegistryProvider.get(), abTestRegistryProvider.get(), factoryRegistryProvider.get(), flagDataSourceProvider.get(), flagDataSource2Provider.get(), abTestDataSourceProvider.get(), abTestDataSource2Provider.get(), jsonConverterProvider.get(), loggerProvider.get()));
            // The client factory receives the cached feature manager. The client is created once,
            // on the first get() from any path; in practice that is usually the Retrofit
            // provider's first request.
            this.okHttpClientProvider = DoubleCheck.provider(() -> networkModule.createHttpClient(contextProvider.get(), userStoreProvider.get(), featureManagerProvider.get(), deviceIdentifierProvider.get(), appConfigProvider.get(), okHttpConfigurerProvider.get()));
            // The carrier name helper comes from a context-only factory and is requested again by
            // each monitoring request.
            this.carrierNameProviderProvider = () -> com.calleria.utils.LocationHelperFactory.newInstance(contextProvider.get());
            // The uploader is built on each get() with its own device identifier and app config.
            this.uploaderProvider = () -> app.monitoring.di.UploaderFactory.provideUploader(coreMonitoringModule, deviceIdentifierProvider.get(), appConfigProvider.get());
            // Requests the uploader afresh, so every monitoring object has its own uploader. The
            // feature manager it receives is the cached one.
            this.monitoringProvider = () -> app.monitoring.di.MonitoringFactory.provideMonitoring(coreMonitoringModule, featureManagerProvider.get(), deviceIdentifierProvider.get(), carrierNameProviderProvider.get(), uploaderProvider.get(), appConfigProvider.get());
            // The cast turns monitoringProvider::get into the providers.Provider functional
            // interface. Nothing is built when this lambda runs, only when the returned handle is
            // called.
            this.providerProvider = () -> (providers.Provider<com.obnerel.albevo.monitoring.Monitoring>) monitoringProvider::get;
            // The call adapter factory gets the deferred monitoring handle, so the Retrofit
            // provider can be built without constructing a Monitoring.
            this.factoryProvider = () -> networkModule.createCallAdapterFactory(providerProvider.get());
            // The converter factory wraps a Gson obtained at this moment.
            this.factory2Provider = () -> networkModule.createConverterFactory(gsonProvider.get());
            // Cached Retrofit provider. Its first get() builds the HTTP client (and through it the
            // feature manager), the call adapter factory and the converter factory. The first API
            // request from any binding therefore also creates those shared objects.
            this.retrofitProviderProvider = DoubleCheck.provider(() -> com.calleria.network.ApiServiceFactory.newInstance(appConfigProvider.get(), okHttpClientProvider.get(), factoryProvider.get(), factory2Provider.get()));
            // Each get() asks the cached primary Retrofit to create CartApi again; only the
            // Retrofit behind it is shared.
            this.cartApiProvider = () -> retrofitProviderProvider.get().getPrimaryRetrofit().create(com.obnerel.albevo.core.cart.data.CartApi.class);
            this.cartStoreProvider = () -> com.obnerel.albevo.core.cart.data.store.CartStoreFactory.newInstance(contextProvider.get(), gsonProvider.get());
            this.merchantHeaderMapperProvider = () -> merchant.mapping.MerchantHeaderMapperFactory.newInstance();
            this.promotionMapperProvider = () -> merchant.mapping.PromotionMapperFactory.newInstance();
            this.ratingReviewMapperProvider = () -> merchant.mapping.RatingReviewMapperFactory.newInstance();
            // Built with new on every request. Several mappers below request it independently.
            this.verticalMapperProvider = () -> new app.vertical.VerticalMapper();
            // Composed from four freshly requested mappers. It is widely reused and unscoped, so
            // each consumer builds its own mapper tree.
            this.merchantMapperProvider = () -> new merchant.mapping.MerchantMapper(merchantHeaderMapperProvider.get(), promotionMapperProvider.get(), ratingReviewMapperProvider.get(), verticalMapperProvider.get());
            this.additionalDataMapperProvider = () -> merchant.mapping.AdditionalDataMapperFactory.newInstance();
            // The menu data mapper combines an additional data mapper, a vertical mapper and the
            // cached feature manager.
            this.menuDataMapperProvider = () -> new com.calleria.core.merchant.mapper.MenuDataMapper(additionalDataMapperProvider.get(), verticalMapperProvider.get(), featureManagerProvider.get());
            this.additionalMapperProvider = () -> new merchant.mapping.AdditionalMapper(additionalDataMapperProvider.get());
            this.pricingProvider = () -> merchant.mapping.PricingFactory.newInstance();
            this.reviewProvider = () -> merchant.mapping.ReviewFactory.newInstance();
            // One get() constructs a whole mapper tree. Counting VerticalMapper objects: one
            // inside the menu data mapper, one inside the merchant mapper and one passed directly,
            // so each menu mapper brings three of them.
            this.menuMapperProvider = () -> new merchant.mapping.MenuMapper(menuDataMapperProvider.get(), merchantMapperProvider.get(), additionalMapperProvider.get(), pricingProvider.get(), verticalMapperProvider.get(), reviewProvider.get());
            // Requests one merchant mapper directly and gets another inside the menu mapper, so
            // one merchant menu mapper carries two merchant mapper trees.
            this.merchantMenuMapperProvider = () -> new merchant.mapping.MerchantMenuMapper(merchantMapperProvider.get(), menuMapperProvider.get());
            this.groupOrderMemberMapperProvider = () -> new app.cart.factory.GroupOrderMemberMapper();
            // Estimation mapping takes the cached feature manager and a new group order member
            // mapper.
            this.cartEstimationMapperProvider = () -> new com.obnerel.albevo.core.cart.data.mapper.CartEstimationMapper(featureManagerProvider.get(), groupOrderMemberMapperProvider.get());
            // Each get() asks the location services API for a fused location client bound to the
            // app Context.
            this.fusedLocationProviderClientProvider = () -> com.google.android.gms.location.LocationServices.getFusedLocationProviderClient(contextProvider.get());
            // A new repository on each get(), holding a fused location client and its own
            // UserStore.
            this.locationRepositoryImplProvider = () -> new location.LocationRepositoryImpl(fusedLocationProviderClientProvider.get(), userStoreProvider.get());
            this.locationRepositoryProvider = () -> locationRepositoryImplProvider.get();
            this.cartPromoMapperProvider = () -> new app.cart.factory.CartPromoMapper();
            // The cart response mapper wraps a newly constructed cart promo mapper.
            this.cartResponseMapperProvider = () -> new app.cart.factory.CartResponseMapper(cartPromoMapperProvider.get());
            this.cartRecommendationMapperProvider = () -> new app.cart.factory.CartRecommendationMapper(menuDataMapperProvider.get());
            this.postCartMapperProvider = () -> new com.obnerel.albevo.core.cart.data.mapper.PostCartMapper(menuDataMapperProvider.get(), featureManagerProvider.get());
            this.menuMapper2Provider = () -> new app.cart.factory.MenuMapper(menuDataMapperProvider.get());
            // The date time format comes from a static factory on every request. The cart
            // repository, the order detail mapper and the Snoosend order detail mapper each take
            // one.
            this.dateTimeFormatProvider = () -> app.di3.UtilsProviderFactory.provideUtils();
            this.dataPairMapperProvider = () -> new app.cart.factory.DataPairMapper();
            // Cached single cart repository with sixteen constructor arguments, all requested
            // during its first get(). Those instances are the only collaborators it ever sees, so
            // its mappers, UserStore and API proxy stay fixed for the life of the component.
            this.singleCartRepositoryImplProvider = DoubleCheck.provider(() -> new com.obnerel.albevo.core.cart.data.SingleCartRepositoryImpl(cartApiProvider.get(), cartStoreProvider.get(), merchantMenuMapperProvider.get(), menuDataMapperProvider.get(), cartEstimationMapperProvider.get(), locationRepositoryProvider.get(), deviceIdentifierProvider.get(), cartResponseMapperProvider.get(), cartRecommendationMapperProvider.get(), postCartMapperProvider.get(), menuMapper2Provider.get(), dateTimeFormatProvider.get(), dataPairMapperProvider.get(), analyticsSenderProvider.get(), featureManagerProvider.get(), userStoreProvider.get()));
            // CartSession forwards to the cached repository. This is what lets separately built
            // use cases act on one cart.
            this.cartSessionProvider = () -> singleCartRepositoryImplProvider.get();
            // Cached KMM provider built from the Context; every obtain* call below goes through
            // this one object.
            this.kMMUseCaseProviderProvider = DoubleCheck.provider(() -> app.di3.KmmUseCaseProviderFactory.provideKmmUseCaseProvider(contextProvider.get()));
            // On each get(), a factory takes the Valvabex use case out of the KMM provider.
            this.valvabexUseCaseProvider = () -> app.di3.CartItemUseCaseFactory.provideCartItemUseCase(kMMUseCaseProviderProvider.get());
            this.cartTypeMapperProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.CartTypeMapperFactory.newInstance();
            this.cartItemMapperProvider = () -> app.cart.service.ProviderFactory.newInstance();
            // The combined cart use case is rebuilt on each get(), but it always wraps the shared
            // cart session. Its other inputs are the Valvabex use case, the cart type and cart
            // item mappers, a new UserStore and a new analytics chain.
            this.combinedCartUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.CombinedCartUseCaseImplFactory.newInstance(cartSessionProvider.get(), valvabexUseCaseProvider.get(), cartTypeMapperProvider.get(), cartItemMapperProvider.get(), userStoreProvider.get(), analyticsSenderProvider.get());
            // CartOperations resolves to the combined cart use case; four getters return it.
            this.cartOperationsProvider = () -> combinedCartUseCaseImplProvider.get();
            // The voucher API comes from a factory that is given the whole Retrofit provider
            // rather than a Retrofit.
            this.voucherApiProvider = () -> app.voucher.di.VoucherDataFactory.provideVoucherData(retrofitProviderProvider.get());
            this.voucherMapperProvider = () -> new com.albevo.voucher.data.VoucherMapper();
            // The voucher repository combines the voucher API, a device identifier, a location
            // repository and a new voucher mapper.
            this.voucherRepositoryImplProvider = () -> com.albevo.voucher.data.VoucherRepositoryFactory.newInstance(voucherApiProvider.get(), deviceIdentifierProvider.get(), locationRepositoryProvider.get(), voucherMapperProvider.get());
            this.voucherRepositoryProvider = () -> voucherRepositoryImplProvider.get();
            // Cart summaries are fetched through the voucher repository.
            this.cartSummaryFetcherProvider = () -> new voucher2.CartSummaryFetcher(voucherRepositoryProvider.get());
            // Each get() calls obtainGroupOrder on the cached KMM provider.
            this.groupOrderUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainGroupOrder();
            // The cart use case combines the shared cart session with the cart summary fetcher,
            // the feature manager, the group order use case and a UserStore.
            this.cartUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.CartUseCaseImplFactory.newInstance(cartSessionProvider.get(), cartSummaryFetcherProvider.get(), featureManagerProvider.get(), groupOrderUseCaseProvider.get(), userStoreProvider.get());
            // CartUseCase forwards here. Four getters return it, and the bundle and location check
            // bindings consume it.
            this.cartUseCaseProvider = () -> cartUseCaseImplProvider.get();
            // The profile API is made by a factory from the cached Retrofit provider.
            this.profileApiProvider = () -> com.calleria.forefront.di.ProfileRepositoryFactory.provideProfileApi(retrofitProviderProvider.get());
            this.deleteAccountMapperProvider = () -> new app.mapper.DeleteAccountMapper();
            // The StringProvider binding comes from a storage factory that takes the Context.
            this.stringProviderProvider = () -> app.di3.StorageFactory.provideStorage(contextProvider.get());
            // Subscription mapping takes a UserStore, a StringProvider and the feature manager.
            this.subscriptionMapperProvider = () -> new com.calleria.forefront.account.data.profile.entity.SubscriptionMapper(userStoreProvider.get(), stringProviderProvider.get(), featureManagerProvider.get());
            this.singleCartUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.SingleCartUseCaseImplFactory.newInstance(cartSessionProvider.get(), featureManagerProvider.get(), groupOrderUseCaseProvider.get(), userStoreProvider.get());
            // CartRepository is bound to the single-cart use case, which sits on the shared cart
            // session. The account repository and the orders use case depend on it.
            this.cartRepositoryProvider = () -> singleCartUseCaseImplProvider.get();
            // The account repository takes six inputs, the last being the cart repository, so
            // account work can reach the shared cart session.
            this.accountRepositoryImplProvider = () -> new com.calleria.forefront.account.data.profile.AccountRepositoryImpl(profileApiProvider.get(), deleteAccountMapperProvider.get(), subscriptionMapperProvider.get(), userStoreProvider.get(), featureManagerProvider.get(), cartRepositoryProvider.get());
            this.accountRepositoryProvider = () -> accountRepositoryImplProvider.get();
            // Built over AccountRepository and exposed by getAccountProfileUseCase.
            this.updateStringUseCaseProvider = () -> new com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase(accountRepositoryProvider.get());
            // The cart state use case is a single-cart add checker made from the cart session
            // alone.
            this.singleCartAddCheckerImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.LocalUseCaseFactory.newInstance(cartSessionProvider.get());
            this.cartStateUseCaseProvider = () -> singleCartAddCheckerImplProvider.get();
            this.addressApiProvider = () -> retrofitProviderProvider.get().getPrimaryRetrofit().create(data.AddressApi.class);
            this.addressDetailMapperProvider = () -> new app.mapper.address.AddressDetailMapper();
            this.addressMapperProvider = () -> new app.mapper.address.AddressMapper(addressDetailMapperProvider.get());
            // This data.LocationRepositoryImpl is a different class from the location one above.
            // It combines the address API, the device location repository and the address mapper,
            // and it is the AddressRepository binding.
            this.locationRepositoryImpl2Provider = () -> new data.LocationRepositoryImpl(addressApiProvider.get(), locationRepositoryProvider.get(), addressMapperProvider.get());
            this.addressRepositoryProvider = () -> locationRepositoryImpl2Provider.get();
            this.restrictedZoneApiProvider = () -> com.calleria.forefront.di.FenteRixRepositoryFactory.provideRestrictedZoneApi(retrofitProviderProvider.get());
            this.zoneBannerMapperProvider = () -> app.fenterix.mapper.ClientFactory.newInstance();
            this.polygonMapperProvider = () -> app.fenterix.mapper.RepositoryFactory.newInstance();
            // The restricted zone mapper combines a zone banner mapper and a polygon mapper.
            this.restrictedZoneMapperProvider = () -> app.fenterix.mapper.ConfiguredServiceFactory.newInstance(zoneBannerMapperProvider.get(), polygonMapperProvider.get());
            this.zoneConfigMapperProvider = () -> app.fenterix.mapper.CompositeServiceFactory.newInstance(zoneBannerMapperProvider.get(), restrictedZoneMapperProvider.get());
            // One repository get() calls ClientFactory.newInstance three times: once in the zone
            // config mapper, once in the restricted zone mapper inside it, and once directly.
            this.restrictedZoneRepositoryImplProvider = () -> com.albevo.core.fenterix.data.RestrictedZoneRepositoryImplFactory.newInstance(restrictedZoneApiProvider.get(), zoneConfigMapperProvider.get(), zoneBannerMapperProvider.get(), userStoreProvider.get());
            // DataProvider is the restricted zone repository. getLocationProvider and the address
            // use case receive it.
            this.dataProviderProvider = () -> restrictedZoneRepositoryImplProvider.get();
            this.addressUseCaseProvider = () -> new app.address.usecase.AddressUseCase(dataProviderProvider.get());
            this.marketplaceApiProvider = () -> retrofitProviderProvider.get().getPrimaryRetrofit().create(com.obnerel.albevo.core.marketplace.data.MarketplaceApi.class);
            // The product item mapper takes a Gson and its own menu data mapper.
            this.productItemMapperProvider = () -> new marketplace.mapper.ProductItemMapper(gsonProvider.get(), menuDataMapperProvider.get());
            this.merchantBlockParserProvider = () -> new app.block.mapper.MerchantBlockParser(gsonProvider.get(), merchantMapperProvider.get(), productItemMapperProvider.get());
            // Marketplace preferences are built from the Context and a Gson. The products block
            // parser and the marketplace repository each request their own.
            this.marketplacePreferencesProvider = () -> com.obnerel.albevo.core.marketplace.data.MarketplaceLocalDataFactory.newInstance(contextProvider.get(), gsonProvider.get());
            this.productsBlockParserProvider = () -> new app.block.mapper.ProductsBlockParser(gsonProvider.get(), productItemMapperProvider.get(), marketplacePreferencesProvider.get());
            this.bannerMapperProvider = () -> new com.obnerel.albevo.core.banner.data.mapper.BannerMapper(merchantMapperProvider.get());
            this.bannerBlockParserProvider = () -> new app.block.mapper.BannerBlockParser(gsonProvider.get(), bannerMapperProvider.get());
            this.merchantMapper2Provider = () -> new merchant.mapping.MerchantMapper2(merchantMapperProvider.get());
            this.popularBrandsBlockParserProvider = () -> new app.block.mapper.PopularBrandsBlockParser(gsonProvider.get(), merchantMapper2Provider.get());
            this.bannerDtoMapperProvider = () -> new app.banner.mapping.BannerDtoMapper();
            this.marketplaceStoriesBlockParserProvider = () -> new app.block.mapper.MarketplaceStoriesBlockParser(gsonProvider.get(), bannerDtoMapperProvider.get());
            this.productFeedBlockParserProvider = () -> new app.block.mapper.ProductFeedBlockParser(gsonProvider.get(), productItemMapperProvider.get());
            this.subcategoryBlockMapperProvider = () -> new app.block.mapper.SubcategoryBlockMapper(gsonProvider.get(), productItemMapperProvider.get());
            this.popularBrandsHeaderBlockParserProvider = () -> new app.block.mapper.PopularBrandsHeaderBlockParser(gsonProvider.get(), merchantMapper2Provider.get());
            this.nothingFoundBlockParserProvider = () -> new app.block.mapper.NothingFoundBlockParser(gsonProvider.get());
            this.foundInAnotherCategoryBlockParserProvider = () -> new app.block.mapper.FoundInAnotherCategoryBlockParser(gsonProvider.get(), productItemMapperProvider.get());
            // Takes ten block parsers plus the feature manager. Five of the parsers (merchant,
            // products, product feed, subcategory and found-in-another-category) request a product
            // item mapper, so one get() here builds five product item mappers, each with its own
            // menu data mapper.
            this.marketplaceBlocksMapperProvider = () -> new com.obnerel.albevo.core.marketplace.data.mapper.MarketplaceBlocksMapper(merchantBlockParserProvider.get(), productsBlockParserProvider.get(), bannerBlockParserProvider.get(), popularBrandsBlockParserProvider.get(), marketplaceStoriesBlockParserProvider.get(), productFeedBlockParserProvider.get(), subcategoryBlockMapperProvider.get(), popularBrandsHeaderBlockParserProvider.get(), nothingFoundBlockParserProvider.get(), foundInAnotherCategoryBlockParserProvider.get(), featureManagerProvider.get());
            this.namedTagFilterMapperProvider = () -> new app.filter.mapper.NamedTagFilterMapper(gsonProvider.get());
            this.idFilterMapperProvider = () -> new app.filter.mapper.IdFilterMapper(gsonProvider.get());
            this.namedFilterMapperProvider = () -> new app.filter.mapper.NamedFilterMapper(gsonProvider.get());
            this.rangeFilterMapperProvider = () -> new app.filter.mapper.RangeFilterMapper(gsonProvider.get());
            // The fast filters mapper combines four filter mappers, each built around a Gson
            // requested for it alone.
            this.fastFiltersMapperProvider = () -> new marketplace.mapper.FastFiltersMapper(namedTagFilterMapperProvider.get(), idFilterMapperProvider.get(), namedFilterMapperProvider.get(), rangeFilterMapperProvider.get());
            // The category mapper gets a full blocks mapper, a fast filters mapper and one more
            // product item mapper.
            this.marketplaceCategoryMapperProvider = () -> new marketplace.mapper.MarketplaceCategoryMapper(marketplaceBlocksMapperProvider.get(), fastFiltersMapperProvider.get(), productItemMapperProvider.get());
            // The fast buttons' "type" numbers (the first commit names none; the local API sends the same ones), in the order
            // the first commit's MarketplaceGaldaDorView lists the buttons' delegates.
            this.mapProvider = () -> {
                // A new HashMap on each get(), so no two GaldaDorMapper objects share a map.
                // Looking up a type number that has no entry returns null from this map.
                java.util.Map<Integer, app.mapper.factory.FastButtonMapper> mappers = new java.util.HashMap<>();
                // Every entry requests its own Gson, so one map get() calls gsonProvider eight
                // times.
                mappers.put(1, app.mapper.factory.RequestMapperFactory.newInstance(gsonProvider.get()));
                mappers.put(2, app.mapper.factory.ResponseMapperFactory.newInstance(gsonProvider.get()));
                mappers.put(3, app.mapper.factory.ValidatorFactory.newInstance(gsonProvider.get()));
                mappers.put(4, app.mapper.factory.ParserFactory.newInstance(gsonProvider.get()));
                mappers.put(5, app.mapper.factory.DeserializerFactory.newInstance(gsonProvider.get()));
                mappers.put(6, app.mapper.factory.SerializerFactory.newInstance(gsonProvider.get()));
                // Key 7 is the only entry that also takes the feature manager, which is the shared
                // cached instance.
                mappers.put(7, app.mapper.factory.PriceRangeFastButtonMapperFactory.newInstance(gsonProvider.get(), featureManagerProvider.get()));
                mappers.put(8, app.mapper.factory.ConverterFactory.newInstance(gsonProvider.get()));
                // Returned as a mutable map. The mappers in it were created inside this lambda and
                // are not handed to any other binding.
                return mappers;
            };
            // Every GaldaDorMapper gets its own newly built map from mapProvider.
            this.galdaDorMapperProvider = () -> new marketplace.mapper.GaldaDorMapper(mapProvider.get());
            // The page mapper takes a fast filters mapper plus a GaldaDor mapper.
            this.marketplacePageMapperProvider = () -> new marketplace.mapper.MarketplacePageMapper(fastFiltersMapperProvider.get(), galdaDorMapperProvider.get());
            this.categoryPageMapperProvider = () -> new marketplace.mapper.CategoryPageMapper(galdaDorMapperProvider.get());
            this.galdaDorBlockMapperProvider = () -> new marketplace.mapper.GaldaDorBlockMapper(galdaDorMapperProvider.get());
            // One repository get() requests a GaldaDor mapper three times, through the page,
            // category page and block mappers. It therefore builds three separate type maps, calls
            // the eight mapper factories three times each (24 calls), and makes eight Gson
            // requests per map.
            this.marketplaceRepositoryImplProvider = () -> com.obnerel.albevo.core.marketplace.data.MarketplaceRepositoryImplFactory.newInstance(marketplaceApiProvider.get(), locationRepositoryProvider.get(), marketplaceCategoryMapperProvider.get(), marketplacePageMapperProvider.get(), categoryPageMapperProvider.get(), galdaDorBlockMapperProvider.get(), marketplacePreferencesProvider.get());
            this.marketplaceRepositoryProvider = () -> marketplaceRepositoryImplProvider.get();
            // The initializer is rebuilt on each get(), with the cached feature manager and a
            // whole new marketplace repository graph.
            this.appInitializerProvider = () -> com.calleria.albevo.AppInitializerFactory.newInstance(featureManagerProvider.get(), marketplaceRepositoryProvider.get());
            // The second merchant API comes from a factory given the cached Retrofit provider.
            this.merchantApi2Provider = () -> app.merchant.api.MerchantDataFactory.provideMerchantData(retrofitProviderProvider.get());
            this.dishProvider = () -> new merchant.mapping.Dish(menuMapperProvider.get());
            this.catalogMapperProvider = () -> new merchant.mapping.CatalogMapper(additionalMapperProvider.get(), merchantMapperProvider.get(), verticalMapperProvider.get());
            this.categoryMapperProvider = () -> new merchant.mapping.CategoryMapper(menuMapperProvider.get(), menuDataMapperProvider.get());
            // The V3 details mapper takes a merchant mapper, a menu mapper, a category mapper and
            // the feature manager; the category mapper brings yet another menu mapper.
            this.merchantDetailsV3MapperProvider = () -> new com.calleria.core.merchant.mapper.MerchantDetailsV3Mapper(merchantMapperProvider.get(), menuMapperProvider.get(), categoryMapperProvider.get(), featureManagerProvider.get());
            // Each get() asks the KMM provider for its merchant use case.
            this.merchantUseCase2Provider = () -> kMMUseCaseProviderProvider.get().obtainMerchantUseCase();
            // The remote storage combines the merchant API, the feature manager, two mappers, a
            // location repository and the KMM merchant use case.
            this.merchantDetailRemoteStorageProvider = () -> com.calleria.core.merchant.data.detail.storage.MerchantDetailRemoteStorage_Factory.newInstance(merchantApi2Provider.get(), featureManagerProvider.get(), merchantMenuMapperProvider.get(), merchantDetailsV3MapperProvider.get(), locationRepositoryProvider.get(), merchantUseCase2Provider.get());
            // Cached local storage: all three strategies in map2Provider receive this same object.
            this.merchantDetailLocalStorageProvider = DoubleCheck.provider(() -> com.calleria.core.merchant.data.detail.storage.MerchantDetailStorageFactory.newInstance());
            // Map.of builds an immutable three-entry map and throws NullPointerException if any
            // factory returns null. DEFAULT and REMOTE each request the remote storage separately,
            // so one map holds two remote storage results and one shared local storage, while
            // LOCAL gets only the local storage.
            this.map2Provider = () -> java.util.Map.<com.calleria.utils.LoadingStrategy, com.calleria.core.merchant.data.detail.strategy.MerchantDetailStrategy>of(com.calleria.utils.LoadingStrategy.DEFAULT, com.calleria.core.merchant.data.detail.strategy.DefaultMerchantDetailStrategy_Factory.newInstance(merchantDetailRemoteStorageProvider.get(), merchantDetailLocalStorageProvider.get()), com.calleria.utils.LoadingStrategy.REMOTE, com.calleria.core.merchant.data.detail.strategy.RemoteMerchantDetailStrategy_Factory.newInstance(merchantDetailRemoteStorageProvider.get(), merchantDetailLocalStorageProvider.get()), com.calleria.utils.LoadingStrategy.LOCAL, com.calleria.core.merchant.data.detail.strategy.LocalMerchantDetailStrategy_Factory.newInstance(merchantDetailLocalStorageProvider.get()));
            // The merchant repository takes the strategy map last. Because map2Provider is
            // unscoped, each repository gets its own set of strategies.
            this.merchantRepositoryImplProvider = () -> com.calleria.core.merchant.data.MerchantRepositoryImpl_Factory.newInstance(merchantApi2Provider.get(), menuDataMapperProvider.get(), menuMapperProvider.get(), dishProvider.get(), catalogMapperProvider.get(), locationRepositoryProvider.get(), deviceIdentifierProvider.get(), map2Provider.get());
            // AppUseCase is bound straight to the merchant repository implementation, and the
            // merchant summary and merchant use cases build on it.
            this.appUseCaseProvider = () -> merchantRepositoryImplProvider.get();
            this.configFetcherProvider = () -> com.albevo.core.checkout.di.CheckoutServiceFactory.provideService(retrofitProviderProvider.get());
            this.checkoutRepositoryImplProvider = () -> com.albevo.core.checkout.data.repository.CheckoutRepositoryImplFactory.newInstance(configFetcherProvider.get());
            // AsyncStringCheck resolves to the checkout repository, which wraps the config fetcher
            // made from the Retrofit provider.
            this.asyncStringCheckProvider = () -> checkoutRepositoryImplProvider.get();
            // Each get() asks the KMM provider for its search suggestion handler; getBannerUseCase
            // returns this binding.
            this.searchSuggestionHandlerProvider = () -> kMMUseCaseProviderProvider.get().obtainSearchSuggestionHandler();
            this.bannersApiProvider = () -> app.banner.inject.BannerDataFactory.provideBannerData(retrofitProviderProvider.get());
            // The timed banners repository uses the banners API, a location repository and a
            // banner mapper, which brings its own merchant mapper.
            this.timedBannersRepositoryImplProvider = () -> new com.obnerel.albevo.core.banner.data.TimedBannersRepositoryImpl(bannersApiProvider.get(), locationRepositoryProvider.get(), bannerMapperProvider.get());
            this.bannersRepositoryProvider = () -> timedBannersRepositoryImplProvider.get();
            this.bundleApiProvider = () -> com.albevo.feature_bundle.di.BundlesModuleFactory.provideBundlesRepository(retrofitProviderProvider.get());
            this.menuMapper3Provider = () -> com.albevo.feature_bundle.data.mapper.ItemMapperFactory.newInstance();
            // The bundle mapper comes from MenuMapperFactory with menu data, merchant and
            // additional mappers and a Gson.
            this.bundleMapperProvider = () -> com.albevo.feature_bundle.data.mapper.MenuMapperFactory.newInstance(menuDataMapperProvider.get(), merchantMapperProvider.get(), additionalMapperProvider.get(), gsonProvider.get());
            this.cartMapperProvider = () -> com.albevo.feature_bundle.data.mapper.ValueMapperFactory.newInstance();
            // The bundles repository takes the bundle API, three mappers and a location
            // repository.
            this.bundlesRepositoryImplProvider = () -> com.albevo.feature_bundle.data.repository.BundlesRepositoryFactory.newInstance(bundleApiProvider.get(), menuMapper3Provider.get(), bundleMapperProvider.get(), cartMapperProvider.get(), locationRepositoryProvider.get());
            // RangeService is the bundles repository. It is unscoped, so every bundle use case
            // request builds its own repository.
            this.rangeServiceProvider = () -> bundlesRepositoryImplProvider.get();
            this.getBundleDetailsUseCaseImplProvider = () -> new com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCaseImpl(rangeServiceProvider.get());
            this.getBundleDetailsUseCaseProvider = () -> getBundleDetailsUseCaseImplProvider.get();
            // GetBundlesUseCaseImpl also takes the cart use case, so bundle lists are built with
            // access to the shared cart session.
            this.getBundlesUseCaseImplProvider = () -> new com.albevo.feature_bundle.domain.usecase.GetBundlesUseCaseImpl(rangeServiceProvider.get(), cartUseCaseProvider.get());
            this.getBundlesUseCaseProvider = () -> getBundlesUseCaseImplProvider.get();
            this.bundleMenuAnalyticsProvider = () -> new app.analytics.bundles.BundleMenuAnalytics(analyticsSenderProvider.get(), userStoreProvider.get());
            // The delegate is the nested Base implementation. It takes the bundles use case, the
            // feature manager, bundle menu analytics and the cart use case.
            this.bundlesHorizontalViewModelDelegateProvider = () -> new com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate.Base(getBundlesUseCaseProvider.get(), featureManagerProvider.get(), bundleMenuAnalyticsProvider.get(), cartUseCaseProvider.get());
            this.getBundleSummaryUseCaseImplProvider = () -> new com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCaseImpl(rangeServiceProvider.get());
            this.getBundleSummaryUseCaseProvider = () -> getBundleSummaryUseCaseImplProvider.get();
            // The add-to-combined-cart check takes the combined cart operations, the cart type
            // mapper, the cart session, the cart item mapper, a UserStore and the feature manager.
            this.checkAddToCombinedCartUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCaseImplFactory.newInstance(cartOperationsProvider.get(), cartTypeMapperProvider.get(), cartSessionProvider.get(), cartItemMapperProvider.get(), userStoreProvider.get(), featureManagerProvider.get());
            this.checkAddToCombinedCartUseCaseProvider = () -> checkAddToCombinedCartUseCaseImplProvider.get();
            // Each get() asks the KMM provider for its achievements source.
            this.achievementsSourceProvider = () -> kMMUseCaseProviderProvider.get().obtainAchievementsSource();
            this.deliveryFeeMapperProvider = () -> new app.delivery.mapper.DeliveryFeeMapper();
            // CalraRaInfoLoaderImpl combines the achievements source with a delivery fee mapper,
            // and the CartNotifier binding resolves to it.
            this.calraRaInfoLoaderImplProvider = () -> com.obnerel.albevo.delivery_fee.data.repository.CalraRaInfoLoaderImplFactory.newInstance(achievementsSourceProvider.get(), deliveryFeeMapperProvider.get());
            this.cartNotifierProvider = () -> calraRaInfoLoaderImplProvider.get();
            // The delivery fee panel repository uses the combined cart operations, the Valvabex
            // use case, the cart notifier and the feature manager. It backs the app.cart5
            // CartStore binding.
            this.deliveryFeePanelRepositoryImplProvider = () -> new com.obnerel.albevo.delivery_fee.data.repository.DeliveryFeePanelRepositoryImpl(cartOperationsProvider.get(), valvabexUseCaseProvider.get(), cartNotifierProvider.get(), featureManagerProvider.get());
            this.cartStore2Provider = () -> deliveryFeePanelRepositoryImplProvider.get();
            // The cart controller wraps the app.cart5 CartStore, and therefore the delivery fee
            // panel repository.
            this.cartControllerImplProvider = () -> new cart.CartControllerImpl(cartStore2Provider.get());
            this.cartControllerProvider = () -> cartControllerImplProvider.get();
            // The Valvabex sync use case wraps the Valvabex use case, and CartFlagUpdater resolves
            // to it.
            this.valvabexSyncUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.ValvabexSyncUseCaseImplFactory.newInstance(valvabexUseCaseProvider.get());
            this.cartFlagUpdaterProvider = () -> valvabexSyncUseCaseImplProvider.get();
            // The flow provider is taken from the KMM provider by CartUseCaseFactory on each
            // get().
            this.flowProviderProvider = () -> app.di3.CartUseCaseFactory.provideCartUseCase(kMMUseCaseProviderProvider.get());
            // The cart panel use case pairs the combined cart operations with the flow provider.
            this.cartPanelUseCaseProvider = () -> new com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase(cartOperationsProvider.get(), flowProviderProvider.get());
            // SelectTipUseCaseImpl comes from a no-argument factory and is the CartSummaryUseCase
            // binding; three getters return it.
            this.selectTipUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.CartSummaryHelperFactory.newInstance();
            this.cartSummaryUseCaseProvider = () -> selectTipUseCaseImplProvider.get();
            this.giftApiProvider = () -> retrofitProviderProvider.get().getPrimaryRetrofit().create(com.obnerel.albevo.core.cart.data.GiftApi.class);
            this.merchantMapper3Provider = () -> new app.cart.factory.MerchantMapper(addressDetailMapperProvider.get());
            // The gift repository uses the gift API and a cart merchant mapper built over an
            // address detail mapper.
            this.giftRepositoryImplProvider = () -> new com.obnerel.albevo.core.cart.data.GiftRepositoryImpl(giftApiProvider.get(), merchantMapper3Provider.get());
            this.cartGatewayProvider = () -> giftRepositoryImplProvider.get();
            // The cart facade wraps the CartGateway binding, which is the gift repository.
            this.cartFacadeProvider = () -> new com.obnerel.albevo.core.cart.domain.usecase.CartFacade(cartGatewayProvider.get());
            this.merchantCategoryLauncherProvider = () -> new com.calleria.merchant.presentation.MerchantCategoryLauncher();
            // CategoryOpenListener resolves to a new MerchantCategoryLauncher built with no
            // arguments.
            this.categoryOpenListenerProvider = () -> merchantCategoryLauncherProvider.get();
            this.salesforceUrlProviderProvider = () -> app.chat.launcher.ProductHelperFactory.newInstance(userStoreProvider.get(), appConfigProvider.get());
            // The chat launcher combines the Context, a UserStore and the chat URL provider, which
            // takes its own UserStore and app config.
            this.salesforceChatLauncherProvider = () -> app.chat.launcher.ProductStoreFactory.newInstance(contextProvider.get(), userStoreProvider.get(), salesforceUrlProviderProvider.get());
            this.chatLauncherProvider = () -> salesforceChatLauncherProvider.get();
            // CartSyncUseCaseImplFactory produces the CartTypeUseCaseImpl that CheckReorderUseCase
            // resolves to, built from the cart session and a cart type mapper.
            this.cartTypeUseCaseImplProvider = () -> com.obnerel.albevo.core.cart.domain.usecase.CartSyncUseCaseImplFactory.newInstance(cartSessionProvider.get(), cartTypeMapperProvider.get());
            this.checkReorderUseCaseProvider = () -> cartTypeUseCaseImplProvider.get();
            // The checkout use case takes the Context, a UserStore, the async string check and a
            // location repository.
            this.checkoutUseCaseProvider = () -> com.albevo.core.checkout.domain.usecase.CheckoutUseCaseFactory.newInstance(contextProvider.get(), userStoreProvider.get(), asyncStringCheckProvider.get(), locationRepositoryProvider.get());
            this.homepageServiceProvider = () -> com.calleria.forefront.di.HomepageRepositoryFactory.provideHomepageService(retrofitProviderProvider.get());
            this.bannerMapper2Provider = () -> app.factories.BannerMapper2Factory.newInstance(merchantMapperProvider.get());
            this.promoMapperProvider = () -> app.factories.PromoMapperFactory.newInstance(bannerMapper2Provider.get());
            this.redirectBannerMapperProvider = () -> app.factories.RedirectBannerMapperFactory.newInstance();
            this.productMapperProvider = () -> app.factories.ProviderFactory.newInstance(merchantMapperProvider.get());
            this.contentMapperProvider = () -> app.factories.ContentMapperFactory.newInstance(promotionMapperProvider.get(), merchantMapperProvider.get());
            this.subcategoryDtoMapperProvider = () -> new app.inject.service.SubcategoryDtoMapper(merchantMapperProvider.get());
            this.headerMapperProvider = () -> app.factories.HeaderMapperFactory.newInstance();
            this.sectionMapperProvider = () -> app.factories.SectionMapperFactory.newInstance(merchantMapperProvider.get());
            // The homepage repository takes ten arguments. Counting merchant mapper trees: one
            // through the promo mapper's banner mapper, one in the banner mapper, one each in the
            // product, content, subcategory and section mappers, so six per repository.
            this.homepageRepositoryImplProvider = () -> com.calleria.forefront.homepage.data.HomepageRepositoryImplFactory.newInstance(homepageServiceProvider.get(), locationRepositoryProvider.get(), promoMapperProvider.get(), redirectBannerMapperProvider.get(), bannerMapperProvider.get(), productMapperProvider.get(), contentMapperProvider.get(), subcategoryDtoMapperProvider.get(), headerMapperProvider.get(), sectionMapperProvider.get());
            this.commerceRepositoryProvider = () -> homepageRepositoryImplProvider.get();
            // Both common bindings are built with no arguments and draw on nothing else in the
            // graph.
            this.commonRepositoryProvider = () -> new common.CommonRepository();
            this.commonUseCaseProvider = () -> new common.CommonUseCase();
            this.creditCardApiProvider = () -> com.albevo.core.credit_card.di.CreditCardDataFactory.newInstance(retrofitProviderProvider.get());
            this.creditCardDtoMapperProvider = () -> new app.creditcard.CreditCardDtoMapper();
            this.creditCardRepositoryImplProvider = () -> new com.albevo.core.credit_card.data.CreditCardRepositoryImpl(gsonProvider.get(), creditCardApiProvider.get(), creditCardDtoMapperProvider.get(), featureManagerProvider.get());
            // AppSettings resolves to the core credit card repository; getCoreComponent returns
            // it.
            this.appSettingsProvider = () -> creditCardRepositoryImplProvider.get();
            this.merchantSummaryUseCaseProvider = () -> new com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase(appUseCaseProvider.get());
            this.scheduleFetcherProvider = () -> kMMUseCaseProviderProvider.get().obtainScheduleFetcher();
            this.creditCardApi2Provider = () -> com.calleria.credit_card.di.CreditCardModule.Companion.createApi(retrofitProviderProvider.get());
            this.creditCardMapperProvider = () -> new creditcard.mapper.CreditCardMapper();
            // A second CreditCardRepositoryImpl from another package, with its own API and mapper.
            // It backs the app.creditcards CreditCardRepository binding, separate from
            // AppSettings.
            this.creditCardRepositoryImpl2Provider = () -> new com.calleria.credit_card.data.CreditCardRepositoryImpl(gsonProvider.get(), creditCardApi2Provider.get(), creditCardMapperProvider.get());
            this.creditCardRepositoryProvider = () -> creditCardRepositoryImpl2Provider.get();
            // Dark mode handling takes the Context and the feature manager.
            this.darkModeUtilProvider = () -> new com.calleria.DarkModeUtil(contextProvider.get(), featureManagerProvider.get());
            // Cached, so the deeplink parser and getMerchantPageEventSender share one event
            // sender.
            this.defaultMerchantPageEventSenderProvider = DoubleCheck.provider(() -> new app.analytics.di.DefaultMerchantPageEventSender(analyticsSenderProvider.get()));
            this.merchantPageEventSenderProvider = () -> defaultMerchantPageEventSenderProvider.get();
            // The deeplink parser takes the Context, the feature manager and the cached merchant
            // page event sender.
            this.deeplinkParserProvider = () -> app.di3.FeatureRepositoryFactory.provideDeeplinkParser(contextProvider.get(), featureManagerProvider.get(), merchantPageEventSenderProvider.get());
            // The router wraps a new parser and a UserStore.
            this.deeplinkRouterProvider = () -> new deeplink.DeeplinkRouter(deeplinkParserProvider.get(), userStoreProvider.get());
            this.placesApiProvider = () -> app.di.map.MapDataFactory.provideMapData(retrofitProviderProvider.get());
            this.addressApi2Provider = () -> app.di.map.MapDataSecondFactory.provideMapDataSecond(retrofitProviderProvider.get());
            this.placesGoogleApiProvider = () -> com.albevo.map.data.PlacesGoogleApi_Factory.newInstance(contextProvider.get());
            this.placesMapperProvider = () -> com.albevo.map.data.SimpleObjectFactory.newInstance();
            // The map repository combines two map APIs, a UserStore, an app config, the places API
            // client, the feature manager and a places mapper.
            this.mapRepositoryImplProvider = () -> com.albevo.map.data.MapRepositoryImpl_Factory.newInstance(placesApiProvider.get(), addressApi2Provider.get(), userStoreProvider.get(), appConfigProvider.get(), placesGoogleApiProvider.get(), featureManagerProvider.get(), placesMapperProvider.get());
            this.addressRepository2Provider = () -> mapRepositoryImplProvider.get();
            // The DeliveryFeeRepository binding comes from MerchantStoreFactory with the Context
            // and a Gson.
            this.deliveryFeeRepositoryProvider = () -> com.calleria.core.merchant.MerchantStoreFactory.newInstance(contextProvider.get(), gsonProvider.get());
            // The dialog builder wraps a new delivery fee repository. getDeliveryConfigUseCase and
            // getMerchantCartProvider both return it.
            this.deliveryFeeDialogBuilderProvider = () -> com.calleria.core.merchant.MerchantFactory.newInstance(deliveryFeeRepositoryProvider.get());
            // The delivery location use case takes the address repository, a UserStore, the device
            // location repository and the Context.
            this.deliveryLocationUseCaseProvider = () -> domain.usecase.DeliveryLocationUseCaseFactory.newInstance(addressRepositoryProvider.get(), userStoreProvider.get(), locationRepositoryProvider.get(), contextProvider.get());
            this.fastFiltersCategoryPageDelegateProvider = () -> new com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate(featureManagerProvider.get());
            // The merchant use case wraps AppUseCase, that is, a merchant repository.
            this.merchantUseCaseProvider = () -> com.calleria.core.merchant.domain.usecase.MerchantUseCaseFactory.newInstance(appUseCaseProvider.get());
            this.merchantFavoriteUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainMerchantFavoriteUseCase();
            // Cached, so every favorite merchant changes use case shares one core favorite
            // merchants repository. The product counterpart below is not cached.
            this.coreFavoriteMerchantsRepositoryProvider = DoubleCheck.provider(() -> com.albevo.core.favorites.data.CoreFavoriteMerchantsRepositoryFactory.newInstance(featureManagerProvider.get()));
            // Combines the merchant use case, the KMM favorite use case, the cached favorites
            // repository and the feature manager.
            this.favoriteMerchantChangesUseCaseImplProvider = () -> com.albevo.core.favorites.domain.FavoriteMerchantChangesUseCaseImplFactory.newInstance(merchantUseCaseProvider.get(), merchantFavoriteUseCaseProvider.get(), coreFavoriteMerchantsRepositoryProvider.get(), featureManagerProvider.get());
            this.merchantFavoritesRepositoryProvider = () -> favoriteMerchantChangesUseCaseImplProvider.get();
            this.favoriteProductGatewayProvider = () -> kMMUseCaseProviderProvider.get().obtainFavoriteProductGateway();
            // Rebuilt on each get() from the feature manager.
            this.coreFavoriteProductsRepositoryProvider = () -> com.albevo.core.favorites.data.CoreFavoriteProductsRepositoryFactory.newInstance(featureManagerProvider.get());
            this.favoriteProductChangesUseCaseImplProvider = () -> com.albevo.core.favorites.domain.FavoriteProductChangesUseCaseImplFactory.newInstance(favoriteProductGatewayProvider.get(), coreFavoriteProductsRepositoryProvider.get());
            this.productFavoritesRepositoryProvider = () -> favoriteProductChangesUseCaseImplProvider.get();
            this.merchantApiServiceProvider = () -> com.calleria.merchant.di.MerchantApiFactory.provideMerchantApi(retrofitProviderProvider.get());
            this.merchantDtoMapperProvider = () -> new app.inject.service.MerchantDtoMapper(merchantMapperProvider.get());
            // Cached category repository. Every binding over MerchantRepository2 shares it: save
            // categories, categories, merchant detail and merchant items, plus
            // getMerchantRepository.
            this.categoryRepositoryImplProvider = DoubleCheck.provider(() -> com.calleria.merchant.data.CategoryRepositoryImplFactory.newInstance(merchantApiServiceProvider.get(), subcategoryDtoMapperProvider.get(), merchantDtoMapperProvider.get(), merchantMapper2Provider.get(), locationRepositoryProvider.get(), userStoreProvider.get()));
            this.merchantRepository2Provider = () -> categoryRepositoryImplProvider.get();
            this.saveCategoriesUseCaseProvider = () -> new com.calleria.merchant.domain.usecase.SaveCategoriesUseCase(merchantRepository2Provider.get());
            // The categories use case comes from the merchant package's CartUseCaseFactory, over
            // the shared category repository.
            this.categoriesUseCaseProvider = () -> com.calleria.merchant.domain.usecase.CartUseCaseFactory.newInstance(merchantRepository2Provider.get());
            this.filtersPageDelegateProvider = () -> new com.calleria.merchant.presentation.filter.FiltersPageDelegate(featureManagerProvider.get());
            this.geofencingApiProvider = () -> geofencing.GeofencingModule.Companion.createApi(retrofitProviderProvider.get());
            this.geofencingMapperProvider = () -> geofencing.GeofencingModule.Companion.createMapper();
            // The geofencing companion builds the items repository from its API and mapper.
            this.itemsRepositoryProvider = () -> geofencing.GeofencingModule.Companion.createRepository(geofencingApiProvider.get(), geofencingMapperProvider.get());
            // The geofencing use case takes a UserStore, that repository and an analytics sender.
            this.geofencingUseCaseProvider = () -> com.albevo.map.geofencing.domain.usecase.GeofencingUseCase_Factory.newInstance(userStoreProvider.get(), itemsRepositoryProvider.get(), analyticsSenderProvider.get());
            this.googlePayRequestBuilderProvider = () -> com.albevo.core.google_pay.GooglePayHelperFactory.newInstance();
            // The pay client takes the Context and a request builder, and GooglePayClient resolves
            // to it.
            this.googlePayClientImplProvider = () -> com.albevo.core.google_pay.GooglePayClientImplFactory.newInstance(contextProvider.get(), googlePayRequestBuilderProvider.get());
            this.googlePayClientProvider = () -> googlePayClientImplProvider.get();
            this.homeDataSourceProvider = () -> kMMUseCaseProviderProvider.get().obtainHomeDataSource();
            // The homepage use case combines the KMM home data source, the commerce repository, an
            // analytics sender and the feature manager.
            this.homepageUseCaseProvider = () -> com.calleria.forefront.homepage.domain.usecase.HomepageUseCase_Factory.newInstance(homeDataSourceProvider.get(), commerceRepositoryProvider.get(), analyticsSenderProvider.get(), featureManagerProvider.get());
            this.orderApiServiceProvider = () -> retrofitProviderProvider.get().getPrimaryRetrofit().create(com.albevo.order.data.OrderApiService.class);
            this.orderStatusInfoMapperProvider = () -> new app.mapper3.OrderStatusInfoMapper();
            this.billingInformationMapperProvider = () -> new app.mapper3.BillingInformationMapper();
            this.merchantInfoMapperProvider = () -> new app.mapper3.MerchantInfoMapper(verticalMapperProvider.get());
            this.orderLogMapperProvider = () -> new app.mapper3.OrderLogMapper();
            this.orderSummaryMapperProvider = () -> new app.mapper3.OrderSummaryMapper();
            this.orderProductMapperProvider = () -> new app.mapper3.OrderProductMapper();
            // The order detail mapper takes seven arguments, the last being the date time format.
            this.orderDetailMapperProvider = () -> new app.mapper3.OrderDetailMapper(orderStatusInfoMapperProvider.get(), billingInformationMapperProvider.get(), merchantInfoMapperProvider.get(), orderLogMapperProvider.get(), orderSummaryMapperProvider.get(), orderProductMapperProvider.get(), dateTimeFormatProvider.get());
            this.snoosendOrderDetailMapperProvider = () -> new app.mapper3.SnoosendOrderDetailMapper(dateTimeFormatProvider.get());
            // The order list mapper builds its own order detail mapper and Snoosend order detail
            // mapper.
            this.orderListMapperProvider = () -> new app.mapper3.OrderListMapper(orderDetailMapperProvider.get(), snoosendOrderDetailMapperProvider.get());
            this.orderMapperHelpersProvider = () -> new app.mapper3.OrderMapperHelpers();
            this.orderSummaryMapper2Provider = () -> new app.mapper3.OrderSummaryMapper2();
            this.orderStatusMapperProvider = () -> new app.mapper3.OrderStatusMapper();
            this.productStatusMapperProvider = () -> new app.mapper3.ProductStatusMapper();
            this.paymentResponseMapperProvider = () -> new app.mapper3.PaymentResponseMapper(productStatusMapperProvider.get());
            // The orders repository takes eleven arguments. It gets two order detail mappers: one
            // inside the list mapper and one passed directly.
            this.ordersRepositoryImplProvider = () -> com.albevo.order.data.OrdersRepositoryImpl_Factory.newInstance(orderApiServiceProvider.get(), userStoreProvider.get(), locationRepositoryProvider.get(), orderListMapperProvider.get(), orderDetailMapperProvider.get(), orderMapperHelpersProvider.get(), orderSummaryMapper2Provider.get(), orderStatusMapperProvider.get(), deviceIdentifierProvider.get(), paymentResponseMapperProvider.get(), featureManagerProvider.get());
            this.orderDataSourceProvider = () -> ordersRepositoryImplProvider.get();
            // The orders use case uses the cart repository, and so the shared cart session,
            // alongside the order data source.
            this.ordersUseCaseProvider = () -> com.albevo.order.domain.usecase.OrdersUseCaseFactory.newInstance(cartRepositoryProvider.get(), orderDataSourceProvider.get(), userStoreProvider.get(), featureManagerProvider.get());
            this.profileInfoMapperProvider = () -> new app.mapper.ProfileInfoMapper();
            this.nationalityMapperProvider = () -> new domain.NationalityMapper();
            // The profile repository combines the profile API, a UserStore, profile and
            // nationality mappers, and the feature manager.
            this.profileRepositoryImplProvider = () -> new com.calleria.forefront.account.data.profile.ProfileRepositoryImpl(profileApiProvider.get(), userStoreProvider.get(), profileInfoMapperProvider.get(), nationalityMapperProvider.get(), featureManagerProvider.get());
            this.profileRepositoryProvider = () -> profileRepositoryImplProvider.get();
            this.profileUseCaseProvider = () -> new com.calleria.forefront.account.domain.profile.usecase.ProfileUseCase(profileRepositoryProvider.get(), userStoreProvider.get());
            this.merchantDetailUseCaseProvider = () -> com.calleria.merchant.domain.usecase.MerchantAccessUseCaseFactory.newInstance(merchantRepository2Provider.get());
            this.merchantItemsUseCaseProvider = () -> com.calleria.merchant.domain.usecase.CategoryUseCaseFactory.newInstance(merchantRepository2Provider.get());
            this.seldeTorApiProvider = () -> com.albevo.feature_recent_orders.di.SeldeTorApiProvider.provideSeldeTorApi(retrofitProviderProvider.get());
            this.orderMapperProvider = () -> new app.orders.OrderMapper(merchantMapperProvider.get());
            this.coroutineContextProvider = () -> com.albevo.feature_recent_orders.di.CoroutineContextProvider.provideCoroutineContext();
            // The SeldeTor repository takes its API, an order mapper, a location repository and a
            // coroutine context from a static provider.
            this.seldeTorRepositoryImplProvider = () -> com.albevo.feature_recent_orders.data.repository.SeldeTorRepositoryImplFactory.newInstance(seldeTorApiProvider.get(), orderMapperProvider.get(), locationRepositoryProvider.get(), coroutineContextProvider.get());
            this.itemRepositoryProvider = () -> seldeTorRepositoryImplProvider.get();
            // The fetch item use case wraps ItemRepository, which resolves to the SeldeTor
            // repository.
            this.fetchItemUseCaseProvider = () -> new usecase.FetchItemUseCase(itemRepositoryProvider.get());
            this.recentOrderPageUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainRecentOrderPageUseCase();
            this.superAppNavigationUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainSuperAppNavigationUseCase();
            this.orderUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainOrderUseCase();
            this.orderDetailMapper2Provider = () -> new app.order.mapper.OrderDetailMapper();
            this.snoosendOrderMapperProvider = () -> new app.order.mapper.SnoosendOrderMapper(orderDetailMapper2Provider.get());
            this.kmmOrderMapperProvider = () -> new app.order.mapper.KmmOrderMapper();
            // The homepage data holder takes fourteen arguments and is rebuilt on each get().
            // Every nested use case is rebuilt with it, except the cached ones it reaches, such as
            // the feature manager, the KMM provider and the category repository.
            this.homepageDataHolderProvider = () -> com.calleria.forefront.homepage.data.HomepageDataHolderFactory.newInstance(homepageUseCaseProvider.get(), userStoreProvider.get(), ordersUseCaseProvider.get(), profileUseCaseProvider.get(), featureManagerProvider.get(), merchantDetailUseCaseProvider.get(), merchantItemsUseCaseProvider.get(), fetchItemUseCaseProvider.get(), recentOrderPageUseCaseProvider.get(), superAppNavigationUseCaseProvider.get(), orderUseCaseProvider.get(), snoosendOrderMapperProvider.get(), kmmOrderMapperProvider.get(), analyticsSenderProvider.get());
            this.legacyServicesConfigProvider = () -> kMMUseCaseProviderProvider.get().obtainLegacyServicesConfig();
            this.locationCheckUseCaseProvider = () -> com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCaseFactory.newInstance(userStoreProvider.get(), locationRepositoryProvider.get(), cartUseCaseProvider.get());
            this.loyaltyProgramApiProvider = () -> com.albevo.feature_loyalty.di.LoyaltyApiService_Factory.provideService(retrofitProviderProvider.get());
            this.cashbackScreenMapperProvider = () -> new app.cashback.mapper.CashbackScreenMapper();
            this.cashbackResponseMapperProvider = () -> new app.cashback.mapper.CashbackResponseMapper();
            // The loyalty repository takes its API and two cashback mappers. Both the
            // LoyaltyProgramRepository and WalletSummarySource bindings resolve to this
            // implementation.
            this.loyaltyProgramRepositoryImplProvider = () -> com.albevo.feature_loyalty.data.repository.LoyaltyProgramRepositoryImpl_Factory.newInstance(loyaltyProgramApiProvider.get(), cashbackScreenMapperProvider.get(), cashbackResponseMapperProvider.get());
            this.loyaltyProgramRepositoryProvider = () -> loyaltyProgramRepositoryImplProvider.get();
            this.productSourceProvider = () -> kMMUseCaseProviderProvider.get().obtainProductSource();
            // Cached media source factory built from the Context.
            this.factory3Provider = DoubleCheck.provider(() -> app.di3.MediaSourceFactoryProvider.provideMediaSourceFactory(contextProvider.get()));
            this.productApiProvider = () -> com.calleria.feature_product.di.ProductDataSourceFactory.provideDataSource(retrofitProviderProvider.get());
            this.productRepositoryImplProvider = () -> com.calleria.feature_product.data.ProductRepositoryFactory.newInstance(productApiProvider.get(), menuDataMapperProvider.get());
            // MenuFetcher resolves to the product repository, made from the product API and a menu
            // data mapper.
            this.menuFetcherProvider = () -> productRepositoryImplProvider.get();
            this.torneNixInteractorProvider = () -> kMMUseCaseProviderProvider.get().obtainTorneNixInteractor();
            this.carDetailsApiProvider = () -> com.obnerel.albevo.feature_car_plate.di.CarsApiFactory.provideCarsApi(retrofitProviderProvider.get());
            this.scheduleMapperProvider = () -> new schedule.mapper.ScheduleMapper();
            // Cached cars repository. The TorneNix repository binding, the content source and the
            // merchant map store all reach this one object.
            this.carsRepositoryImplProvider = DoubleCheck.provider(() -> com.obnerel.albevo.feature_car_plate.data.repository.CarsRepositoryFactory.newInstance(carDetailsApiProvider.get(), scheduleMapperProvider.get()));
            this.torneNixRepositoryProvider = () -> carsRepositoryImplProvider.get();
            this.contentSourceProvider = () -> new app.presentation.ContentSource(torneNixRepositoryProvider.get());
            // MerchantMapStore resolves to a new ContentSource over the cached cars repository.
            this.merchantMapStoreProvider = () -> contentSourceProvider.get();
            this.merchantPageNavigatorImplProvider = () -> new com.calleria.merchantPage.presentation.page.MerchantPageNavigatorImpl();
            // MerchantPageLauncher resolves to a new navigator with no arguments;
            // getMerchantPageLauncher and getMerchantUi both return it.
            this.merchantPageLauncherProvider = () -> merchantPageNavigatorImplProvider.get();
            this.productReplacementGatewayProvider = () -> kMMUseCaseProviderProvider.get().obtainProductReplacementGateway();
            this.countryItemMapperProvider = () -> new com.albevo.feature_country.presentation.CountryItemMapper();
            // The country use case combines the KMM schedule fetcher with a country item mapper,
            // and CountryProvider resolves to it.
            this.countryItemUseCaseImplProvider = () -> new com.albevo.feature_country.domain.CountryItemUseCaseImpl(scheduleFetcherProvider.get(), countryItemMapperProvider.get());
            this.countryProviderProvider = () -> countryItemUseCaseImplProvider.get();
            // Not cached: each get() asks the network module for a new status tracker over the
            // Context.
            this.networkStatusTrackerProvider = () -> networkModule.createNetworkStatusTracker(contextProvider.get());
            this.ordersApiProvider = () -> retrofitProviderProvider.get().getPrimaryRetrofit().create(network.orders.OrdersApi.class);
            this.orderMapper2Provider = () -> new order.mapping2.OrderMapper(verticalMapperProvider.get(), additionalDataMapperProvider.get());
            // The order history repository takes the orders API, its own order mapper, a location
            // repository and the feature manager.
            this.orderHistoryRepositoryImplProvider = () -> new com.albevo.order_history.data.repository.OrderHistoryRepositoryImpl(ordersApiProvider.get(), orderMapper2Provider.get(), locationRepositoryProvider.get(), featureManagerProvider.get());
            this.orderHistoryRepositoryProvider = () -> orderHistoryRepositoryImplProvider.get();
            this.recentOrderItemsUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainRecentOrderItemsUseCase();
            this.orderInformationAdapterItemsMapperProvider = () -> new com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper(featureManagerProvider.get());
            this.orderInformationApi2Provider = () -> com.albevo.orderinfo.di.OrderInformationServiceFactory.provideOrderInformationService(retrofitProviderProvider.get());
            // SessionFactory builds the order information mapper from six inputs, including an
            // order detail mapper and a UserStore.
            this.orderInformationMapperProvider = () -> app.order.mapping.SessionFactory.newInstance(verticalMapperProvider.get(), merchantMapperProvider.get(), orderDetailMapperProvider.get(), additionalDataMapperProvider.get(), groupOrderMemberMapperProvider.get(), userStoreProvider.get());
            this.orderSettingsProviderProvider = () -> app.order.mapping.ReportFactory.newInstance();
            this.orderPartMapperProvider = () -> app.order.mapping.ConfigFactory.newInstance();
            // The order information repository combines its API, three mappers and the feature
            // manager.
            this.orderInformationRepositoryImplProvider = () -> com.albevo.orderinfo.data.OrderInformationRepositoryFactory.newInstance(orderInformationApi2Provider.get(), orderInformationMapperProvider.get(), orderSettingsProviderProvider.get(), orderPartMapperProvider.get(), featureManagerProvider.get());
            this.orderInformationRepository2Provider = () -> orderInformationRepositoryImplProvider.get();
            // Cached, unlike most API bindings, so every order detail repository shares one
            // tracking API object.
            this.orderTrackingApiProvider = DoubleCheck.provider(() -> app.cart.di2.FeatureOrderApiModule.Companion.createOrderTrackingApi(retrofitProviderProvider.get()));
            // The order detail repository takes a Gson, the cached tracking API, a location
            // repository and a banner mapper; OrderTrackingService resolves to it.
            this.orderDetailRepositoryImplProvider = () -> new com.calleria.feature_order.orderTracking.data.OrderDetailRepositoryImpl(gsonProvider.get(), orderTrackingApiProvider.get(), locationRepositoryProvider.get(), bannerMapperProvider.get());
            this.orderTrackingServiceProvider = () -> orderDetailRepositoryImplProvider.get();
            this.paymentApiProvider = () -> app.payment2.PaymentDataFactory.providePaymentData(retrofitProviderProvider.get());
            this.paymentTypeMapperProvider = () -> app.payment.mapper.PaymentTypeMapperFactory.newInstance(featureManagerProvider.get());
            this.threeDSMapperProvider = () -> app.payment.mapper.ThreeDSMapperFactory.newInstance();
            // The core payment repository uses the payment API, the payment type and 3DS mappers,
            // and a device identifier; PaymentTypeService resolves to it.
            this.corePaymentRepositoryImplProvider = () -> com.obnerel.albevo.core.payment.data.CorePaymentRepositoryImplFactory.newInstance(paymentApiProvider.get(), paymentTypeMapperProvider.get(), threeDSMapperProvider.get(), deviceIdentifierProvider.get());
            this.paymentTypeServiceProvider = () -> corePaymentRepositoryImplProvider.get();
            // The delivery API service comes from a static factory given the Retrofit provider.
            this.apiServiceProvider = () -> api.ServiceHolder.Factory.createService(retrofitProviderProvider.get());
            this.deliveryRepositoryImplProvider = () -> new delivery.DeliveryRepositoryImpl(apiServiceProvider.get());
            this.deliveryRepositoryProvider = () -> deliveryRepositoryImplProvider.get();
            this.productServiceProvider = () -> kMMUseCaseProviderProvider.get().obtainProductService();
            this.accountUseCaseProvider = () -> new com.calleria.forefront.account.domain.profile.usecase.AccountUseCase(accountRepositoryProvider.get());
            this.questApiProvider = () -> com.calleria.forefront.di.ApiServiceFactory.provideQuestApi(retrofitProviderProvider.get());
            this.questMapperProvider = () -> new com.calleria.forefront.account.data.loyalty.QuestMapper();
            // The quest repository takes its API, a quest mapper, the voucher mapper and a
            // UserStore.
            this.questRepositoryImplProvider = () -> new com.calleria.forefront.account.data.loyalty.QuestRepositoryImpl(questApiProvider.get(), questMapperProvider.get(), voucherMapperProvider.get(), userStoreProvider.get());
            this.questRepositoryProvider = () -> questRepositoryImplProvider.get();
            this.ramadanTimerApiProvider = () -> app.ramadan.di.RamadanDataFactory.provideData(retrofitProviderProvider.get());
            this.ramadanTimesMapperProvider = () -> app.ramadan.di.ConfigFactory.provideConfig();
            // The Ramadan repository is built from its API and a times mapper, both from static
            // factories.
            this.ramadanRepositoryProvider = () -> app.ramadan.di.RepositoryFactory.provideRepository(ramadanTimerApiProvider.get(), ramadanTimesMapperProvider.get());
            // The timer use case also takes the feature manager, the Context and a Gson.
            this.ramadanTimerUseCaseProvider = () -> com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase_Factory.newInstance(ramadanRepositoryProvider.get(), featureManagerProvider.get(), contextProvider.get(), gsonProvider.get());
            // Cached, so every help-find repository shares one API object.
            this.helpUsFindApiProvider = DoubleCheck.provider(() -> app.cart.di2.FeatureOrderApiModule.Companion.createHelpFindYouApi(retrofitProviderProvider.get()));
            this.helpUsFindRepositoryImplProvider = () -> new com.calleria.feature_order.helpFindYou.data.HelpUsFindRepositoryImpl(helpUsFindApiProvider.get());
            this.remoteRepositoryProvider = () -> helpUsFindRepositoryImplProvider.get();
            // Cached wallet local data source from the wallet module companion.
            this.resultHolderProvider = DoubleCheck.provider(() -> app.wallet.di.WalletModule.Companion.createWalletLocalDataSource());
            this.popularSearchServiceProvider = () -> kMMUseCaseProviderProvider.get().obtainPopularSearchService();
            this.evviNoRepositoryProvider = () -> kMMUseCaseProviderProvider.get().obtainEvviNoRepository();
            // The video player cache is rebuilt on each get() but always receives the cached media
            // source factory.
            this.videoPlayerCacheProvider = () -> com.calleria.forefront.homepage.presentation.shortVideo.VideoPlayerFactory.newInstance(contextProvider.get(), factory3Provider.get());
            this.tagFilterStoreProvider = () -> kMMUseCaseProviderProvider.get().obtainTagFilterStore();
            this.tipsDetailApiProvider = () -> com.albevo.order_rate.di.OrderRateRepositoryFactory.provideOrderRateApi(retrofitProviderProvider.get());
            this.tipsMapperProvider = () -> new app.payment4.TipsMapper();
            this.paymentMapperProvider = () -> new app.payment4.PaymentMapper(paymentTypeMapperProvider.get(), tipsMapperProvider.get());
            // The tips detail repository uses its API and a payment mapper; TrackingService
            // resolves to it.
            this.tipsDetailRepositoryImplProvider = () -> new com.albevo.order_rate.data.TipsDetailRepositoryImpl(tipsDetailApiProvider.get(), paymentMapperProvider.get());
            this.trackingServiceProvider = () -> tipsDetailRepositoryImplProvider.get();
            this.taldeTecCarModelsUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainTaldeTecCarModelsUseCase();
            this.voucherFetcherProvider = () -> new voucher2.VoucherFetcher(voucherRepositoryProvider.get());
            // Both voucher flow bindings wrap a newly requested voucher repository.
            this.voucherFlowUseCaseProvider = () -> new voucher2.VoucherFlowUseCase(voucherRepositoryProvider.get());
            this.walletApiProvider = DoubleCheck.provider(() -> app.wallet.di.WalletModule.Companion.createWalletApi(retrofitProviderProvider.get()));
            // Both wallet APIs are cached, so every wallet repository shares them.
            this.walletV5ApiProvider = DoubleCheck.provider(() -> app.wallet.di.WalletModule.Companion.createWalletCardApi(retrofitProviderProvider.get()));
            this.paymentDtoMapperProvider = () -> new wallet.mapping.PaymentDtoMapper(threeDSMapperProvider.get());
            this.walletHistoryMapperProvider = () -> new wallet.mapping.WalletHistoryMapper();
            this.walletTopUpMapperProvider = () -> new wallet.mapping.WalletTopUpMapper(creditCardDtoMapperProvider.get(), paymentTypeMapperProvider.get());
            // The wallet repository combines the two cached wallet APIs, three wallet mappers and
            // a UserStore.
            this.walletRepositoryImplProvider = () -> new com.calleria.wallet.data.WalletRepositoryImpl(walletApiProvider.get(), walletV5ApiProvider.get(), paymentDtoMapperProvider.get(), walletHistoryMapperProvider.get(), userStoreProvider.get(), walletTopUpMapperProvider.get());
            this.walletRepositoryProvider = () -> walletRepositoryImplProvider.get();
            // The WelviZa provider is taken from the KMM provider by OrderUseCaseFactory.
            this.welviZaProviderProvider = () -> app.di3.OrderUseCaseFactory.provideOrderUseCase(kMMUseCaseProviderProvider.get());
            this.getAllServicesUseCaseProvider = () -> kMMUseCaseProviderProvider.get().obtainGetAllServicesUseCase();
            // WalletSummarySource reads the loyalty repository implementation directly, bypassing
            // its interface binding.
            this.walletSummarySourceProvider = () -> loyaltyProgramRepositoryImplProvider.get();
            // The logout manager combines a UserStore and AppPreferences.
            this.logoutManagerProvider = () -> new app.user.session.LogoutManager(userStoreProvider.get(), appPreferencesProvider.get());
            // The debug flag builder takes the cached feature manager, its own flag storage, a
            // JSON converter and the three registries.
            this.debugFlagBuilderProvider = () -> app.di.featuremanager.FlagDebugFactory.provide(debugFlagModule, featureManagerProvider.get(), flagsStorageProvider.get(), jsonConverterProvider.get(), flagRegistryProvider.get(), abTestRegistryProvider.get(), factoryRegistryProvider.get());
            // The A/B test builder takes its own storage, a converter and the registries, but not
            // the feature manager.
            this.abTestBuilderProvider = () -> app.di.featuremanager.AbTestDebugFactory.provide(debugAbTestModule, abTestsStorageProvider.get(), jsonConverterProvider.get(), flagRegistryProvider.get(), abTestRegistryProvider.get(), factoryRegistryProvider.get());
        }

        /**
         * Every CartOperations getter reads the same provider, so each call returns a new combined
         * cart use case over the cached cart session.
         */
        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartOperations cartOperations() {
            return cartOperationsProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartUseCase cartUseCase() {
            return cartUseCaseProvider.get();
        }

        @Override
        public com.calleria.forefront.account.domain.profile.usecase.UpdateStringUseCase getAccountProfileUseCase() {
            return updateStringUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartStateUseCase getAddToCartUseCase() {
            return cartStateUseCaseProvider.get();
        }

        @Override
        public app.address.data.AddressRepository getAddressRepository() {
            return addressRepositoryProvider.get();
        }

        @Override
        public app.address.usecase.AddressUseCase getAddressUseCase() {
            return addressUseCaseProvider.get();
        }

        /**
         * Three getters expose AnalyticsSender under different names, and each runs the full
         * uncached analytics chain on every call.
         */
        @Override
        public com.albevo.analytics.AnalyticsSender getAnalytics() {
            return analyticsSenderProvider.get();
        }

        @Override
        public com.albevo.analytics.AnalyticsSender getAnalytics2() {
            return analyticsSenderProvider.get();
        }

        @Override
        public com.albevo.analytics.AnalyticsSender getAnalyticsSender() {
            return analyticsSenderProvider.get();
        }

        /**
         * Each of the three AppConfig getters returns a newly constructed AppConfig.
         */
        @Override
        public com.calleria.AppConfig getAppConfig() {
            return appConfigProvider.get();
        }

        @Override
        public com.calleria.albevo.AppInitializer getAppInitializer() {
            return appInitializerProvider.get();
        }

        @Override
        public prefs.AppPreferences getAppPreferences() {
            return appPreferencesProvider.get();
        }

        @Override
        public app.AppUseCase getAppUseCase() {
            return appUseCaseProvider.get();
        }

        @Override
        public validation.AsyncStringCheck getAsyncStringCheck() {
            return asyncStringCheckProvider.get();
        }

        /**
         * Returns the KMM search suggestion handler; the method name does not match the type it
         * returns.
         */
        @Override
        public app.search.suggestion.SearchSuggestionHandler getBannerUseCase() {
            return searchSuggestionHandlerProvider.get();
        }

        @Override
        public app.inject.session.BannersRepository getBannersRepository() {
            return bannersRepositoryProvider.get();
        }

        @Override
        public com.albevo.feature_bundle.domain.usecase.GetBundleDetailsUseCase getBundleDetailUseCase() {
            return getBundleDetailsUseCaseProvider.get();
        }

        @Override
        public com.albevo.feature_bundle.domain.usecase.GetBundlesUseCase getBundleEstimationUseCase() {
            return getBundlesUseCaseProvider.get();
        }

        @Override
        public com.albevo.feature_bundle.presentation.delegate.BundlesHorizontalViewModelDelegate getBundlesHorizontalViewModelDelegate() {
            return bundlesHorizontalViewModelDelegateProvider.get();
        }

        @Override
        public com.albevo.feature_bundle.domain.usecase.GetBundleSummaryUseCase getBundlesUseCase() {
            return getBundleSummaryUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase getCartCheckoutUseCase() {
            return checkAddToCombinedCartUseCaseProvider.get();
        }

        @Override
        public cart.CartController getCartController() {
            return cartControllerProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater getCartFlagUpdater() {
            return cartFlagUpdaterProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartOperations getCartOperations() {
            return cartOperationsProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartUseCase getCartOrderUseCase() {
            return cartUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase getCartPanelUseCase() {
            return cartPanelUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.cart_panel.domain.usecase.CartPanelUseCase getCartPanelUseCase2() {
            return cartPanelUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartOperations getCartQueryUseCase() {
            return cartOperationsProvider.get();
        }

        @Override
        public voucher2.CartSummaryFetcher getCartSummaryFetcher() {
            return cartSummaryFetcherProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase getCartSummaryUseCase() {
            return cartSummaryUseCaseProvider.get();
        }

        /**
         * Returns the CartRepository binding, which is the single-cart use case over the shared
         * session.
         */
        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartRepository getCartSyncUseCase() {
            return cartRepositoryProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartUseCase getCartUseCase() {
            return cartUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartFacade getCartUseCase2() {
            return cartFacadeProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase getCartUseCase3() {
            return cartSummaryUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartFlagUpdater getCartUseCase4() {
            return cartFlagUpdaterProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartSummaryUseCase getCartUseCaseProvider() {
            return cartSummaryUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartUseCase getCartUseCases() {
            return cartUseCaseProvider.get();
        }

        @Override
        public com.calleria.core.merchant.ui.CategoryOpenListener getCategoryOpenListener() {
            return categoryOpenListenerProvider.get();
        }

        @Override
        public app.chat.launcher.ChatLauncher getChatLauncher() {
            return chatLauncherProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CheckAddToCombinedCartUseCase getCheckAddToCombinedCartUseCase() {
            return checkAddToCombinedCartUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CheckReorderUseCase getCheckReorderUseCase() {
            return checkReorderUseCaseProvider.get();
        }

        @Override
        public com.albevo.core.checkout.domain.usecase.CheckoutUseCase getCheckoutUseCase() {
            return checkoutUseCaseProvider.get();
        }

        @Override
        public com.obnerel.albevo.core.cart.domain.usecase.CartOperations getCombinedCartUseCase() {
            return cartOperationsProvider.get();
        }

        @Override
        public data.merchant.CommerceRepository getCommerceRepository() {
            return commerceRepositoryProvider.get();
        }

        @Override
        public common.CommonRepository getCommonRepository() {
            return commonRepositoryProvider.get();
        }

        @Override
        public common.CommonUseCase getCommonUseCase() {
            return commonUseCaseProvider.get();
        }

        /**
         * Always returns the Context passed to create.
         */
        @Override
        public android.content.Context getContext() {
            return contextProvider.get();
        }

        /**
         * Returns AppSettings, which resolves to the core credit card repository.
         */
        @Override
        public app.creditcard2.AppSettings getCoreComponent() {
            return appSettingsProvider.get();
        }

        @Override
        public com.calleria.AppConfig getCoreComponent2() {
            return appConfigProvider.get();
        }

        @Override
        public com.calleria.core.merchant.domain.usecase.MerchantSummaryUseCase getCoreMerchantUseCase() {
            return merchantSummaryUseCaseProvider.get();
        }

        @Override
        public schedule.fetch.ScheduleFetcher getCountriesUseCase() {
            return scheduleFetcherProvider.get();
        }

        @Override
        public app.creditcards.repository.CreditCardRepository getCreditCardRepository() {
            return creditCardRepositoryProvider.get();
        }

        @Override
        public com.calleria.DarkModeUtil getDarkModeUtil() {
            return darkModeUtilProvider.get();
        }

        @Override
        public deeplink.DeeplinkRouter getDeeplinkRouter() {
            return deeplinkRouterProvider.get();
        }

        /**
         * Returns the map repository, the repository.AddressRepository binding.
         */
        @Override
        public repository.AddressRepository getDeliveryAnalytics() {
            return addressRepository2Provider.get();
        }

        @Override
        public com.calleria.core.merchant.DeliveryFeeDialogBuilder getDeliveryConfigUseCase() {
            return deliveryFeeDialogBuilderProvider.get();
        }

        @Override
        public com.calleria.AppConfig getDeliveryFeatureScope() {
            return appConfigProvider.get();
        }

        @Override
        public cart.CartController getDeliveryFeePanelUseCase() {
            return cartControllerProvider.get();
        }

        @Override
        public domain.usecase.DeliveryLocationUseCase getDeliveryLocationUseCase() {
            return deliveryLocationUseCaseProvider.get();
        }

        @Override
        public app.chat.launcher.ChatLauncher getDeliveryServices() {
            return chatLauncherProvider.get();
        }

        @Override
        public com.calleria.DeviceIdentifier getDeviceIdentifier() {
            return deviceIdentifierProvider.get();
        }

        @Override
        public com.calleria.forefront.homepage.presentation.delegate.FastFiltersCategoryPageDelegate getFastFiltersDelegate() {
            return fastFiltersCategoryPageDelegateProvider.get();
        }

        @Override
        public com.albevo.core.favorites.domain.MerchantFavoritesRepository getFavoritesUseCase() {
            return merchantFavoritesRepositoryProvider.get();
        }

        @Override
        public com.albevo.core.favorites.domain.ProductFavoritesRepository getFavoritesUseCase2() {
            return productFavoritesRepositoryProvider.get();
        }

        /**
         * Returns the cached manager; getFeatureToggles returns the same object.
         */
        @Override
        public com.albevo.featuretoggle.FeatureManager getFeatureManager() {
            return featureManagerProvider.get();
        }

        @Override
        public app.marketplace.MarketplaceRepository getFeatureRepository() {
            return marketplaceRepositoryProvider.get();
        }

        @Override
        public com.albevo.featuretoggle.FeatureManager getFeatureToggles() {
            return featureManagerProvider.get();
        }

        @Override
        public com.calleria.merchant.domain.usecase.SaveCategoriesUseCase getFilterRepositoryUseCase() {
            return saveCategoriesUseCaseProvider.get();
        }

        @Override
        public com.calleria.merchant.domain.usecase.CategoriesUseCase getFilterUseCase() {
            return categoriesUseCaseProvider.get();
        }

        @Override
        public com.calleria.merchant.presentation.filter.FiltersPageDelegate getFiltersPageDelegate() {
            return filtersPageDelegateProvider.get();
        }

        @Override
        public com.albevo.map.geofencing.domain.usecase.GeofencingUseCase getGeofencingUseCase() {
            return geofencingUseCaseProvider.get();
        }

        @Override
        public com.albevo.core.google_pay.GooglePayClient getGooglePayClient() {
            return googlePayClientProvider.get();
        }

        /**
         * Both Gson getters call provideGson again.
         */
        @Override
        public com.google.gson.Gson getGson() {
            return gsonProvider.get();
        }

        @Override
        public com.google.gson.Gson getGson2() {
            return gsonProvider.get();
        }

        @Override
        public app.home.HomeDataSource getHomeDataSource() {
            return homeDataSourceProvider.get();
        }

        @Override
        public com.calleria.forefront.homepage.data.HomepageDataHolder getHomepageDataHolder() {
            return homepageDataHolderProvider.get();
        }

        /**
         * All three KMM getters return the single cached provider.
         */
        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider getKmmUseCaseProvider() {
            return kMMUseCaseProviderProvider.get();
        }

        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider getKmmUseCaseProvider2() {
            return kMMUseCaseProviderProvider.get();
        }

        @Override
        public superapp.service.LegacyServicesConfig getLegacyServicesConfig() {
            return legacyServicesConfigProvider.get();
        }

        @Override
        public com.obnerel.albevo.location_check.domain.usecase.LocationCheckUseCase getLocationCheckUseCase() {
            return locationCheckUseCaseProvider.get();
        }

        /**
         * Returns DataProvider, the restricted zone repository, whereas getLocationProvider2
         * returns the device location repository.
         */
        @Override
        public app.provider.DataProvider getLocationProvider() {
            return dataProviderProvider.get();
        }

        @Override
        public location.LocationRepository getLocationProvider2() {
            return locationRepositoryProvider.get();
        }

        @Override
        public location.LocationRepository getLocationRepository() {
            return locationRepositoryProvider.get();
        }

        @Override
        public repository.LoyaltyProgramRepository getLoyaltyProgramRepository() {
            return loyaltyProgramRepositoryProvider.get();
        }

        @Override
        public app.product.data.ProductSource getLoyaltyUseCase() {
            return productSourceProvider.get();
        }

        @Override
        public androidx.media3.exoplayer.source.MediaSource.Factory getMediaSourceFactory() {
            return factory3Provider.get();
        }

        @Override
        public menu.data.MenuFetcher getMenuFetcher() {
            return menuFetcherProvider.get();
        }

        @Override
        public com.calleria.core.merchant.DeliveryFeeDialogBuilder getMerchantCartProvider() {
            return deliveryFeeDialogBuilderProvider.get();
        }

        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantUseCase getMerchantCartUseCase() {
            return merchantUseCase2Provider.get();
        }

        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.merchant.domain.usecase.MerchantFavoriteUseCase getMerchantFavoriteUseCase() {
            return merchantFavoriteUseCaseProvider.get();
        }

        /**
         * Returns the KMM TorneNix interactor.
         */
        @Override
        public app.domain.review.TorneNixInteractor getMerchantListUseCase() {
            return torneNixInteractorProvider.get();
        }

        @Override
        public evviNo.presentation.MerchantMapStore getMerchantMapStore() {
            return merchantMapStoreProvider.get();
        }

        @Override
        public app.analytics.di.MerchantPageEventSender getMerchantPageEventSender() {
            return merchantPageEventSenderProvider.get();
        }

        @Override
        public com.calleria.core.merchant.ui.MerchantPageLauncher getMerchantPageLauncher() {
            return merchantPageLauncherProvider.get();
        }

        @Override
        public com.calleria.core.merchant.DeliveryFeeRepository getMerchantProvider() {
            return deliveryFeeRepositoryProvider.get();
        }

        @Override
        public app.merchant.repository.MerchantRepository2 getMerchantRepository() {
            return merchantRepository2Provider.get();
        }

        @Override
        public com.calleria.core.merchant.ui.MerchantPageLauncher getMerchantUi() {
            return merchantPageLauncherProvider.get();
        }

        @Override
        public com.calleria.core.merchant.domain.usecase.MerchantUseCase getMerchantUseCase() {
            return merchantUseCaseProvider.get();
        }

        @Override
        public com.calleria.core.merchant.domain.usecase.MerchantUseCase getMerchantUseCase2() {
            return merchantUseCaseProvider.get();
        }

        @Override
        public com.calleria.MockHeaderPrefs getMockHeaderPrefs() {
            return mockHeaderPrefsProvider.get();
        }

        /**
         * getNavigationProvider and getUseCase both ask the KMM provider for the product
         * replacement gateway.
         */
        @Override
        public app.replacement.ProductReplacementGateway getNavigationProvider() {
            return productReplacementGatewayProvider.get();
        }

        /**
         * Returns CountryProvider, the country use case.
         */
        @Override
        public country.CountryProvider getNavigator() {
            return countryProviderProvider.get();
        }

        @Override
        public com.calleria.network.NetworkStatusTracker getNetworkStatusTracker() {
            return networkStatusTrackerProvider.get();
        }

        @Override
        public repository.OrderHistoryRepository getOrderHistoryRepository() {
            return orderHistoryRepositoryProvider.get();
        }

        @Override
        public app.jalrodex.RecentOrderItemsUseCase getOrderHistoryUseCase() {
            return recentOrderItemsUseCaseProvider.get();
        }

        @Override
        public com.albevo.orderinfo.presentation.mapper.OrderInformationAdapterItemsMapper getOrderInformationMapper() {
            return orderInformationAdapterItemsMapperProvider.get();
        }

        @Override
        public com.albevo.orderinfo.domain.OrderInformationRepository2 getOrderInformationRepository() {
            return orderInformationRepository2Provider.get();
        }

        @Override
        public ordertracking.OrderTrackingService getOrderTrackingService() {
            return orderTrackingServiceProvider.get();
        }

        @Override
        public app.jalrodex.RecentOrderPageUseCase getOrderUseCase() {
            return recentOrderPageUseCaseProvider.get();
        }

        @Override
        public com.albevo.order.domain.usecase.OrdersUseCase getOrdersUseCase() {
            return ordersUseCaseProvider.get();
        }

        @Override
        public payment3.PaymentTypeService getPaymentTypeService() {
            return paymentTypeServiceProvider.get();
        }

        /**
         * Returns the cached cars repository.
         */
        @Override
        public merchant.review.TorneNixRepository getPlatformConfig() {
            return torneNixRepositoryProvider.get();
        }

        @Override
        public repository.DeliveryRepository getPricingRepository() {
            return deliveryRepositoryProvider.get();
        }

        @Override
        public com.albevo.core.favorites.domain.ProductFavoritesRepository getProductFavoritesRepository() {
            return productFavoritesRepositoryProvider.get();
        }

        @Override
        public app.product.service.ProductService getProductService() {
            return productServiceProvider.get();
        }

        @Override
        public domain.ProfileRepository getProfileRepository() {
            return profileRepositoryProvider.get();
        }

        @Override
        public com.calleria.forefront.account.domain.profile.usecase.AccountUseCase getProfileUseCase() {
            return accountUseCaseProvider.get();
        }

        @Override
        public app.quest2.QuestRepository getQuestRepository() {
            return questRepositoryProvider.get();
        }

        @Override
        public com.albevo.map.ramadanTimer.domain.usecase.RamadanTimerUseCase getRamadanTimerUseCase() {
            return ramadanTimerUseCaseProvider.get();
        }

        @Override
        public app.productdetail.ItemRepository getRecommendationUseCase() {
            return itemRepositoryProvider.get();
        }

        @Override
        public helpfind.RemoteRepository getRepository() {
            return remoteRepositoryProvider.get();
        }

        @Override
        public app.favoriteproduct.FavoriteProductGateway getResourceProvider() {
            return favoriteProductGatewayProvider.get();
        }

        @Override
        public com.calleria.wallet.data.ResultHolder getResultHolder() {
            return resultHolderProvider.get();
        }

        /**
         * Returns the cached Retrofit provider, the same one every API binding uses.
         */
        @Override
        public com.calleria.network.RetrofitProvider getRetrofitProvider() {
            return retrofitProviderProvider.get();
        }

        @Override
        public popularsearch.PopularSearchService getSearchUseCase() {
            return popularSearchServiceProvider.get();
        }

        @Override
        public repository.AccountRepository getSettingsRepository() {
            return accountRepositoryProvider.get();
        }

        @Override
        public evvino.domain.EvviNoRepository getSharedUseCase() {
            return evviNoRepositoryProvider.get();
        }

        @Override
        public com.calleria.forefront.homepage.presentation.shortVideo.VideoPlayerCache getShortVideoCoordinator() {
            return videoPlayerCacheProvider.get();
        }

        /**
         * getStore and getUserStore each construct a new UserStore.
         */
        @Override
        public com.calleria.store.UserStore getStore() {
            return userStoreProvider.get();
        }

        @Override
        public strings.StringProvider getStringProvider() {
            return stringProviderProvider.get();
        }

        @Override
        public marketplace.tagfilters.TagFilterStore getTagFilterStore() {
            return tagFilterStoreProvider.get();
        }

        @Override
        public tracking.TrackingService getTrackingService() {
            return trackingServiceProvider.get();
        }

        @Override
        public app.replacement.ProductReplacementGateway getUseCase() {
            return productReplacementGatewayProvider.get();
        }

        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider getUseCaseProvider() {
            return kMMUseCaseProviderProvider.get();
        }

        @Override
        public taldeTec.TaldeTecCarModelsUseCase getUseCases() {
            return taldeTecCarModelsUseCaseProvider.get();
        }

        @Override
        public com.calleria.store.UserStore getUserStore() {
            return userStoreProvider.get();
        }

        @Override
        public com.obnerel.albevo.kotlinmultiplatformsharedmodule.valvabex.domain.usecase.ValvabexUseCase getValvabexUseCase() {
            return valvabexUseCaseProvider.get();
        }

        @Override
        public voucher2.VoucherFetcher getVoucherFetcher() {
            return voucherFetcherProvider.get();
        }

        @Override
        public voucher2.VoucherFlowUseCase getVoucherFlowUseCase() {
            return voucherFlowUseCaseProvider.get();
        }

        /**
         * Returns the cached wallet API.
         */
        @Override
        public com.calleria.wallet.data.WalletApi getWalletApi() {
            return walletApiProvider.get();
        }

        @Override
        public com.calleria.wallet.data.ResultHolder getWalletDataSource() {
            return resultHolderProvider.get();
        }

        @Override
        public app.wallet.repository.WalletRepository getWalletRepository() {
            return walletRepositoryProvider.get();
        }

        @Override
        public app.wallet.repository.WalletRepository getWalletSource() {
            return walletRepositoryProvider.get();
        }

        @Override
        public welviza.usecase.WelviZaProvider getWalletUseCase() {
            return welviZaProviderProvider.get();
        }

        @Override
        public favorites.domain.GetAllServicesUseCase getWalletUseCase2() {
            return getAllServicesUseCaseProvider.get();
        }

        /**
         * Returns the loyalty repository implementation through its WalletSummarySource binding.
         */
        @Override
        public app.wallet.repository.WalletSummarySource walletRepository() {
            return walletSummarySourceProvider.get();
        }

        @Override
        public void inject(AlbevoApplication app) {
            // Delegates to the helper, which returns the instance; the return value is not used
            // here.
            injectAlbevoApplication(app);
        }

        /** The map of screen dependencies: each *Dependencies interface this component extends, mapped to it. */
        private Map<Class<Object>, Object> dependencies() {
            // Builds a new LinkedHashMap on every call, so entries keep the order listed and each
            // call returns an independent map. Every value is this same component: a lookup by a
            // listed class yields it, and an unlisted class yields null.
            Map<Class<Object>, Object> map = new LinkedHashMap<>(54);
            put(map, corelocation.CoreLocationDependencies.class);
            put(map, com.calleria.albevo.presentation.splash.di.SplashScreenDependencies.class);
            put(map, com.calleria.cart.di.CartScreenDependencies.class);
            put(map, com.obnerel.albevo.valvabex.di.ValvabexScreenDependencies.class);
            put(map, com.obnerel.albevo.valvabex_schedule.di.ValvabexScheduleDependencies.class);
            put(map, modallogin.ModalLoginDependencies.class);
            put(map, com.calleria.forefront.di.ForefrontDependencies.class);
            put(map, com.calleria.merchant.di.MerchantComponentDependencies.class);
            put(map, com.calleria.forefront.grocery.di.GroceryDependencies.class);
            put(map, com.calleria.login.di.LoginDependencies.class);
            put(map, com.calleria.locationAdd.di.AppDependencies.class);
            put(map, com.calleria.merchantPage.di.MerchantPageDependencies.class);
            put(map, com.calleria.feature_product.di.ProductDependencies.class);
            put(map, com.calleria.search.di.SearchDependencies.class);
            put(map, com.calleria.search.di.GeneralSearchDependencies.class);
            put(map, app.cart.di2.CartDependencies.class);
            put(map, com.calleria.feature_order.helpFindYou.di.HelpUsFindDependencies.class);
            put(map, com.calleria.credit_card.di.CreditCardDependencies.class);
            put(map, home.HomeScreenDependencies.class);
            put(map, app.di3.SharedDependencies.class);
            put(map, com.calleria.feature_delivery.di.DeliveryDependencies.class);
            put(map, com.calleria.feature_delivery.location.di.DeliverySearchLocationDependencies.class);
            put(map, injection.ConfiguratorDependencies.class);
            put(map, com.albevo.feature_loyalty.di.LoyaltyDependencies.class);
            put(map, app.wallet.di.WalletProvider.class);
            put(map, com.calleria.merchantPage.di.LoadingPageDependencies.class);
            put(map, com.albevo.missing_product_feedback.di.MissingProductDependencies.class);
            put(map, com.albevo.core.checkout.di.CheckoutDependencies.class);
            put(map, com.albevo.core.credit_card.di.CreditCardDependencies.class);
            put(map, com.albevo.feature_recent_orders.di.SeldeTorDependencies.class);
            put(map, com.albevo.feature_order_history.di.OrderHistoryDependencies.class);
            put(map, com.albevo.orderinfo.di.OrderInfoDependencies.class);
            put(map, com.calleria.merchant.di.FiltersComponentDependencies.class);
            put(map, com.albevo.feature_merchants_map.di.EvviNoDependencies.class);
            put(map, com.albevo.order_rate.di.RateOrderDependencies.class);
            put(map, com.obnerel.albevo.product_review.reviewable.di.ReviewableProductsDependencies.class);
            put(map, com.obnerel.albevo.product_review.create.di.CreateProductReviewDependencies.class);
            put(map, com.calleria.feature_stories.di.StoryDependencies.class);
            put(map, com.albevo.feature_bundle.di.BundlesDependencies.class);
            put(map, com.albevo.feature_support.di.SupportDependencies.class);
            put(map, com.obnerel.albevo.voucher.di.VoucherDependencies.class);
            put(map, com.albevo.feature_favorite_product.di.FavoriteProductDependencies.class);
            put(map, com.obnerel.albevo.favorites.main.di.FavoritesDependencies.class);
            put(map, com.obnerel.albevo.favorites.product_list.di.FavoriteProductListDependencies.class);
            put(map, com.obnerel.albevo.favorites.merchant_list.di.FavoriteMerchantListDependencies.class);
            put(map, com.albevo.feature_gifting_experience.di.GiftDetailsDependencies.class);
            put(map, com.obnerel.albevo.snoonumarket.di.AlbevoMarketDependencies.class);
            put(map, com.obnerel.albevo.feature_car_plate.di.CarPlateDependencies.class);
            put(map, com.albevo.feature_shop_list_builder.presentation.di.ShopListPageDependencies.class);
            put(map, com.albevo.feature_group_order.di.GroupOrderDependencies.class);
            put(map, com.albevo.feature_pre_order_preference.di.PreOrderPreferenceDependencies.class);
            put(map, com.albevo.feature_post_order_preference.di.PostOrderPreferenceDependencies.class);
            put(map, com.albevo.feature_garrino_flash_sales.di.SeltaRiaDependencies.class);
            put(map, com.albevo.feature_country.di.CountryDependencies.class);
            put(map, di.AppConfigScreenDependencies.class);
            return map;
        }

        @SuppressWarnings("unchecked")
        private void put(Map<Class<Object>, Object> map, Class<?> key) {
            // The cast from Class<?> to Class<Object> is unchecked and has no runtime effect; it
            // only lets different interface classes share one key type. Putting the same class
            // twice would overwrite the entry with the same value.
            map.put((Class<Object>) key, this);
        }

        /**
         * Sets the application's fields in a fixed order. The feature manager is the cached one,
         * shared with the HTTP client and the rest of the graph; the other eight values come from
         * uncached providers during this call.
         */
        private AlbevoApplication injectAlbevoApplication(AlbevoApplication instance) {
            // The A/B test builder does not need the feature manager, so the feature manager is
            // first created by the next call if nothing has requested it before.
            AlbevoApplicationMembersInjector.injectAbTestManager(instance, abTestBuilderProvider.get());
            AlbevoApplicationMembersInjector.injectFeatureToggle(instance, featureManagerProvider.get());
            // Passes a newly built dependency map; calling inject again hands the application
            // another map with the same contents.
            AlbevoApplicationMembersInjector.injectInjectorMap(instance, dependencies());
            AlbevoApplicationMembersInjector.injectStore(instance, userStoreProvider.get());
            // The debug flag builder requests the feature manager, which is cached by now, so the
            // builder and the application share it.
            AlbevoApplicationMembersInjector.injectFlagsManager(instance, debugFlagBuilderProvider.get());
            AlbevoApplicationMembersInjector.injectCoreModule(instance, deviceIdentifierProvider.get());
            AlbevoApplicationMembersInjector.injectPreferences(instance, logoutManagerProvider.get());
            // The crash reporter slot is filled with the OkHttpConfigurer binding, which resolves
            // to the default configurer.
            AlbevoApplicationMembersInjector.injectCrashReporter(instance, okHttpConfigurerProvider.get());
            // The router slot receives the chat launcher, built here with its own UserStore and
            // chat URL provider.
            AlbevoApplicationMembersInjector.injectRouter(instance, chatLauncherProvider.get());
            return instance;
        }
    }
}
