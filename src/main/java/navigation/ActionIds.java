package navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ActionIds {
    public static final int CHOOSE_PRODUCTS_DIALOG = R.id.CHOOSE_PRODUCTS_DIALOG;
    public static final int COMMERCE_PRODUCT_SEARCH = R.id.COMMERCE_PRODUCT_SEARCH;
    public static final int DELIVERY_FEE_INFO_DIALOG = R.id.DELIVERY_FEE_INFO_DIALOG;
    public static final int MISSING_PRODUCT_BOTTOM_SHEET = R.id.MISSING_PRODUCT_BOTTOM_SHEET;
    public static final int PRODUCT_PAGE = R.id.PRODUCT_PAGE;
    public static final int toProductPage = R.id.toProductPage;

    private ActionIds() {
    }
}
