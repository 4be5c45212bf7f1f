package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IconIds {
    public static final int firstActionIcon = R.drawable.first_action_icon;
    public static final int secondActionIcon = R.drawable.second_action_icon;

    private IconIds() {
    }
}
