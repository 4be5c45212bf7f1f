package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppColors {
    public static final int bottomBarBackground = R.color.bottomBarBackground;
    public static final int cardBackground = R.color.cardBackground;
    public static final int imageBackground = R.color.imageBackground;
    public static final int imageOverlay = R.color.imageOverlay;
    public static final int itemTitle = R.color.itemTitle;
    public static final int ratingCountText = R.color.ratingCountText;
    public static final int ratingStarEmpty = R.color.ratingStarEmpty;
    public static final int ratingStarFilled = R.color.ratingStarFilled;
    public static final int reviewFieldColor = R.color.reviewFieldColor;
    public static final int screenBackground = R.color.screenBackground;

    private AppColors() {
    }
}
