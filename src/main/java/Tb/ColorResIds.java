package Tb;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorResIds {
    public static final int backColor = R.color.backColor;
    public static final int backgroundColor = R.color.backgroundColor;
    public static final int blackBackground = R.color.blackBackground;
    public static final int clearBackground = R.color.clearBackground;
    public static final int textColor = R.color.textColor;

    private ColorResIds() {
    }
}
