package ids;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableKeys {
    public static final int clear = R.drawable.clear;
    public static final int search = R.drawable.search;
    public static final int searchStateIcon = R.drawable.search_state_icon;

    private DrawableKeys() {
    }
}
