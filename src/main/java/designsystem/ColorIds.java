package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorIds {
    public static final int background = R.color.background;
    public static final int greyscale_10 = R.color.greyscale_10;
    public static final int greyscale_100_color = R.color.greyscale_100_color;
    public static final int greyscale_900 = R.color.greyscale_900;
    public static final int iconTint = R.color.iconTint;
    public static final int skeleton = R.color.skeleton;
    public static final int valvabex_changes_background = R.color.valvabex_changes_background;

    private ColorIds() {
    }
}
