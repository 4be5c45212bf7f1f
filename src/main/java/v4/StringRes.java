package v4;

import com.calleria.albevo.R;

/**
 * Strings under the names the code uses; each is the app R value of the same resource.
 */
public final class StringRes {
    public static final int suggestedTerms = R.string.popular_searches;
    public static final int chip_label = R.string.subcategory_label;

    private StringRes() {
    }
}
