package resources;

import com.calleria.albevo.R;

/**
 * Adapter view types under the names the code uses; an item's view type is the layout it inflates.
 */
public final class ViewTypes {
    public static final int TRENDING_ITEM = R.layout.trending_item;
    public static final int SEARCH_PRODUCT = R.layout.product_card;

    private ViewTypes() {
    }
}
