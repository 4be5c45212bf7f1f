package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ShimmerListIds {
    public static final int counterView = R.id.counterView;
    public static final int detailList = R.string.detailList;
    public static final int detailShimmerLayout = R.string.detailShimmerLayout;
    public static final int itemCounter = R.id.itemCounter;
    public static final int list = R.id.list;
    public static final int productImage = R.id.productImage;
    public static final int productName = R.id.productName;
    public static final int promoIcon = R.id.promoIcon;
    public static final int shimmerLayout = R.id.shimmerLayout;
    public static final int stockLimit = R.id.stockLimit;
    public static final int titleText = R.id.titleText;

    private ShimmerListIds() {
    }
}
