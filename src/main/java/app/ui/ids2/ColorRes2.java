/*
 * Mixed holder of colour and drawable ids. All are plain ints, so the type of each constant's
 * resource decides which call it goes to.
 */
package app.ui.ids2;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class ColorRes2 {
    public static final int accent = R.color.accent;
    public static final int addressCheckColor = R.color.addressCheckColor;
    public static final int addressEndIcon = R.color.addressEndIcon;
    public static final int addressIcon = R.color.addressIcon;
    public static final int addressTextColor = R.color.addressTextColor;
    /**
     * The anonymous first and second item icons take separate colours, so the two can be tinted
     * apart.
     */
    public static final int anonymousFirstItemIcon = R.color.anonymousFirstItemIcon;
    public static final int anonymousSecondItemIcon = R.color.anonymousSecondItemIcon;
    public static final int appleIphoneLabel = R.color.appleIphoneLabel;
    public static final int enableIcon = R.color.enableIcon;
    /**
     * endIcon, icon and iconRes are drawable ids even though they sit among colours, so they go
     * through a drawable lookup such as painterResource, not a colour lookup.
     */
    public static final int endIcon = R.drawable.end_icon;
    public static final int icon = R.drawable.icon;
    public static final int iconRes = R.drawable.icon_res;
    public static final int listItemColor = R.color.listItemColor;
    public static final int n = R.drawable.n;
    public static final int ordersIcon = R.color.ordersIcon;
    public static final int primary = R.color.primary;
    public static final int promoIcon = R.color.promoIcon;
    public static final int qatar = R.color.qatar;
    public static final int subItemTitle = R.color.subItemTitle;
    public static final int t = R.drawable.t;
    public static final int toggleCheckedColor = R.color.toggleCheckedColor;
    public static final int uae = R.color.uae;

    private ColorRes2() {
    }
}
