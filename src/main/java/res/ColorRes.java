package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    public static final int background = R.color.background;
    public static final int content = R.color.content;
    public static final int endIconColor = R.color.endIconColor;
    public static final int popup_background = R.color.popup_background;
    public static final int startIconColor = R.color.startIconColor;

    private ColorRes() {
    }
}
