package resourceids;

/**
 * Holds integer resource IDs for strings; the private constructor blocks instantiation.
 */
public final class StringIds {
    public static final int titleId = 2131365296;

    private StringIds() {
    }
}
