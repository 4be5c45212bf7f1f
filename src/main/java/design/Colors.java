package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int background = R.color.background;
    public static final int iconContainerBackground = R.color.iconContainerBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int labelText = R.color.labelText;
    public static final int placeholder = R.color.placeholder;
    public static final int screenBackground = R.color.screenBackground;
    public static final int tileBackground = R.color.tileBackground;

    private Colors() {
    }
}
