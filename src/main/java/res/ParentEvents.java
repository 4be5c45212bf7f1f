package res;

/**
 * Result keys a sheet sends to the screen under it.
 */
public final class ParentEvents {
    public static final String submitted = "missing_product_feedback_submitted";

    private ParentEvents() {
    }
}
