package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IdRes {
    public static final int colorActive = R.color.colorActive;
    public static final int colorInactive = R.color.colorInactive;
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int itemNewProductCard = R.string.itemNewProductCard;
    public static final int itemProductRecommendation = R.string.itemProductRecommendation;
    public static final int layoutShimmerDetail = R.layout.layout_shimmer_detail;
    public static final int layoutShimmerList = R.layout.layout_shimmer_list;
    public static final int productItem = R.string.productItem;
    public static final int productItemStub = R.string.productItemStub;
    public static final int w = R.color.w;
    public static final int y = R.color.y;
    public static final int z = R.color.z;

    private IdRes() {
    }
}
