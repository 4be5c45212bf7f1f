/*
 * Supplies a Media3 MediaSource.Factory built by AppModule.Companion.provideCacheDataSourceFactory
 * from an Android Context.
 */
package app.di3;

import android.content.Context;

import androidx.media3.exoplayer.source.MediaSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaSourceFactoryProvider implements Factory<MediaSource.Factory> {
    private final javax.inject.Provider<Context> contextProvider;

    public MediaSourceFactoryProvider(javax.inject.Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static MediaSourceFactoryProvider create(javax.inject.Provider<Context> contextProvider) {
        return new MediaSourceFactoryProvider(contextProvider);
    }

    public static MediaSource.Factory provideMediaSourceFactory(Context context) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideCacheDataSourceFactory(context));
    }

    @Override
    public MediaSource.Factory get() {
        // The context is resolved per call, so each get() may build a new MediaSource.Factory. A
        // null return from the module method fails with NullPointerException.
        return provideMediaSourceFactory(contextProvider.get());
    }
}
