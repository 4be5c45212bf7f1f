package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Styleables {
    public static final int[] FavouriteHeartButton = R.styleable.FavouriteHeartButton;
    public static final int FavouriteHeartButton_background = R.styleable.FavouriteHeartButton_background;
    public static final int FavouriteHeartButton_elevation = R.styleable.FavouriteHeartButton_elevation;
    public static final int FavouriteHeartButton_iconColor = R.styleable.FavouriteHeartButton_iconColor;

    private Styleables() {
    }
}
