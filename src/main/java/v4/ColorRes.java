package v4;

import com.calleria.albevo.R;

/**
 * Colours under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes {
    public static final int regular = R.color.icon_primary;
    public static final int accent = R.color.color_popular_rtl_header;
    public static final int muted = R.color.color_popular_header;

    private ColorRes() {
    }
}
