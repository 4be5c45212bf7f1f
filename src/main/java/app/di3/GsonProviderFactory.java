/*
 * Exposes the Gson instance built by AppModule.Companion.provideGson(), which takes no inputs.
 * get() calls the module method each time and fails with NullPointerException if it returns null;
 * create() returns the single factory stored in InstanceHolder.
 */
package app.di3;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GsonProviderFactory implements Factory<Gson> {
    public static GsonProviderFactory create() {
        return GsonProviderFactory.InstanceHolder.getInstance();
    }

    public static Gson provideGson() {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideGson());
    }

    @Override
    public Gson get() {
        return provideGson();
    }

    private static final class InstanceHolder {
        private static final GsonProviderFactory INSTANCE = new GsonProviderFactory();

        static GsonProviderFactory getInstance() {
            return INSTANCE;
        }
    }
}
