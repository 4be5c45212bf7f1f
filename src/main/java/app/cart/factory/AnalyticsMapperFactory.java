/*
 * Supplies DataPairMapper instances for Dagger. get() delegates to the static
 * provideAnalyticsMapper(), which builds a new mapper on every call, while create() hands out the
 * one shared factory held by InstanceHolder.
 */
package app.cart.factory;

import dagger.internal.Factory;

public final class AnalyticsMapperFactory implements Factory<DataPairMapper> {
    public static AnalyticsMapperFactory create() {
        return AnalyticsMapperFactory.InstanceHolder.getInstance();
    }

    public static DataPairMapper provideAnalyticsMapper() {
        return new DataPairMapper();
    }

    @Override
    public DataPairMapper get() {
        return provideAnalyticsMapper();
    }

    private static final class InstanceHolder {
        private static final AnalyticsMapperFactory INSTANCE = new AnalyticsMapperFactory();

        static AnalyticsMapperFactory getInstance() {
            return INSTANCE;
        }
    }
}
