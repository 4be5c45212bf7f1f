package app.navigation;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int chipIcon = R.drawable.chip_icon;
    public static final int endIconRes = R.drawable.end_icon_res;
    public static final int icCutlery = R.drawable.ic_cutlery;
    public static final int ic_tip_custom = R.drawable.ic_tip_custom;
    public static final int ic_tip_default = R.drawable.ic_tip_default;
    public static final int iconRes = R.drawable.icon_res;
    public static final int linkIcon = R.drawable.link_icon;
    public static final int pricingBackground = R.drawable.pricing_background;
    public static final int productPlaceholder = R.drawable.product_placeholder;
    public static final int product_placeholder = R.drawable.product_placeholder;

    private DrawableRes() {
    }
}
