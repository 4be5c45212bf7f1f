package app.res.misc;

/**
 * Holds drawable id constants referenced by code.
 */
public final class DrawableIds {

    public static final int drawableIdA = 0x7f060060;
    public static final int drawableIdB = 0x7f060072;

    /**
     * Private constructor keeps this class from being instantiated.
     */
    private DrawableIds() { /* hide */ }
}
