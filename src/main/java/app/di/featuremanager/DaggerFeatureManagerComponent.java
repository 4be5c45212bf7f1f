/*
 * Wires the feature manager's object graph by hand: factory() gives a Factory, whose create checks
 * its two arguments and builds a FeatureManagerComponentImpl, whose initialize assigns one
 * provider per dependency. Apart from the two given instances, nothing exists until
 * featureManager() is first called; that call pulls a chain of DoubleCheck providers, each
 * building its object on first use and caching it. Data flows from the context and Gson into
 * storages, preferences and device and config helpers, then into the remote and debug flag and A/B
 * test sources, and finally, with the registries, JSON converter and logger, into one
 * FeatureManager.
 */
package app.di.featuremanager;

import android.content.Context;
import app.factory.OkHttpConfigurer;
import app.factory.ProviderFactory;
import app.featureflags2.AbTestRegistry;
import app.featureflags2.FactoryRegistry;
import app.featureflags2.FlagRegistry;
import com.albevo.analytics.AnalyticsDispatcher;
import com.albevo.analytics.AnalyticsSender;
import com.albevo.analytics.providers.ContextCacheFactory;
import com.albevo.analytics.providers.ContextStoreFactory;
import com.albevo.analytics.providers.FirebaseAnalyticsHelper;
import com.albevo.analytics.providers.NoArgProviderFactory;
import com.albevo.featuremanager.abtest.datasource.AbTestDataSource;
import com.albevo.featuremanager.abtest.storage.AbTestsStorage;
import com.albevo.featuremanager.core.logger.Logger;
import com.albevo.featuremanager.flags.datasource.FlagDataSource;
import com.albevo.featuremanager.flags.storage.FlagsStorage;
import com.albevo.featuretoggle.FeatureManager;
import com.calleria.AppConfig;
import com.calleria.CartHelperFactory;
import com.calleria.CartStoreFactory;
import com.calleria.ContextServiceFactory;
import com.calleria.DeviceIdentifier;
import com.calleria.MockHeaderPrefs;
import com.google.gson.Gson;
import converter.JsonConverter;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import prefs.AppPreferences;
import prefs.ContextFactory;

/**
 * Builds the feature manager's component from the application context and a Gson instance
 * (modules CoreModule, FeatureManagerModule, DebugFlagModule and DebugAbTestModule). Everything in
 * it is built once per component: the registries, storages and data sources the feature manager is
 * made of are shared, so the feature manager and anything built from the same component agree.
 */
public final class DaggerFeatureManagerComponent {

    private DaggerFeatureManagerComponent() {
    }

    /**
     * Each call returns a new, stateless Factory; sharing within a component comes from create,
     * not from this method.
     */
    public static FeatureManagerComponent.Factory factory() {
        return new Factory();
    }

    private static final class Factory implements FeatureManagerComponent.Factory {

        /**
         * Each call builds a separate component with its own DoubleCheck caches, so nothing cached
         * in one component is reused by another.
         */
        @Override
        public FeatureManagerComponent create(Context context, Gson gson) {
            // Both are bound as instances; a null for either fails here rather than at first use.
            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(gson);
            // The modules are made fresh here and are not kept as fields; initialize only captures
            // them in provider lambdas and factory arguments.
            return new FeatureManagerComponentImpl(new CoreModule(), new FeatureManagerModule(),
                    new DebugFlagModule(), new DebugAbTestModule(), context, gson);
        }
    }

    private static final class FeatureManagerComponentImpl implements FeatureManagerComponent {

        private final FeatureManagerComponentImpl featureManagerComponentImpl = this;

        /**
         * Wraps the context given to create; every context-based factory and lambda in initialize
         * reads it through this provider.
         */
        private Provider<Context> contextProvider;

        private Provider<FlagRegistry> flagRegistryProvider;

        private Provider<AbTestRegistry> abTestRegistryProvider;

        private Provider<FactoryRegistry> factoryRegistryProvider;

        private Provider<JsonConverter> jsonConverterProvider;

        private Provider<Logger> loggerProvider;

        private Provider<AnalyticsSender> analyticsSenderProvider;

        /**
         * This field has the same type as debugFlagDataSourceProvider, and the remote and debug
         * A/B test source fields likewise share a type, so only the field keeps each pair apart.
         */
        private Provider<FlagDataSource> remoteFlagDataSourceProvider;

        private Provider<FlagsStorage> flagsStorageProvider;

        private Provider<FlagDataSource> debugFlagDataSourceProvider;

        private Provider<AppPreferences> appPreferencesProvider;

        private Provider<MockHeaderPrefs> mockHeaderPrefsProvider;

        private Provider<DeviceIdentifier> deviceIdentifierProvider;

        private Provider<AppConfig> appConfigProvider;

        /**
         * This provider is not wrapped in DoubleCheck, unlike its neighbours, so this component
         * adds no caching to what it returns.
         */
        private Provider<OkHttpConfigurer> okHttpConfigurerProvider;

        private Provider<AbTestDataSource> remoteAbTestDataSourceProvider;

        private Provider<AbTestsStorage> abTestsStorageProvider;

        private Provider<AbTestDataSource> debugAbTestDataSourceProvider;

        /**
         * Its first get builds every dependency the feature manager reads, and later gets return
         * that same instance.
         */
        private Provider<FeatureManager> featureManagerProvider;

        /**
         * All wiring is left to initialize; the modules and arguments live on only inside the
         * providers it creates.
         */
        private FeatureManagerComponentImpl(CoreModule coreModule,
                FeatureManagerModule featureManagerModule, DebugFlagModule debugFlagModule,
                DebugAbTestModule debugAbTestModule, Context context, Gson gson) {
            initialize(coreModule, featureManagerModule, debugFlagModule, debugAbTestModule, context, gson);
        }

        /**
         * The suppression covers the lambda casts to Provider and the raw Provider cast for the
         * OkHttp configurer.
         */
        @SuppressWarnings("unchecked")
        private void initialize(final CoreModule coreModule,
                final FeatureManagerModule featureManagerModule, final DebugFlagModule debugFlagModule,
                final DebugAbTestModule debugAbTestModule, final Context context, final Gson gson) {
            // InstanceFactory returns the same object on every get, so every context user in this
            // component shares the context passed to create.
            this.contextProvider = InstanceFactory.create(context);
            // This is a local rather than a field because only the JSON converter lambda reads it.
            final Provider<Gson> gsonProvider = InstanceFactory.create(gson);
            // CoreModule makes a new registry on each call, so each is held once here: the feature
            // manager and the debug builders must see the same registries.
            this.flagRegistryProvider = DoubleCheck.provider((Provider<FlagRegistry>) () -> Preconditions.checkNotNullFromProvides(coreModule.provideFeatureFlagRegistry()));
            this.abTestRegistryProvider = DoubleCheck.provider((Provider<AbTestRegistry>) () -> Preconditions.checkNotNullFromProvides(coreModule.provideAbTestRegistry()));
            this.factoryRegistryProvider = DoubleCheck.provider((Provider<FactoryRegistry>) () -> Preconditions.checkNotNullFromProvides(coreModule.provideFeatureFactoryRegistry()));
            // The converter is built once, from the given Gson, on its first get.
            this.jsonConverterProvider = DoubleCheck.provider((Provider<JsonConverter>) () -> Preconditions.checkNotNullFromProvides(coreModule.provideJsonConverter(gsonProvider.get())));
            // One logger is shared by the remote A/B test source and the feature manager.
            this.loggerProvider = DoubleCheck.provider((Provider<Logger>) () -> Preconditions.checkNotNullFromProvides(coreModule.provideLogger()));
            // Remote flags report their loads through the app's analytics dispatcher.
            this.analyticsSenderProvider = DoubleCheck.provider((Provider<AnalyticsSender>) () -> new AnalyticsDispatcher(
                    ContextStoreFactory.newInstance(contextProvider.get()),
                    NoArgProviderFactory.newInstance(),
                    ContextCacheFactory.newInstance(contextProvider.get()),
                    new FirebaseAnalyticsHelper(contextProvider.get())));
            // Factories like this one take provider objects, not values, so every provider passed
            // in must already be assigned above; moving such a line up would hand the factory a
            // field that is still null.
            this.remoteFlagDataSourceProvider = DoubleCheck.provider(FlagAnalyticsDataSourceFactory.create(debugFlagModule, analyticsSenderProvider));
            // This storage feeds only the debug flag source just below, not the remote one.
            this.flagsStorageProvider = DoubleCheck.provider(FlagStorageFactory.create(debugFlagModule, contextProvider));
            this.debugFlagDataSourceProvider = DoubleCheck.provider(FlagDataSourceFactory.create(debugFlagModule, flagsStorageProvider));
            // The preferences and mock header settings feed the device identifier and app config,
            // and within this component those two are read only by the remote A/B test source.
            this.appPreferencesProvider = DoubleCheck.provider(ContextFactory.create(contextProvider));
            this.mockHeaderPrefsProvider = DoubleCheck.provider(ContextServiceFactory.create(contextProvider));
            this.deviceIdentifierProvider = DoubleCheck.provider(CartHelperFactory.create(contextProvider, appPreferencesProvider, mockHeaderPrefsProvider));
            this.appConfigProvider = DoubleCheck.provider(CartStoreFactory.create(contextProvider, mockHeaderPrefsProvider));
            this.okHttpConfigurerProvider = (Provider) ProviderFactory.create();
            // The remote A/B test source takes the device identifier, app config, logger and
            // OkHttp configurer; being cached, it is made once however often the graph is read.
            this.remoteAbTestDataSourceProvider = DoubleCheck.provider(AbTestRemoteDataSourceFactory.create(debugAbTestModule, deviceIdentifierProvider, appConfigProvider, loggerProvider, okHttpConfigurerProvider));
            // The A/B test storage is assigned before the debug A/B test source, whose factory is
            // handed this provider, in the same pattern as the flag storage and debug flag source.
            this.abTestsStorageProvider = DoubleCheck.provider(AbTestStorageFactory.create(debugAbTestModule, contextProvider));
            this.debugAbTestDataSourceProvider = DoubleCheck.provider(AbTestDataSourceFactory.create(debugAbTestModule, abTestsStorageProvider));
            // Argument order follows FeatureManagerModule.provideFeatureManager: remote before debug
            // for both the flag and the A/B test sources, which share their types.
            this.featureManagerProvider = DoubleCheck.provider((Provider<FeatureManager>) () -> Preconditions.checkNotNullFromProvides(
                    featureManagerModule.provideFeatureManager(
                            contextProvider.get(),
                            flagRegistryProvider.get(),
                            abTestRegistryProvider.get(),
                            factoryRegistryProvider.get(),
                            remoteFlagDataSourceProvider.get(),
                            debugFlagDataSourceProvider.get(),
                            remoteAbTestDataSourceProvider.get(),
                            debugAbTestDataSourceProvider.get(),
                            jsonConverterProvider.get(),
                            loggerProvider.get())));
        }

        @Override
        public FeatureManager featureManager() {
            // The first call builds the graph, and later calls return the cached FeatureManager.
            return featureManagerProvider.get();
        }
    }
}
