package app.di3;

import android.content.Context;

import com.albevo.featuretoggle.FeatureManager;

import deeplink.DeeplinkParser;
import app.analytics.di.MerchantPageEventSender;

import app.di3.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a DeeplinkParser from three dependencies; all three providers are queried on each get(),
 * in the order context, feature toggle, event sender.
 */
public final class FeatureRepositoryFactory implements Factory<DeeplinkParser> {
    private final ji.a_2<Context> contextProvider;

    private final ji.a_2<FeatureManager> featureToggleProvider;

    private final ji.a_2<MerchantPageEventSender> tracerProvider;

    public FeatureRepositoryFactory(ji.a_2<Context> contextProvider,
                                    ji.a_2<FeatureManager> featureToggleProvider,
                                    ji.a_2<MerchantPageEventSender> tracerProvider) {
        this.contextProvider = contextProvider;
        this.featureToggleProvider = featureToggleProvider;
        this.tracerProvider = tracerProvider;
    }

    public static FeatureRepositoryFactory create(ji.a_2<Context> contextProvider,
                                                  ji.a_2<FeatureManager> featureToggleProvider,
                                                  ji.a_2<MerchantPageEventSender> tracerProvider) {
        return new FeatureRepositoryFactory(contextProvider, featureToggleProvider, tracerProvider);
    }

    /**
     * Arguments pass straight to the module in the same order; the result is null-checked before
     * it is returned.
     */
    public static DeeplinkParser provideDeeplinkParser(Context context, FeatureManager featureToggle,
                                                       MerchantPageEventSender tracer) {
        return Preconditions.checkNotNullFromProvides(AppModule.Companion.provideDeeplinkParser(context, featureToggle, tracer));
    }

    @Override
    public DeeplinkParser get() {
        // Evaluation order follows Java's left-to-right argument rule, so provider side effects
        // happen in that order.
        return provideDeeplinkParser(contextProvider.get(), featureToggleProvider.get(), tracerProvider.get());
    }
}
