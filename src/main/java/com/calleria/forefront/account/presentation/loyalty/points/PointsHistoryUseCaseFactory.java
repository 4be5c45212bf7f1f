/*
 * Supplies PointsHistoryMapper objects through Dagger's Factory interface. The factory itself is
 * one shared instance, but get and newInstance build a new mapper on every call and cache nothing.
 */
package com.calleria.forefront.account.presentation.loyalty.points;

import dagger.internal.Factory;

public final class PointsHistoryUseCaseFactory implements Factory<PointsHistoryMapper> {

    // Holds the lazily created shared instance.
    private static final class InstanceHolder {
        /**
         * The JVM runs this initializer once, when getInstance first touches the holder class, so
         * the shared factory is not created before it is needed.
         */
        private static final PointsHistoryUseCaseFactory INSTANCE = new PointsHistoryUseCaseFactory();

        static PointsHistoryUseCaseFactory getInstance() {
            return INSTANCE;
        }
    }

    public static PointsHistoryUseCaseFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    @Override
    public PointsHistoryMapper get() {
        return newInstance();
    }

    public static PointsHistoryMapper newInstance() {
        return new PointsHistoryMapper();
    }
}
