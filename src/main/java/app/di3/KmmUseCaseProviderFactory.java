/*
 * Builds the KMMUseCaseProvider type that CartItemUseCaseFactory, CartUseCaseFactory and
 * OrderUseCaseFactory take as input, by passing an Android Context to
 * AppModule.Companion.provideKmmUseCaseProvider. get() resolves the context on every call, and a
 * null result from the module method raises NullPointerException.
 */
package app.di3;

import android.content.Context;

import com.obnerel.albevo.kotlinmultiplatformsharedmodule.di.KMMUseCaseProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KmmUseCaseProviderFactory implements Factory<KMMUseCaseProvider> {
    private final javax.inject.Provider<Context> contextProvider;

    public KmmUseCaseProviderFactory(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static KmmUseCaseProviderFactory create(javax.inject.Provider<Context> contextProvider) {
        return new KmmUseCaseProviderFactory(contextProvider);
    }

    public static KMMUseCaseProvider provideKmmUseCaseProvider(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideKmmUseCaseProvider(context));
    }

    @Override
    public KMMUseCaseProvider get() {
        return provideKmmUseCaseProvider(contextProvider.get());
    }
}
