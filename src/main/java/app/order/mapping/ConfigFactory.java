/*
 * Hands out one shared factory whose get() builds a fresh OrderPartMapper on every call, with no
 * caching between calls.
 */
package app.order.mapping;

public final class ConfigFactory implements dagger.internal.Factory<OrderPartMapper> {
    /**
     * Initialized on the first instance() call, so the JVM creates INSTANCE exactly once, and only
     * when first needed.
     */
    private static final class InstanceHolder {
        private static final ConfigFactory INSTANCE = new ConfigFactory();

        static ConfigFactory instance() {
            return INSTANCE;
        }
    }

    public static ConfigFactory getInstance() {
        return ConfigFactory.InstanceHolder.instance();
    }

    public static OrderPartMapper newInstance() {
        return new OrderPartMapper();
    }

    @Override
    public OrderPartMapper get() {
        return newInstance();
    }
}
