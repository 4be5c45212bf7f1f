package design;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Icons {
    public static final int circleIcon = R.drawable.circle_icon;

    private Icons() {
    }
}
