/*
 * Supplies CountryItemMapper objects. create returns one shared factory kept in a nested holder,
 * and every get() builds a new mapper.
 */
package com.albevo.feature_country.presentation;

import dagger.internal.Factory;

public final class CountryNavigatorFactory implements Factory<CountryItemMapper> {


    public static CountryNavigatorFactory create() {
        return CountryNavigatorHolder.getInstance();
    }

    public static CountryItemMapper newNavigator() {
        return new CountryItemMapper();
    }

    @Override
    public CountryItemMapper get() {
        return newNavigator();
    }

    /**
     * The JVM initialises this holder on the first create call, so the single factory is built
     * lazily and only once.
     */
    private static final class CountryNavigatorHolder {
        private static final CountryNavigatorFactory INSTANCE = new CountryNavigatorFactory();

        static CountryNavigatorFactory getInstance() {
            return INSTANCE;
        }
    }

}
