package app.di.factories;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new DeliveryVoucherState on every get, so no instance is shared
 * between callers.
 */
public final class CartItemFactory implements Factory<DeliveryVoucherState> {

    // Holds the single factory instance, created on first access.
    private static final class InstanceHolder {

        private static final CartItemFactory INSTANCE = new CartItemFactory();

        static CartItemFactory getInstance() {
            return INSTANCE;
        }
    }

    public static CartItemFactory getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static so generated components can construct the state without going through the factory
     * instance.
     */
    public static DeliveryVoucherState newInstance() {
        return new DeliveryVoucherState();
    }

    @Override
    public DeliveryVoucherState get() {
        return newInstance();
    }
}
