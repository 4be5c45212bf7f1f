/*
 * Gives R.drawable ids for icons, flags and placeholders the names screens use, one static int per
 * drawable. A field only identifies the image. Loading it, for example as a painter or an
 * ImageView source, is left to the caller, which passes this id.
 */
package resources;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int G = R.drawable.g;
    public static final int categoryChipIcon = R.drawable.category_chip_icon;
    public static final int clearIcon = R.drawable.clear_icon;
    public static final int closeIcon = R.drawable.close_icon;
    public static final int defaultIcon = R.drawable.default_icon;
    public static final int fallbackIcon = R.drawable.fallback_icon;
    public static final int headerButtonIcon = R.drawable.header_button_icon;
    public static final int icActive = R.drawable.ic_active;
    public static final int icInactive = R.drawable.ic_inactive;
    public static final int icPromo = R.drawable.ic_promo;
    public static final int icTakeAway = R.drawable.ic_take_away;
    public static final int ic_flag_qatar = R.drawable.ic_flag_qatar;
    public static final int ic_replace_with = R.drawable.ic_replace_with;
    public static final int icon_quantity = R.drawable.icon_quantity;
    /**
     * imagePlaceholder and image_placeholder both hold R.drawable.image_placeholder, the same id
     * as Drawables.imagePlaceholder and Icons.imagePlaceholder. Either name therefore loads the
     * same image. IdRes.imagePlaceholder is different: it is a view id.
     */
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int image_placeholder = R.drawable.image_placeholder;
    public static final int l = R.drawable.l;
    public static final int merchant_placeholder = R.drawable.merchant_placeholder;
    public static final int orderItemIcon = R.drawable.order_item_icon;
    public static final int s = R.drawable.s;
    public static final int searchIcon = R.drawable.search_icon;
    public static final int sortIcon = R.drawable.sort_icon;

    private DrawableRes() {
    }
}
