/*
 * Supplies a DeeplinkParser produced by AppModule.Companion.provideDeeplinkRouter from an Android
 * Context, a FeatureManager and a MerchantPageEventSender. Each input has its own provider. get()
 * resolves all three on every call, in the order context, feature manager, event sender, and
 * passes them to provideDeeplinkParser(), which rejects a null result.
 */
package app.di3;

import android.content.Context;

import com.albevo.featuretoggle.FeatureManager;

import deeplink.DeeplinkParser;
import app.analytics.di.MerchantPageEventSender;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeatureRepositoryFactory implements Factory<DeeplinkParser> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<FeatureManager> featureToggleProvider;

    private final javax.inject.Provider<MerchantPageEventSender> tracerProvider;

    /**
     * Providers are stored unresolved, so no dependency is obtained until get() runs.
     */
    public FeatureRepositoryFactory(javax.inject.Provider<Context> contextProvider,
                                    javax.inject.Provider<FeatureManager> featureToggleProvider,
                                    javax.inject.Provider<MerchantPageEventSender> tracerProvider) {
        this.contextProvider = contextProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.tracerProvider = tracerProvider;
    }

    public static FeatureRepositoryFactory create(javax.inject.Provider<Context> contextProvider,
                                                  javax.inject.Provider<FeatureManager> featureToggleProvider,
                                                  javax.inject.Provider<MerchantPageEventSender> tracerProvider) {
        return new FeatureRepositoryFactory(contextProvider, featureToggleProvider, tracerProvider);
    }

    /**
     * Static entry point that takes already resolved dependencies. The returned parser is whatever
     * the module method builds, checked by checkNotNullFromProvides, so a null surfaces as a
     * NullPointerException.
     */
    public static DeeplinkParser provideDeeplinkParser(Context context, FeatureManager featureToggle,
                                                       MerchantPageEventSender tracer) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDeeplinkRouter(context, featureToggle, tracer));
    }

    @Override
    public DeeplinkParser get() {
        return provideDeeplinkParser(contextProvider.get(), featureToggleProvider.get(), tracerProvider.get());
    }
}
