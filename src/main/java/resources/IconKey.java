package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconKey {
    public static final int actionIcon = R.drawable.action_icon;

    private IconKey() {
    }
}
