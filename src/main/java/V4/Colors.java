package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int attr_light_slate_gray = R.color.attr_light_slate_gray;
    public static final int attr_rose_red = R.color.attr_rose_red;
    public static final int counter_inactive_background = R.color.counter_inactive_background;
    public static final int rating_highlight_background = R.color.rating_highlight_background;
    public static final int rating_highlight_subtitle = R.color.rating_highlight_subtitle;
    public static final int rating_highlight_title = R.color.rating_highlight_title;

    private Colors() {
    }
}
