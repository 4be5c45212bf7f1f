package resourceids;

/**
 * Holds integer resource IDs for colors; never instantiated.
 */
public final class ColorIds {
    public static final int primaryColorId = 2132017737;
    public static final int accentColorId = 2132018359;
    public static final int textColorId = 2132019000;

    private ColorIds() {
    }
}
