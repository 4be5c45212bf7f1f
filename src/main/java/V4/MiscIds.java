package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MiscIds {
    public static final int itemId = R.integer.app_bar_elevation_anim_duration;

    private MiscIds() {
    }
}
