package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ResultDimens {
    public static final int spacerHeight = R.dimen.shop_list_spacer_height;
    public static final int verticalPadding = R.dimen.shop_list_vertical_padding;
    public static final int horizontalPadding = R.dimen.global_margin_16;

    private ResultDimens() {
    }
}
