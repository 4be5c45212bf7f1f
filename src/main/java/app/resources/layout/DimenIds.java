package app.resources.layout;

/**
 * Dimension resource id constants.
 */
public final class DimenIds {
    /**
     * Literal dimension resource id. Keep it in step with its resource.
     */
    public static final int dimenId = 2131166277;

    private DimenIds() {}
}
