/*
 * Gathers drawable and colour resource ids for merchant cards and tabs behind one class instead of
 * R. Every field is an int id read from the app R class, not a loaded drawable or colour, so
 * resolve it through a Context before use.
 */
package com.calleria.core.merchant;

import com.calleria.albevo.R;

/** Icons, placeholders and status colours of the merchant cards and tabs (app R values). */
public final class AddressDefaults {
    public static final int DELIVERY_ICON = R.drawable.ic_delivery;
    public static final int TAKEAWAY_ICON = R.drawable.ic_takeaway;
    public static final int DRIVE_THRU_ICON = R.drawable.ic_drive_thru;
    public static final int DELIVERY_TIME_ICON = R.drawable.delivery_time_icon;
    public static final int DISTANCE_ICON = R.drawable.distance_icon;
    public static final int THUMBNAIL_PLACEHOLDER = R.drawable.thumbnail_placeholder;
    public static final int out_of_stock_placeholder = R.drawable.out_of_stock_placeholder;
    public static final int defaultLabelIcon = R.drawable.default_label_icon;
    public static final int logo = R.drawable.merchant_logo;
    public static final int merchantButtonBackground = R.drawable.merchant_button_background;
    /**
     * These five are colour ids, unlike the drawable ids above, so resolve them with a colour
     * lookup such as ContextCompat.getColor.
     */
    public static final int status_open = R.color.merchant_status_open;
    public static final int status_busy = R.color.merchant_status_busy;
    public static final int status_closed = R.color.merchant_status_closed;
    public static final int status_crunch = R.color.merchant_status_crunch;
    public static final int status_takeaway = R.color.merchant_status_takeaway;

    private AddressDefaults() {
    }
}
