package resources;

import com.calleria.albevo.R;

/**
 * The cart activity's navigation graphs, chosen by the user's group order role.
 */
public final class StartDestinations {
    public static final int CART_DEFAULT = R.navigation.cart_graph;
    public static final int GROUP_ORDER_MEMBER = R.navigation.group_order_member_graph;

    private StartDestinations() {
    }
}
