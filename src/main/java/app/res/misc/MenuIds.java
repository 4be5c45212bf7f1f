package app.res.misc;

/**
 * Holds menu resource id constants and the navigation graphs of the bottom bar tabs.
 */
public final class MenuIds {

    public static final int menuIdA = 0x7f0d008e;
    public static final int menuIdB = 0x7f0d0124;

    public static final int homeGraph = R.navigation.home_graph;
    public static final int categoryGraph = R.navigation.category_graph;
    public static final int allServicesGraph = R.navigation.all_services_graph;
    public static final int allServicesRevampGraph = R.navigation.all_services_revamp_graph;
    public static final int loyaltyGraph = R.navigation.loyalty_graph;
    public static final int deliveryGraph = R.navigation.delivery_graph;
    public static final int accountGraph = R.navigation.account_graph;

    /**
     * Private constructor keeps this class from being instantiated.
     */
    private MenuIds() { /* hide */ }
}
