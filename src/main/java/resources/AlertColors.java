package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AlertColors {
    public static final int closeIcon = R.drawable.close_icon;
    public static final int close_icon_tint = R.color.close_icon_tint;
    public static final int onboarding_title = R.color.onboarding_title;
    public static final int preview_background = R.color.preview_background;
    public static final int productPlaceholder = R.color.productPlaceholder;
    public static final int ratingIcon = R.drawable.rating_icon;
    public static final int rowIcon = R.drawable.row_icon;
    public static final int timerIcon = R.drawable.timer_icon;

    private AlertColors() {
    }
}
