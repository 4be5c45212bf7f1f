package v4;

import com.calleria.albevo.R;

/**
 * Layouts of the in-merchant search's result rows under the names the code uses (app R values): a
 * product row is the product card, the subcategory row the category chips.
 */
public final class LayoutResources {
    public static final int item_missing_product_feedback = R.layout.item_missing_product_feedback;
    public static final int item_product_search_result = R.layout.product_card;
    public static final int item_subcategories_chips = R.layout.layout_category_chips;
    public static final int fragmentCommerceProductSearch = R.layout.fragment_commerce_product_search;
    public static final int set6Layout = R.layout.search_suggestion_set6;
    public static final int set7Layout = R.layout.item_layout;

    private LayoutResources() {
    }
}
