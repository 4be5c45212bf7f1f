/*
 * Supplies CartMapper objects through Dagger's Factory interface; create() returns one shared
 * factory that holds no state.
 */
package com.albevo.feature_bundle.data.mapper;

import dagger.internal.Factory;

public final class ValueMapperFactory implements Factory<CartMapper> {

    // Holds the lazily created shared factory instance.
    private static final class InstanceHolder {

        private static final ValueMapperFactory INSTANCE = new ValueMapperFactory();

        static ValueMapperFactory instance() {
            return INSTANCE;
        }
    }

    public static ValueMapperFactory create() {
        return InstanceHolder.instance();
    }

    public static CartMapper newInstance() {
        return new CartMapper();
    }

    @Override
    public CartMapper get() {
        // A new CartMapper is built on each call; nothing is cached here.
        return newInstance();
    }
}
