/*
 * Holds color ids from the app's R table, each under its own resource name, for highlighted cards,
 * the prime cart panel, text and window backgrounds. All but one field reads from R.color.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppResources {
    public static final int COLOR_GRADES = R.color.COLOR_GRADES;
    public static final int appBarShadow = R.color.appBarShadow;
    public static final int highlightedCardBackground = R.color.highlightedCardBackground;
    public static final int highlightedCardSecondaryText = R.color.highlightedCardSecondaryText;
    public static final int highlightedCardText = R.color.highlightedCardText;
    public static final int highlightedText = R.color.highlightedText;
    /**
     * This is R.color.imagePlaceholder, a different resource from ColorIds.image_placeholder and
     * from the drawable Drawables.imagePlaceholder.
     */
    public static final int imagePlaceholder = R.color.imagePlaceholder;
    public static final int primeBackground = R.color.primeBackground;
    public static final int primeCartPanelAccent = R.string.primeCartPanelAccent;
    public static final int primeCartPanelBackground = R.color.primeCartPanelBackground;
    public static final int primeCartPanelText = R.color.primeCartPanelText;
    public static final int primeText = R.color.primeText;
    public static final int regularText = R.color.regularText;
    public static final int windowBackground = R.color.windowBackground;

    /**
     * The private constructor keeps the class uninstantiable.
     */
    private AppResources() {
    }
}
