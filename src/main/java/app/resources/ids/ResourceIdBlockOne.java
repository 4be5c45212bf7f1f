package app.resources.ids;

/**
 * Holds two drawable resource IDs.
 */
public final class ResourceIdBlockOne {
    /**
     * No instances; the class only carries constants.
     */
    private ResourceIdBlockOne() {
    }

    public static final int firstId = 2131231404;
    public static final int secondId = 2131231406;
}
