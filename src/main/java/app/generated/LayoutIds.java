package app.generated;

/**
 * Layouts of the country code sheet, taken from the app's R.
 */
public final class LayoutIds {
    public static final int bottomSheetCountryCodes = R.layout.bottom_sheet_country_codes;
    public static final int itemCountryCode = R.layout.item_country_code;

    private LayoutIds() {
    }
}
