package app.cart.factory;

import app.di3.Factory;

/**
 * Builds a new CartResponseMapper around a promo mapper fetched per call; no instance is shared
 * between requests.
 */
public final class CartMapperFactory implements Factory<CartResponseMapper> {
    private final ji.a_2<CartPromoMapper> promoMapperProvider;

    public CartMapperFactory(ji.a_2<CartPromoMapper> promoMapperProvider) {
        this.promoMapperProvider = promoMapperProvider;
    }

    public static CartMapperFactory create(ji.a_2<CartPromoMapper> promoMapperProvider) {
        return new CartMapperFactory(promoMapperProvider);
    }

    /**
     * The promo mapper is passed on unchecked.
     */
    public static CartResponseMapper provideCartMapper(CartPromoMapper promoMapper) {
        return new CartResponseMapper(promoMapper);
    }

    @Override
    public CartResponseMapper get() {
        return provideCartMapper(promoMapperProvider.get());
    }
}
