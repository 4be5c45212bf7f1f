/*
 * Collects the app's layout resource ids as static ints, so callers can name LayoutIds instead of
 * R.layout. Each field is only a handle, and inflating it still needs a LayoutInflater or
 * equivalent.
 */
package app.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    /**
     * Names mix camelCase and snake_case; a camelCase field maps to the underscored file name, for
     * example cartOrderBig to cart_order_big.
     */
    public static final int cartContainerDialog = R.layout.cart_container_dialog;
    public static final int cartOrderBig = R.layout.cart_order_big;
    public static final int cartOrderBundle = R.layout.cart_order_bundle;
    public static final int cartOrderRegular = R.layout.cart_order_regular;
    public static final int cartOrderSmall = R.layout.cart_order_small;
    public static final int compose_host = R.layout.compose_host;
    public static final int fragmentVoucherApplied = R.layout.fragment_voucher_applied;
    public static final int frame_set20 = R.layout.frame_set20;
    public static final int groupOrderItemStatus = R.layout.group_order_item_status;
    public static final int groupOrderItems = R.layout.group_order_items;
    public static final int image_pair = R.layout.image_pair;
    public static final int info_row = R.layout.info_row;
    public static final int itemGotItButton = R.layout.item_got_it_button;
    public static final int itemOutOfStock = R.layout.item_out_of_stock;
    public static final int item_card = R.layout.item_card;
    public static final int linear_set16 = R.layout.linear_set16;
    public static final int list_section = R.layout.list_section;
    public static final int material_card = R.layout.material_card;
    public static final int order_summary = R.layout.order_summary;
    public static final int plain_constraint = R.layout.plain_constraint;
    public static final int product_card = R.layout.product_card;
    /**
     * simpleText reads R.layout.simple_text, so when renaming the layout, search for simple_text
     * as well as the field name.
     */
    public static final int simpleText = R.layout.simple_text;

    /**
     * Private, so the class cannot be instantiated and only serves its static ids.
     */
    private LayoutIds() {
    }
}
