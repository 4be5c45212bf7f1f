package vectorres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppResources {
    public static final int badge = R.color.badge;
    public static final int cardBackground = R.color.cardBackground;
    public static final int iconTint = R.color.iconTint;
    public static final int screenBackground = R.color.screenBackground;

    private AppResources() {
    }
}
