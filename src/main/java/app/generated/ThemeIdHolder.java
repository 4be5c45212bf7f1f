package app.generated;

/**
 * Themes of the login screens, taken from the app's R.
 */
public final class ThemeIdHolder {
    public static final int loginDialogTheme = R.style.LoginDialogTheme;

    private ThemeIdHolder() {
    }
}
