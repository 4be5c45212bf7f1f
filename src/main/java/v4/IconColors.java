package v4;

import com.calleria.albevo.R;

/**
 * Icons of the in-merchant search's suggestion cells under the names the code uses (app R values):
 * a category row's leading icon, the last row's search-everywhere icon, the trailing chevron and a
 * term row's search icon.
 */
public final class IconColors {
    public static final int primary = R.drawable.category_icon;
    public static final int secondary = R.drawable.search_everywhere_icon;
    public static final int subtitle = R.drawable.chevron_icon;
    public static final int search = R.drawable.search_icon;

    private IconColors() {
    }
}
