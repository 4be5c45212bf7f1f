package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResourceIds {
    public static final int actionButton = R.string.actionButton;
    public static final int actionToGroupOrderStates = R.id.actionToGroupOrderStates;
    public static final int actionToShareGroupOrderFragment = R.id.actionToShareGroupOrderFragment;
    public static final int action_to_share_group_order_fragment = R.id.action_to_share_group_order_fragment;
    public static final int contentFrame = R.string.contentFrame;
    public static final int descriptionView = R.string.descriptionView;
    public static final int iconView = R.drawable.icon_view;
    public static final int outOfStockLayout = R.id.outOfStockLayout;
    public static final int titleView = R.string.titleView;

    private ResourceIds() {
    }
}
