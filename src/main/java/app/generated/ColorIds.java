package app.generated;

/**
 * Colours of the country code sheet, taken from the app's R.
 */
public final class ColorIds {
    public static final int dividerColor = R.color.country_divider;

    private ColorIds() {
    }
}
