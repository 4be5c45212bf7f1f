package vectorres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    public static final int actionButton = R.drawable.action_button;
    public static final int actionIcon = R.drawable.action_icon;
    public static final int actionTitle = R.drawable.action_title;

    private Drawables() {
    }
}
