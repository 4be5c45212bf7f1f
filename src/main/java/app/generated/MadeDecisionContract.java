package app.generated;

/**
 * Theme and text appearances of the country code sheet, taken from the app's R.
 */
public final class MadeDecisionContract {
    public static final int bottomSheetTheme = R.style.AppBottomSheetDialogTheme;
    public static final int countryTextAppearance = R.style.CountryTextAppearance;
    public static final int selectedCountryTextAppearance = R.style.SelectedCountryTextAppearance;

    private MadeDecisionContract() {
    }
}
