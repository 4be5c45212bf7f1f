/*
 * Supplies ViewStateHolder objects built with the no-argument constructor, through one shared
 * factory returned by getInstance.
 */
package com.calleria.merchantPage.presentation.commerce.adapter;

import dagger.internal.Factory;

public final class PlaceholderDelegateFactory implements Factory<ViewStateHolder> {

    public static PlaceholderDelegateFactory getInstance() {
        return PlaceholderDelegateFactoryHolder.getInstance();
    }

    public static ViewStateHolder newInstance() {
        return new ViewStateHolder();
    }

    /**
     * Every call constructs a new ViewStateHolder; no instance is kept between calls.
     */
    @Override
    public ViewStateHolder get() {
        return newInstance();
    }

    /**
     * The JVM initializes this nested class on first access, which creates INSTANCE once, at the
     * first getInstance call.
     */
    private static final class PlaceholderDelegateFactoryHolder {
        private static final PlaceholderDelegateFactory INSTANCE = new PlaceholderDelegateFactory();

        private PlaceholderDelegateFactoryHolder() {}

        static PlaceholderDelegateFactory getInstance() {
            return PlaceholderDelegateFactoryHolder.INSTANCE;
        }
    }
}
