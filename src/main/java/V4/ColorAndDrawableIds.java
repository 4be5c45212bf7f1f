package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorAndDrawableIds {
    public static final int gradientEnd = R.color.gradientEnd;
    public static final int gradientStart = R.color.gradientStart;
    public static final int primeText = R.color.primeText;
    public static final int shadowColor = R.color.shadowColor;
    public static final int toastBackground = R.color.toastBackground;
    public static final int toastText = R.color.toastText;
    public static final int tooltipBackground = R.color.tooltipBackground;
    public static final int tooltipText = R.color.tooltipText;

    private ColorAndDrawableIds() {
    }
}
