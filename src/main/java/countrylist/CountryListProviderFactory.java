/*
 * Dagger factory that builds a new CountryListProvider on every get(), with the sender the
 * provider yields at that moment.
 */
package countrylist;

import com.albevo.analytics.AnalyticsSender;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class CountryListProviderFactory implements Factory<CountryListProvider> {

    private final Provider<AnalyticsSender> analyticsProvider;

    private CountryListProviderFactory(Provider<AnalyticsSender> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * The constructor is private, so create is the only way to obtain a factory.
     */
    public static CountryListProviderFactory create(Provider<AnalyticsSender> analyticsProvider) {
        return new CountryListProviderFactory(analyticsProvider);
    }

    @Override
    public CountryListProvider get() {
        return new CountryListProvider(analyticsProvider.get());
    }
}
