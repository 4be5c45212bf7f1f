package layouts;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutResources {
    public static final int categoryIconLayout = R.layout.category_icon_layout;
    public static final int categoryImageLayout = R.layout.category_image_layout;
    public static final int itemLayout = R.layout.item_layout;
    public static final int productCard = R.layout.product_card;
    public static final int subCategoryIconLayout = R.layout.sub_category_icon_layout;
    public static final int subCategoryImageLayout = R.layout.sub_category_image_layout;

    private LayoutResources() {
    }
}
