package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class IdRes {
    public static final int colorActive = R.id.colorActive;
    public static final int colorInactive = R.id.colorInactive;
    public static final int imagePlaceholder = R.id.imagePlaceholder;
    public static final int itemNewProductCard = R.layout.item_new_product_card;
    public static final int itemProductRecommendation = R.layout.item_product_recommendation;
    public static final int layoutShimmerDetail = R.layout.layout_shimmer_detail;
    public static final int layoutShimmerList = R.layout.layout_shimmer_list;
    public static final int productItem = R.id.productItem;
    public static final int productItemStub = R.id.productItemStub;
    public static final int w = R.color.w;
    public static final int y = R.color.y;
    public static final int z = R.color.z;

    private IdRes() {
    }
}
