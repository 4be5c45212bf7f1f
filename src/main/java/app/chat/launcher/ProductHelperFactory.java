/*
 * Creates SalesforceUrlProvider objects for dependency injection. It holds providers for a
 * UserStore and an AppConfig, and each call to get pulls one of each and passes them to the
 * SalesforceUrlProvider constructor through newInstance. create and the constructor simply store
 * the two providers. Because this class implements Factory, which extends Provider, it can serve
 * as the SalesforceUrlProvider provider that ProductStoreFactory expects.
 */
package app.chat.launcher;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductHelperFactory implements Factory<SalesforceUrlProvider> {
    private final Provider<com.calleria.store.UserStore> storeProvider;

    private final Provider<com.calleria.AppConfig> helperProvider;

    public ProductHelperFactory(Provider<com.calleria.store.UserStore> storeProvider,
                                Provider<com.calleria.AppConfig> helperProvider) {
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Equivalent to the public constructor; it stores the same two providers without resolving
     * either one.
     */
    public static ProductHelperFactory create(
            Provider<com.calleria.store.UserStore> storeProvider,
            Provider<com.calleria.AppConfig> helperProvider
    ) {
        return new ProductHelperFactory(storeProvider, helperProvider);
    }

    /**
     * Builds the instance directly from values that are already resolved, so code can construct it
     * without going through providers.
     */
    public static SalesforceUrlProvider newInstance(com.calleria.store.UserStore store, com.calleria.AppConfig helper) {
        return new SalesforceUrlProvider(store, helper);
    }

    @Override
    public SalesforceUrlProvider get() {
        return newInstance(storeProvider.get(), helperProvider.get());
    }
}
