package app.generated;

/**
 * Holds one resource id as a compile-time constant, and the login navigation graph from the app's R.
 */
public final class ResIdThird {
    public static final int resIdThird = 2131820592;

    public static final int graphId = R.navigation.login_nav;

    private ResIdThird() {
    }
}
