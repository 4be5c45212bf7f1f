package app.ids;

/**
 * Holds string resource ids as compile-time constants.
 */
@SuppressWarnings("unused")
public final class StringIds {

    /**
     * The value must match the id the resource table assigns, or lookups return the wrong string.
     */
    public static final int stringIdA = 0x7f120004;

    /**
     * Private constructor keeps this class from being instantiated.
     */
    private StringIds() { /* hide */ }
}
