/*
 * Builds a CartRecommendationMapper around a MenuDataMapper. The MenuDataMapper comes from the
 * injected provider on each get() call, then provideMenuItemMapper() wraps it in a new
 * CartRecommendationMapper, so nothing is cached here.
 */
package app.cart.factory;

import com.calleria.core.merchant.mapper.MenuDataMapper;

import dagger.internal.Factory;

public final class MenuItemMapperFactory implements Factory<CartRecommendationMapper> {
    private final javax.inject.Provider<MenuDataMapper> menuDataMapperProvider;

    public MenuItemMapperFactory(javax.inject.Provider<MenuDataMapper> menuDataMapperProvider) {
        this.menuDataMapperProvider = menuDataMapperProvider;
    }

    public static MenuItemMapperFactory create(javax.inject.Provider<MenuDataMapper> menuDataMapperProvider) {
        return new MenuItemMapperFactory(menuDataMapperProvider);
    }

    /**
     * Takes an already resolved MenuDataMapper, so a caller can build the mapper without going
     * through a provider.
     */
    public static CartRecommendationMapper provideMenuItemMapper(MenuDataMapper menuDataMapper) {
        return new CartRecommendationMapper(menuDataMapper);
    }

    @Override
    public CartRecommendationMapper get() {
        return provideMenuItemMapper(menuDataMapperProvider.get());
    }
}
