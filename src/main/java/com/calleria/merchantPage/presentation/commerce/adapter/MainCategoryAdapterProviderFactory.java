/*
 * Supplies MainCategoryAdapterProvider objects built with the no-argument constructor. The factory
 * is a single shared object returned by getInstance.
 */
package com.calleria.merchantPage.presentation.commerce.adapter;

import dagger.internal.Factory;

public final class MainCategoryAdapterProviderFactory implements Factory<MainCategoryAdapterProvider> {

    public static MainCategoryAdapterProviderFactory getInstance() {
        return MainCategoryAdapterProviderFactoryHolder.getInstance();
    }

    public static MainCategoryAdapterProvider newInstance() {
        return new MainCategoryAdapterProvider();
    }

    /**
     * Returns a fresh MainCategoryAdapterProvider on each call; nothing is cached here.
     */
    @Override
    public MainCategoryAdapterProvider get() {
        return newInstance();
    }

    /**
     * The holder is loaded lazily by the JVM, so INSTANCE is created exactly once, when
     * getInstance is first called.
     */
    private static final class MainCategoryAdapterProviderFactoryHolder {
        private static final MainCategoryAdapterProviderFactory INSTANCE = new MainCategoryAdapterProviderFactory();

        private MainCategoryAdapterProviderFactoryHolder() {}

        static MainCategoryAdapterProviderFactory getInstance() {
            return MainCategoryAdapterProviderFactoryHolder.INSTANCE;
        }
    }
}
