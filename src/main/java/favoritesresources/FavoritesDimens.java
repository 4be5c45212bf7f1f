package favoritesresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FavoritesDimens {
    public static final int horizontalPadding = R.dimen.horizontalPadding;

    private FavoritesDimens() {
    }
}
