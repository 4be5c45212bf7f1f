package app.generated;

/**
 * Layouts of the login screens, taken from the app's R.
 */
public final class LayoutIdHolder {
    public static final int loginContainerLayout = R.layout.dialog_login_container;

    private LayoutIdHolder() {
    }
}
