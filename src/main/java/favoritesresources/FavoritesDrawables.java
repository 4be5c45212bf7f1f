package favoritesresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FavoritesDrawables {
    public static final int emptyImage = R.drawable.empty_image;

    private FavoritesDrawables() {
    }
}
