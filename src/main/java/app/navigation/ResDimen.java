package app.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResDimen {
    public static final int bottomSpacing = R.dimen.bottomSpacing;
    public static final int itemSpacing = R.dimen.itemSpacing;

    private ResDimen() {
    }
}
