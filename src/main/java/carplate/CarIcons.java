package carplate;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class CarIcons {
    public static final int endIconRes = R.drawable.end_icon_res;
    public static final int iconRes = R.drawable.icon_res;

    private CarIcons() {
    }
}
