package vectorres;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int allFiltersIcon = R.drawable.all_filters_icon;
    public static final int clearFilterIcon = R.drawable.ic_filters_clear;
    public static final int errorIcon = R.drawable.error_icon;
    public static final int nothingFoundIcon = R.drawable.nothing_found_icon;
    public static final int productPlaceholder = R.drawable.product_placeholder;
    public static final int searchEverywhereIcon = R.drawable.search_everywhere_icon;
    public static final int startTypingIcon = R.drawable.start_typing_icon;

    private DrawableRes() {
    }
}
