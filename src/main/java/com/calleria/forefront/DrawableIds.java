/*
 * Holds drawable resource ids for the home feed and short-video screens, read from this package's
 * R.
 */
package com.calleria.forefront;

/**
 * Drawables of the home feed and short video screens, taken from the app's R.
 */
public final class DrawableIds {
    /**
     * Reads the prefixed forefront_action_icon.
     */
    public static final int actionIcon = R.drawable.forefront_action_icon;
    public static final int categorySelectedBackground = R.drawable.category_selected_background;
    public static final int feedEndIcon = R.drawable.feed_end_icon;
    public static final int ic_free_delivery = R.drawable.ic_free_delivery;
    public static final int ic_info_cog_account_info = R.drawable.ic_info_cog_account_info;
    /**
     * ICON_ARROW_BACK and ICON_ARROW_FORWARD are upper-case names over icon_arrow_back and
     * icon_arrow_forward.
     */
    public static final int ICON_ARROW_BACK = R.drawable.icon_arrow_back;
    public static final int ICON_ARROW_FORWARD = R.drawable.icon_arrow_forward;
    /**
     * Reads ic_share, a different drawable from AppIcons.share, which reads share.
     */
    public static final int icShare = R.drawable.ic_share;
    public static final int navigationIcon = R.drawable.navigation_icon;
    public static final int overlayIcon = R.drawable.overlay_icon;
    public static final int videoBottomGradient = R.drawable.video_bottom_gradient;

    private DrawableIds() {
    }
}
