package uiresources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ImageResources {
    public static final int backIcon = R.drawable.back_icon;
    public static final int emptyFavorites = R.drawable.empty_favorites;

    private ImageResources() {
    }
}
