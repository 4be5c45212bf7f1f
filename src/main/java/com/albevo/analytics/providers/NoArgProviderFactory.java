/*
 * Supplies AmplitudeProvider instances, which need no inputs, through one shared factory object
 * returned by getInstance. Each get still builds a new AmplitudeProvider.
 */
package com.albevo.analytics.providers;

import dagger.internal.Factory;

public final class NoArgProviderFactory implements Factory<AmplitudeProvider> {

    public static NoArgProviderFactory getInstance() {
        return NoArgProviderFactory.SingletonHolder.getInstance();
    }

    public static AmplitudeProvider newInstance() {
        return new AmplitudeProvider();
    }

    /**
     * The JVM initializes this holder class only on first use of getInstance, so the single
     * factory is created lazily and without explicit locking.
     */
    private static final class SingletonHolder {

        private static final NoArgProviderFactory instance = new NoArgProviderFactory();

        static NoArgProviderFactory getInstance() {
            return NoArgProviderFactory.SingletonHolder.instance;
        }
    }

    @Override
    public AmplitudeProvider get() {
        return newInstance();
    }
}
