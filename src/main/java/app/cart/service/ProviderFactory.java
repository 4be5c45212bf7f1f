/*
 * Supplies CartItemMapper objects through the dagger Factory interface: the factory itself is one
 * shared instance, while get and newInstance both build a new mapper on every call with no
 * caching.
 */
package app.cart.service;

public final class ProviderFactory implements dagger.internal.Factory<CartItemMapper> {

    // Holds the single factory instance, created on first access.
    private static final class InstanceHolder {

        private static final ProviderFactory INSTANCE = new ProviderFactory();

        static ProviderFactory getInstance() {
            return INSTANCE;
        }
    }

    public static ProviderFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    public static CartItemMapper newInstance() {
        return new CartItemMapper();
    }

    @Override
    public CartItemMapper get() {
        return newInstance();
    }
}
