package app.res.misc;

/**
 * Holds menu resource id constants.
 */
public final class MenuIds {

    public static final int menuIdA = 0x7f0d008e;
    public static final int menuIdB = 0x7f0d0124;

    /**
     * Private constructor keeps this class from being instantiated.
     */
    private MenuIds() { /* hide */ }
}
