package app.generated;

/**
 * Holds one resource id as a compile-time constant; the class only carries the value.
 */
public final class ResIdThird {
    public static final int resIdThird = 2131820592;

    private ResIdThird() {
    }
}
