/*
 * Provides a StringProvider built by AppModule.Companion.provideStorage from an Android Context.
 * The context provider stays unresolved until get(), which resolves it on each call; a null result
 * raises NullPointerException.
 */
package app.di3;

import android.content.Context;

import strings.StringProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StorageFactory implements Factory<StringProvider> {
    private final javax.inject.Provider<Context> contextProvider;

    public StorageFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static StringProvider provideStorage(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideStorage(context));
    }

    @Override
    public StringProvider get() {
        return provideStorage(contextProvider.get());
    }
}
