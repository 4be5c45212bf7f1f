/*
 * Builds DeliveryAddressManager objects for Dagger. The factory keeps a provider of
 * ContentCaptureSource and, on each get(), passes the provided source through newInstance to the
 * manager's constructor.
 */
package address;

import dagger.internal.Factory;

import contentcapture.ContentCaptureSource;

import javax.inject.Provider;

public final class ProviderFactory implements Factory<DeliveryAddressManager> {
    private final Provider<ContentCaptureSource> provider;

    public ProviderFactory(Provider<ContentCaptureSource> provider) {
        this.provider = provider;
    }

    @Override
    public DeliveryAddressManager get() {
        // The source is fetched here, not in the constructor, so the provider is asked again on
        // every call.
        return newInstance(provider.get());
    }

    public static ProviderFactory create(Provider<ContentCaptureSource> provider) {
        return new ProviderFactory(provider);
    }

    public static DeliveryAddressManager newInstance(ContentCaptureSource provider) {
        return new DeliveryAddressManager(provider);
    }
}
