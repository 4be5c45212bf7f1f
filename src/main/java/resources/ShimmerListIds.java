package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ShimmerListIds {
    public static final int counterView = R.string.counterView;
    public static final int detailList = R.string.detailList;
    public static final int detailShimmerLayout = R.string.detailShimmerLayout;
    public static final int itemCounter = R.string.itemCounter;
    public static final int list = R.id.list;
    public static final int productImage = R.drawable.product_image;
    public static final int productName = R.string.productName;
    public static final int promoIcon = R.drawable.promo_icon;
    public static final int shimmerLayout = R.id.shimmerLayout;
    public static final int stockLimit = R.id.stockLimit;
    public static final int titleText = R.id.titleText;

    private ShimmerListIds() {
    }
}
