package designsystem;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableIds {
    public static final int icon = R.drawable.icon;

    private DrawableIds() {
    }
}
