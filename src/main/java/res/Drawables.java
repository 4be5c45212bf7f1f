/*
 * Holds drawable ids from R.drawable for order progress, contact methods, toggles, support screens
 * and placeholders. Field names follow their file names, but some turn snake_case into camelCase,
 * so search by resource name when you rename a file.
 */
package res;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class Drawables {
    /**
     * bg_order_progress and bg_order_progress_highlighted form a pair, one drawable for each
     * state.
     */
    public static final int bg_order_progress = R.drawable.bg_order_progress;
    public static final int bg_order_progress_highlighted = R.drawable.bg_order_progress_highlighted;
    public static final int clear = R.drawable.clear;
    public static final int contactMethodBackground = R.drawable.contact_method_background;
    /**
     * This is the same id as Analytics.iconDefault, since both read
     * R.drawable.default_address_icon.
     */
    public static final int defaultAddressIcon = R.drawable.default_address_icon;
    public static final int defaultBackground = R.drawable.default_background;
    public static final int e = R.drawable.e;
    public static final int f = R.drawable.f;
    public static final int freeDelivery = R.drawable.free_delivery;
    public static final int highlightedBackground = R.drawable.highlighted_background;
    /**
     * icBack equals DrawableRes.icBack, and icTimer equals ChipTypeTokens.icTimer.
     */
    public static final int icBack = R.drawable.ic_back;
    public static final int icTimer = R.drawable.ic_timer;
    public static final int ic_checkout_arrow = R.drawable.ic_checkout_arrow;
    public static final int ic_group_order = R.drawable.ic_group_order;
    public static final int ic_merchant_location = R.drawable.ic_merchant_location;
    public static final int ic_snackbar_info = R.drawable.ic_snackbar_info;
    public static final int ic_user_location = R.drawable.ic_user_location;
    /**
     * imagePlaceholder is a drawable, separate from the color ids ColorIds.image_placeholder and
     * AppResources.imagePlaceholder.
     */
    public static final int imagePlaceholder = R.drawable.image_placeholder;
    public static final int j = R.drawable.j;
    public static final int phoneNumberImage = R.drawable.phone_number_image;
    /**
     * This is also held as DrawableIds.pricingBackground.
     */
    public static final int pricingBackground = R.drawable.pricing_background;
    public static final int problemIcon = R.drawable.problem_icon;
    public static final int problemIconBig = R.drawable.problem_icon_big;
    public static final int sampleIcon = R.drawable.sample_icon;
    public static final int selectOrderIcon = R.drawable.select_order_icon;
    public static final int supportIllustration = R.drawable.support_illustration;
    /**
     * toggleDefaultBackground and toggleSelectedBackground form a pair, one for each of the two
     * toggle states.
     */
    public static final int toggleDefaultBackground = R.drawable.toggle_default_background;
    public static final int toggleSelectedBackground = R.drawable.toggle_selected_background;

    /**
     * The private constructor blocks instantiation.
     */
    private Drawables() {
    }
}
