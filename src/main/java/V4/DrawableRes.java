/*
 * Maps eleven snake_case R.drawable names onto camelCase static final int fields for code in
 * package V4; for example, icon_apartment_hotel becomes iconApartmentHotel.
 */
package V4;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class DrawableRes {
    public static final int iconApartmentHotel = R.drawable.icon_apartment_hotel;
    public static final int iconHome = R.drawable.icon_home;
    public static final int iconOffice = R.drawable.icon_office;
    public static final int iconOtherAddress = R.drawable.icon_other_address;
    public static final int inputBackground = R.drawable.input_background;
    public static final int inputBackgroundWithHelper = R.drawable.input_background_with_helper;
    public static final int snackbarBackground = R.drawable.snackbar_background;
    /**
     * This toastBackground is a drawable, while V4.ColorAndDrawableIds has a color of the same
     * name, so the class qualifier decides which id gets passed.
     */
    public static final int toastBackground = R.drawable.toast_background;
    public static final int tooltipArrow = R.drawable.tooltip_arrow;
    public static final int wheelHighlight = R.drawable.wheel_highlight;
    public static final int wheelHighlightAlternate = R.drawable.wheel_highlight_alternate;

    private DrawableRes() {
    }
}
