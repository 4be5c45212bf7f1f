/*
 * Builds a MenuMapper around a MenuDataMapper taken from the injected provider. get() resolves the
 * provider each time and hands the result to provideMenuMapper(), which constructs a new
 * MenuMapper.
 */
package app.cart.factory;

import com.calleria.core.merchant.mapper.MenuDataMapper;

import dagger.internal.Factory;

public final class MenuMapperFactory implements Factory<MenuMapper> {
    private final javax.inject.Provider<MenuDataMapper> menuDataMapperProvider;

    public MenuMapperFactory(javax.inject.Provider<MenuDataMapper> menuDataMapperProvider) {
        this.menuDataMapperProvider = menuDataMapperProvider;
    }

    public static MenuMapperFactory create(javax.inject.Provider<MenuDataMapper> menuDataMapperProvider) {
        return new MenuMapperFactory(menuDataMapperProvider);
    }

    public static MenuMapper provideMenuMapper(MenuDataMapper menuDataMapper) {
        return new MenuMapper(menuDataMapper);
    }

    @Override
    public MenuMapper get() {
        // Whether the same MenuDataMapper is shared across calls depends on the provider passed to
        // the constructor.
        return provideMenuMapper(menuDataMapperProvider.get());
    }
}
