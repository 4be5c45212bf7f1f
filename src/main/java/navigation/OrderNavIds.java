package navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class OrderNavIds {
    public static final int toOrderInformationV2 = R.id.toOrderInformationV2;
    public static final int toOrderPagesNavigation = R.id.toOrderPagesNavigation;
    public static final int toSnoosendOrderInformationNavV2 = R.id.toSnoosendOrderInformationNavV2;
    public static final int toSnoosendOrderTrackingNav = R.id.toSnoosendOrderTrackingNav;
    public static final int toSupport = R.id.toSupport;

    private OrderNavIds() {
    }
}
