package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AchievementDetailsController {
    public static final int errorMessage = R.string.errorMessage;
    public static final int backgroundColor = R.color.shop_list_main_background;

    private AchievementDetailsController() {
    }
}
