package uires;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Colors {
    public static final int clearIcon = R.color.clearIcon;
    public static final int cursor = R.color.cursor;
    public static final int searchBackground = R.color.searchBackground;
    public static final int searchHint = R.color.searchHint;
    public static final int searchIcon = R.color.searchIcon;
    public static final int searchText = R.color.searchText;

    private Colors() {
    }
}
