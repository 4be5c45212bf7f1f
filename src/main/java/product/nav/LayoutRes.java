package product.nav;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutRes {
    public static final int chooseProductItem = R.layout.choose_product_item;
    public static final int fragmentProductImages = R.layout.fragment_product_images;
    public static final int itemAdditionalChip = R.layout.item_additional_chip;
    public static final int itemAdditionalMultiple = R.layout.item_additional_multiple;
    public static final int itemAdditionalSingle = R.layout.item_additional_single;
    public static final int itemAdditions = R.layout.item_additions;
    public static final int loadingChooseProductItem = R.layout.loading_choose_product_item;

    private LayoutRes() {
    }
}
