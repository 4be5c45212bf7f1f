package strings;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int allSubcategoryTitle = R.string.allSubcategoryTitle;
    public static final int favoritesTitle = R.string.favoritesTitle;
    public static final int popularStoresTitle = R.string.popularStoresTitle;

    private StringIds() {
    }
}
