/*
 * Maps icon and background names used by the forefront screens to drawable ids in the R class of
 * this package. Each field is the id of a drawable resource, to be loaded through Android
 * resources, not a drawable itself. Field names mix camelCase and upper-case styles. A few fields
 * point at forefront_-prefixed resources, such as back, which reads R.drawable.forefront_back.
 */
package com.calleria.forefront;

/**
 * Icons and backgrounds of the forefront screens, taken from the app's R.
 */
public final class AppIcons {
    public static final int account = R.drawable.account;
    public static final int ACTIVE_INDICATOR = R.drawable.active_indicator;
    public static final int allServices = R.drawable.all_services;
    /**
     * back and backArrow on the next line are distinct drawables: forefront_back and back_arrow.
     */
    public static final int back = R.drawable.forefront_back;
    public static final int backArrow = R.drawable.back_arrow;
    public static final int category = R.drawable.category;
    /**
     * Only chevronDown is prefixed. chevronUp reads plain chevron_up, so the pair come from
     * differently named resources.
     */
    public static final int chevronDown = R.drawable.forefront_chevron_down;
    public static final int chevronUp = R.drawable.chevron_up;
    public static final int delivery = R.drawable.delivery;
    public static final int EMAILS = R.drawable.emails;
    public static final int expiringIcon = R.drawable.expiring_icon;
    public static final int FAVORITE = R.drawable.favorite;
    public static final int footerButtonIcon = R.drawable.footer_button_icon;
    public static final int home = R.drawable.forefront_home;
    public static final int ic_see_all = R.drawable.ic_see_all;
    public static final int icPercentDiscount = R.drawable.ic_percent_discount;
    public static final int icQrDiscount = R.drawable.ic_qr_discount;
    /**
     * Reads forefront_image_placeholder from this package's R. EstimationTip.servicePlaceholder
     * reads the same resource name through an imported R class.
     */
    public static final int imagePlaceholder = R.drawable.forefront_image_placeholder;
    public static final int INACTIVE_INDICATOR = R.drawable.inactive_indicator;
    public static final int loyalty = R.drawable.loyalty;
    public static final int openIndicator = R.drawable.open_indicator;
    public static final int ORDER_STATUS = R.drawable.order_status;
    public static final int pageError = R.drawable.page_error;
    public static final int pageLoading = R.drawable.page_loading;
    /**
     * pagePlaceholder and pagePlaceholderTint are separate drawables, not one drawable with a tint
     * applied here.
     */
    public static final int pagePlaceholder = R.drawable.page_placeholder;
    public static final int pagePlaceholderTint = R.drawable.page_placeholder_tint;
    public static final int percentDiscountIcon = R.drawable.percent_discount_icon;
    public static final int PROMO_PUSH = R.drawable.promo_push;
    public static final int promotion = R.drawable.promotion;
    public static final int qrDiscountIcon = R.drawable.qr_discount_icon;
    public static final int questClosed = R.drawable.quest_closed;
    public static final int selectedBackground = R.drawable.selected_background;
    public static final int share = R.drawable.share;
    public static final int SMS = R.drawable.sms;
    public static final int tag = R.drawable.tag;
    public static final int topBarBackground = R.drawable.top_bar_background;
    public static final int videoIcon = R.drawable.video_icon;
    public static final int WHATS_APP = R.drawable.whats_app;

    private AppIcons() {
    }
}
