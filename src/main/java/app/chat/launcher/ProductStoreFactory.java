/*
 * Creates SalesforceChatLauncher objects for dependency injection. It holds providers for a
 * Context, a UserStore and a SalesforceUrlProvider. Each call to get resolves all three and passes
 * them to the launcher constructor through newInstance. The SalesforceUrlProvider dependency can
 * itself come from ProductHelperFactory, so a single get can also resolve a UserStore a second
 * time through that factory.
 */
package app.chat.launcher;

import android.content.Context;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProductStoreFactory implements Factory<SalesforceChatLauncher> {
    private final Provider<Context> contextProvider;

    private final Provider<com.calleria.store.UserStore> storeProvider;

    private final Provider<SalesforceUrlProvider> helperProvider;

    public ProductStoreFactory(
            Provider<Context> contextProvider,
            Provider<com.calleria.store.UserStore> storeProvider,
            Provider<SalesforceUrlProvider> helperProvider
    ) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.helperProvider = helperProvider;
    }

    /**
     * Equivalent to the public constructor; it stores the three providers without calling any of
     * them.
     */
    public static ProductStoreFactory create(
            Provider<Context> contextProvider,
            Provider<com.calleria.store.UserStore> storeProvider,
            Provider<SalesforceUrlProvider> helperProvider
    ) {
        return new ProductStoreFactory(contextProvider, storeProvider, helperProvider);
    }

    /**
     * Builds a launcher from values that are already resolved, bypassing the providers. The
     * arguments are passed to the constructor in the same order they are received.
     */
    public static SalesforceChatLauncher newInstance(
            Context context,
            com.calleria.store.UserStore store,
            SalesforceUrlProvider helper
    ) {
        return new SalesforceChatLauncher(context, store, helper);
    }

    @Override
    public SalesforceChatLauncher get() {
        return newInstance(contextProvider.get(), storeProvider.get(), helperProvider.get());
    }
}
