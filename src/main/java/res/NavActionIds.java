/*
 * Names a set of view ids from the app's layouts, each copying one R.id value. An id finds a view
 * only inside the hierarchy it is looked up in.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class NavActionIds {
    public static final int background_layout = R.id.background_layout;
    public static final int description_text = R.id.description_text;
    public static final int first_step_button = R.id.first_step_button;
    public static final int fourth_step_button = R.id.fourth_step_button;
    public static final int icon_image = R.id.icon_image;
    public static final int products_recycler = R.id.products_recycler;
    public static final int second_step_button = R.id.second_step_button;
    public static final int see_all_button = R.id.see_all_button;
    public static final int third_step_button = R.id.third_step_button;
    public static final int time_text = R.id.time_text;
    /**
     * Holds the same R.id.title_text value as the title_text fields of ResourceIds and ActionIds,
     * so all three match the same view id.
     */
    public static final int title_text = R.id.title_text;
    public static final int toggleText = R.id.toggleText;

    private NavActionIds() {
    }
}
