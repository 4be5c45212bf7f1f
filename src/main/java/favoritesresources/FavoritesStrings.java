package favoritesresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class FavoritesStrings {
    public static final int emptyDescription = R.string.emptyDescription;
    public static final int emptyTitle = R.string.emptyTitle;

    private FavoritesStrings() {
    }
}
