package app.di3;

import android.content.Context;

import androidx.media3.exoplayer.source.A_2;

import app.di3.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the media source factory built from a Context; nothing is cached, so every get() builds
 * anew.
 */
public final class MediaSourceFactoryProvider implements Factory<A_2.a_2> {
    private final javax.inject.Provider<Context> contextProvider;

    public MediaSourceFactoryProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MediaSourceFactoryProvider create(javax.inject.Provider<Context> contextProvider) {
        return new MediaSourceFactoryProvider(contextProvider);
    }

    public static A_2.a_2 provideMediaSourceFactory(Context context) {
        // A null result from the module throws here, not later inside playback code.
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideMediaSourceFactory(context));
    }

    @Override
    public A_2.a_2 get() {
        return provideMediaSourceFactory(contextProvider.get());
    }
}
