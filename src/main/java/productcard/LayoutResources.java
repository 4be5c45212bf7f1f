package productcard;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class LayoutResources {
    public static final int actionRow = R.layout.action_row;
    public static final int compactProductCard = R.layout.compact_product_card;
    public static final int imageStrip = R.layout.image_strip;
    public static final int view_product_counter = R.layout.view_product_counter;

    private LayoutResources() {
    }
}
