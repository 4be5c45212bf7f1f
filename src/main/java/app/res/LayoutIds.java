/*
 * Gives each inflatable layout a constant to pass to setContentView or a LayoutInflater. Several
 * constants have a shorter name than their layout file, so search by the resource name when
 * tracing where a file is used.
 */
package app.res;

import com.calleria.albevo.R;

/**
 * Layout ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutIds {
    /**
     * This is a layout id, unlike ActionIds.fragmentContainer, which is a view id. Both are plain
     * ints, so swapping them still compiles but inflates or looks up the wrong resource.
     */
    public static final int fragmentContainer = R.layout.fragment_container_mpage;
    public static final int valvabex = R.layout.activity_valvabex;
    public static final int voucher_info = R.layout.fragment_voucher_info_valvabex;
    public static final int merchantPage = R.layout.merchant_page;
    public static final int transactionValvabexStatus = R.layout.fragment_transaction_valvabex_status;
    public static final int fragmentSubCartMenu = R.layout.fragment_sub_cart_menu;
    public static final int actionRowLayout = R.layout.action_row_valvabex;

    public static final int cardListLayout = R.layout.card_list_layout;
    public static final int composeFrameLayout = R.layout.compose_frame_layout;
    public static final int composeText = R.layout.compose_text;
    public static final int guidedShimmerLayout = R.layout.guided_shimmer_layout;
    public static final int productDetailLayout = R.layout.product_detail_layout;
    public static final int productItemLayout = R.layout.product_item_layout;
    public static final int shimmerItem = R.layout.shimmer_item;
    public static final int loadingSubCartBlock = R.layout.loading_sub_cart_block;
    private LayoutIds() {
    }
}
