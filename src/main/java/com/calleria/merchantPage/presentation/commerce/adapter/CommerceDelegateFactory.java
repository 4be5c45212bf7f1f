/*
 * Supplies ParcelableStateCache objects, each made with the no-argument constructor. The factory
 * itself is one shared object, reached through getInstance.
 */
package com.calleria.merchantPage.presentation.commerce.adapter;

import dagger.internal.Factory;

public final class CommerceDelegateFactory implements Factory<ParcelableStateCache> {

    public static CommerceDelegateFactory getInstance() {
        return CommerceDelegateFactoryHolder.getInstance();
    }

    public static ParcelableStateCache newInstance() {
        return new ParcelableStateCache();
    }

    @Override
    public ParcelableStateCache get() {
        return newInstance();
    }

    /**
     * The JVM initializes this holder class only on first use, so INSTANCE is created once, on the
     * first getInstance call, without explicit locking.
     */
    private static final class CommerceDelegateFactoryHolder {
        private static final CommerceDelegateFactory INSTANCE = new CommerceDelegateFactory();

        private CommerceDelegateFactoryHolder() {}

        static CommerceDelegateFactory getInstance() {
            return INSTANCE;
        }
    }
}
