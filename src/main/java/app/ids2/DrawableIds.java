/*
 * Names drawable ids for code; each field is the camelCase form of a snake_case drawable, such as
 * customIcon for custom_icon, except ic_icon_button, which keeps the resource name.
 */
package app.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableIds {
    public static final int charityPlaceholder = R.drawable.charity_placeholder;
    public static final int customIcon = R.drawable.custom_icon;
    public static final int defaultBackground = R.drawable.default_background;
    public static final int dropoffPin = R.drawable.dropoff_pin;
    /**
     * homeIcon and icHome are two separate drawables (home_icon and ic_home), as are officeIcon
     * and icOffice; swapping them compiles but shows the other image.
     */
    public static final int homeIcon = R.drawable.home_icon;
    public static final int icHome = R.drawable.ic_home;
    public static final int icLocation = R.drawable.ic_location;
    public static final int icOffice = R.drawable.ic_office;
    public static final int icSwap = R.drawable.ic_swap;
    public static final int ic_icon_button = R.drawable.ic_icon_button;
    public static final int lastIcon = R.drawable.last_icon;
    public static final int loadingBackground = R.drawable.loading_background;
    public static final int officeIcon = R.drawable.office_icon;
    public static final int pickupPin = R.drawable.pickup_pin;
    /**
     * loadingBackground and reloadingBackground name different drawables, as do defaultBackground
     * and scrolledBackground.
     */
    public static final int reloadingBackground = R.drawable.reloading_background;
    public static final int scheduleIcon = R.drawable.schedule_icon;
    public static final int scrolledBackground = R.drawable.scrolled_background;
    public static final int selectedButtonBackground = R.drawable.selected_button_background;
    public static final int timeIcon = R.drawable.time_icon;
    public static final int trailingIcon = R.drawable.trailing_icon;
    public static final int unselectedButtonBackground = R.drawable.unselected_button_background;
    public static final int userLocationPin = R.drawable.user_location_pin;
    public static final int voucherIcon = R.drawable.voucher_icon;

    /**
     * Private constructor: DrawableIds only holds static ids and is never instantiated.
     */
    private DrawableIds() {
    }
}
