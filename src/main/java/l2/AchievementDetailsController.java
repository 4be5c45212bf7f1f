package l2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AchievementDetailsController {
    public static final int statusActive = R.color.statusActive;
    public static final int statusFinishedTint = R.color.statusFinishedTint;
    public static final int statusInactive = R.color.statusInactive;

    private AchievementDetailsController() {
    }
}
