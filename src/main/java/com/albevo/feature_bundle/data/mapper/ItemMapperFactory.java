/*
 * Supplies MenuMapper objects through Dagger's Factory interface; create() hands out one shared
 * factory, and that factory holds no state.
 */
package com.albevo.feature_bundle.data.mapper;

import dagger.internal.Factory;

public final class ItemMapperFactory implements Factory<MenuMapper> {

    // Holds the lazily created shared factory instance.
    private static final class InstanceHolder {

        private static final ItemMapperFactory INSTANCE = new ItemMapperFactory();

        static ItemMapperFactory instance() {
            return INSTANCE;
        }
    }

    public static ItemMapperFactory create() {
        return InstanceHolder.instance();
    }

    public static MenuMapper newInstance() {
        return new MenuMapper();
    }

    @Override
    public MenuMapper get() {
        // Each call builds a new MenuMapper, so callers never share a mapper through this factory.
        return newInstance();
    }
}
