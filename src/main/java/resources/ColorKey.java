package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorKey {
    public static final int background = R.color.background;
    public static final int buttonText = R.color.buttonText;
    public static final int iconTint = R.color.iconTint;
    public static final int text = R.color.text;

    private ColorKey() {
    }
}
