/*
 * Re-exports twelve colour resource ids from the app's R class under the same names, so code in
 * this package can read them through ColorRes instead of R.
 */
package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    public static final int activeText = R.color.activeText;
    public static final int dark_900 = R.color.dark_900;
    public static final int highlightPrimary = R.color.highlightPrimary;
    public static final int highlightSecondary = R.color.highlightSecondary;
    public static final int itemColor = R.color.itemColor;
    public static final int newPrice = R.color.newPrice;
    public static final int snackbarErrorBackground = R.color.snackbarErrorBackground;
    public static final int snackbarErrorText = R.color.snackbarErrorText;
    public static final int snackbarText = R.color.snackbarText;
    public static final int textPrimary = R.color.textPrimary;
    public static final int textSecondary = R.color.textSecondary;
    public static final int white = R.color.white;

    /**
     * The private constructor keeps this class a pure holder of constants; no instance is ever
     * made.
     */
    private ColorRes() {
    }
}
