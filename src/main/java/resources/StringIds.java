/*
 * Collects sixteen string ids in one class, each field carrying the name of the string it reads,
 * so StringIds.label reads R.string.label and the caller resolves the id to text.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class StringIds {
    public static final int addButton = R.string.addButton;
    public static final int allCategories = R.string.allCategories;
    public static final int alt_input_label = R.string.alt_input_label;
    public static final int bundlesTitle = R.string.bundlesTitle;
    public static final int genericError = R.string.genericError;
    public static final int headerButtonLabel = R.string.headerButtonLabel;
    public static final int heading_label = R.string.heading_label;
    public static final int label = R.string.label;
    public static final int secondary_label = R.string.secondary_label;
    public static final int seeAll = R.string.seeAll;
    public static final int seeAllCount = R.string.seeAllCount;
    public static final int seeResults = R.string.seeResults;
    /**
     * A separate resource from seeAll, so editing one text leaves the other as it is.
     */
    public static final int see_all = R.string.see_all;
    public static final int sortProductsTitle = R.string.sortProductsTitle;
    public static final int sortTitle = R.string.sortTitle;
    public static final int unique_cta = R.string.unique_cta;

    /**
     * Private, so no code outside the class can create one.
     */
    private StringIds() {
    }
}
