/*
 * Builds ShopFacade objects for Dagger. The instance keeps an AddressRepository provider, and each
 * get() asks it for a repository and passes that to newInstance, so every call yields a new facade
 * built around whatever repository the provider returns.
 */
package app.injection;

import dagger.internal.Factory;
import javax.inject.Provider;
import repository.AddressRepository;

/**
 * Dagger factory creating {@link ShopFacade} instances.
 */
public final class ComponentFactory implements Factory<ShopFacade> {

    private final Provider<AddressRepository> provider;

    public ComponentFactory(Provider<AddressRepository> provider) {
        this.provider = provider;
    }

    public static ComponentFactory create(Provider<AddressRepository> provider) {
        return new ComponentFactory(provider);
    }

    public static ShopFacade newInstance(AddressRepository addressRepository) {
        return new ShopFacade(addressRepository);
    }

    @Override
    public ShopFacade get() {
        return newInstance(provider.get());
    }
}
