/*
 * Holds drawable ids as int constants assigned from the app's R.drawable class. The only
 * constructor is private, so the class is never instantiated and serves just as a holder of ids.
 */
package app.base.viewmodel;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    /**
     * Most field names are the camelCase form of the snake_case file name, e.g. cashbackToastIcon
     * for cashback_toast_icon. Renaming or removing a drawable file changes or drops its R field,
     * so the right side here has to follow it or the build fails at this line.
     */
    public static final int cashbackToastIcon = R.drawable.cashback_toast_icon;
    public static final int chipMoreIcon = R.drawable.chip_more_icon;
    public static final int collapseIcon = R.drawable.collapse_icon;
    public static final int defaultBackground = R.drawable.default_background;
    public static final int divider = R.drawable.divider;
    public static final int dividerDrawable = R.drawable.divider_drawable;
    public static final int drawableBogoIcon = R.drawable.drawable_bogo_icon;
    public static final int drawableFreeDeliveryIcon = R.drawable.drawable_free_delivery_icon;
    public static final int errorBackground = R.drawable.error_background;
    public static final int expandIcon = R.drawable.expand_icon;
    /**
     * fajrBackground and fajrBackgroundAlternate point at two separate files, as do the waiting
     * pairs below, so changing one leaves its partner as it is.
     */
    public static final int fajrBackground = R.drawable.fajr_background;
    public static final int fajrBackgroundAlternate = R.drawable.fajr_background_alternate;
    public static final int fajrIcon = R.drawable.fajr_icon;
    /**
     * ic_copy keeps the resource's snake_case name unchanged instead of the camelCase form, as
     * does wheel_picker_divider at the end.
     */
    public static final int ic_copy = R.drawable.ic_copy;
    public static final int iconCanceled = R.drawable.icon_canceled;
    public static final int iconDelivered = R.drawable.icon_delivered;
    public static final int iconMinus = R.drawable.icon_minus;
    public static final int iconPlus = R.drawable.icon_plus;
    public static final int iconPlusDeactivated = R.drawable.icon_plus_deactivated;
    public static final int iconTrash = R.drawable.icon_trash;
    public static final int iftarBackground = R.drawable.iftar_background;
    public static final int iftarIcon = R.drawable.iftar_icon;
    public static final int normalBackground = R.drawable.normal_background;
    public static final int priceIndicatorIcon = R.drawable.price_indicator_icon;
    public static final int reviewTagBackground = R.drawable.review_tag_background;
    public static final int topUpSuccess = R.drawable.top_up_success;
    public static final int transferSuccess = R.drawable.transfer_success;
    public static final int waitingFajrBackground = R.drawable.waiting_fajr_background;
    public static final int waitingFajrBackgroundAlternate = R.drawable.waiting_fajr_background_alternate;
    public static final int waitingIftarBackground = R.drawable.waiting_iftar_background;
    public static final int waitingIftarIcon = R.drawable.waiting_iftar_icon;
    public static final int wheelPickerSelection = R.drawable.wheel_picker_selection;
    /**
     * wheelPickerSelection and wheel_picker_divider are different drawables
     * (wheel_picker_selection and wheel_picker_divider), told apart only by the second word and
     * the casing of the field names.
     */
    public static final int wheel_picker_divider = R.drawable.wheel_picker_divider;

    private DrawableRes() {
    }
}
