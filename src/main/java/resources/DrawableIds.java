package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableIds {
    public static final int MINUS = R.drawable.minus;
    public static final int MINUS_DEACTIVATED = R.drawable.minus_deactivated;
    public static final int PLUS = R.drawable.plus;
    public static final int PLUS_DEACTIVATED = R.drawable.plus_deactivated;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int seeAllIcon = R.drawable.see_all_icon;
    public static final int tooltip = R.drawable.tooltip;
    public static final int widget_icon = R.drawable.widget_icon;

    private DrawableIds() {
    }
}
