/*
 * Produces a CartResponseMapper that wraps a CartPromoMapper. get() pulls the promo mapper from
 * its provider on each call and passes it to provideCartMapper(), which constructs a new response
 * mapper.
 */
package app.cart.factory;

import dagger.internal.Factory;

public final class CartMapperFactory implements Factory<CartResponseMapper> {
    private final javax.inject.Provider<CartPromoMapper> promoMapperProvider;

    public CartMapperFactory(javax.inject.Provider<CartPromoMapper> promoMapperProvider) {
        this.promoMapperProvider = promoMapperProvider;
    }

    public static CartMapperFactory create(javax.inject.Provider<CartPromoMapper> promoMapperProvider) {
        return new CartMapperFactory(promoMapperProvider);
    }

    public static CartResponseMapper provideCartMapper(CartPromoMapper promoMapper) {
        return new CartResponseMapper(promoMapper);
    }

    @Override
    public CartResponseMapper get() {
        // No result is cached between calls.
        return provideCartMapper(promoMapperProvider.get());
    }
}
