package uiresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringResources {
    public static final int emptyFavoritesMessage = R.string.emptyFavoritesMessage;
    public static final int emptyFavoritesTitle = R.string.emptyFavoritesTitle;
    public static final int errorMessage = R.string.errorMessage;
    public static final int errorTitle = R.string.errorTitle;
    public static final int favoritesTitle = R.string.favoritesTitle;
    public static final int tryAgain = R.string.tryAgain;

    private StringResources() {
    }
}
