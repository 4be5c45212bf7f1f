package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int attr_favourite_border = R.drawable.attr_favourite_border;
    public static final int attr_favourite_filled = R.drawable.attr_favourite_filled;
    public static final int rating_background = R.drawable.rating_background;

    private Drawables() {
    }
}
