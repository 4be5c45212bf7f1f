/*
 * Hands out one shared factory whose get() constructs a new OrderSettingsProvider per call;
 * nothing is cached between calls.
 */
package app.order.mapping;

public final class ReportFactory implements dagger.internal.Factory<OrderSettingsProvider> {
    /**
     * Initialized on the first instance() call, so INSTANCE is built once, only when needed.
     */
    private static final class InstanceHolder {
        private static final ReportFactory INSTANCE = new ReportFactory();

        static ReportFactory instance() {
            return INSTANCE;
        }
    }

    public static ReportFactory getInstance() {
        return ReportFactory.InstanceHolder.instance();
    }

    public static OrderSettingsProvider newInstance() {
        return new OrderSettingsProvider();
    }

    @Override
    public OrderSettingsProvider get() {
        return newInstance();
    }
}
