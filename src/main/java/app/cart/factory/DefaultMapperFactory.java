/*
 * Creates CartPromoMapper instances with no dependencies. Each get() call goes through
 * provideDefaultMapper() and returns a new mapper, while create() always returns the single
 * factory kept in InstanceHolder.
 */
package app.cart.factory;

import dagger.internal.Factory;

public final class DefaultMapperFactory implements Factory<CartPromoMapper> {
    public static DefaultMapperFactory create() {
        return DefaultMapperFactory.InstanceHolder.getInstance();
    }

    public static CartPromoMapper provideDefaultMapper() {
        return new CartPromoMapper();
    }

    @Override
    public CartPromoMapper get() {
        return provideDefaultMapper();
    }

    private static final class InstanceHolder {
        private static final DefaultMapperFactory INSTANCE = new DefaultMapperFactory();

        static DefaultMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
