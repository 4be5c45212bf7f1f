/*
 * Holds the drawable ids for icons and backgrounds. Each is only an id, turned into a Drawable or
 * painter through Resources or painterResource. Most constant names turn the file's snake_case
 * name into camelCase, but a few keep the file name or use capitals, so search for the file name
 * when renaming a drawable.
 */
package app.res.colors;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class AppIcons {
    /**
     * BACK is written in capitals but points at the drawable named back.
     */
    public static final int BACK = R.drawable.back;
    public static final int actionIcon = R.drawable.action_icon;
    /**
     * This is the same R.drawable.button_icon as ChipTypeTokens.buttonIcon.
     */
    public static final int buttonIcon = R.drawable.button_icon;
    public static final int cartButtonIcon = R.drawable.cart_button_icon;
    public static final int chevronDown = R.drawable.chevron_down;
    public static final int chevronIcon = R.drawable.chevron_icon;
    public static final int clear = R.drawable.clear;
    public static final int collapse = R.drawable.collapse;
    public static final int distanceIcon = R.drawable.distance_icon;
    public static final int dropdownArrow = R.drawable.dropdown_arrow;
    public static final int dropdownIcon = R.drawable.dropdown_icon;
    public static final int expand = R.drawable.expand;
    public static final int filter = R.drawable.filter;
    public static final int googlePay = R.drawable.google_pay;
    public static final int icRatingCountStar = R.drawable.ic_rating_count_star;
    public static final int icRatingStar = R.drawable.ic_rating_star;
    public static final int icon_emptystate = R.drawable.icon_emptystate;
    public static final int leadingImage = R.drawable.leading_image;
    /**
     * The minus and plus icons come in dark and light forms as separate drawables, so a caller
     * picks one of each pair.
     */
    public static final int minusDark = R.drawable.minus_dark;
    public static final int minusLight = R.drawable.minus_light;
    public static final int phoneFieldIcon = R.drawable.phone_field_icon;
    public static final int plusDark = R.drawable.plus_dark;
    public static final int plusLight = R.drawable.plus_light;
    public static final int promoBannerEnd = R.drawable.promo_banner_end;
    public static final int promoBannerIcon = R.drawable.promo_banner_icon;
    public static final int promoBannerStart = R.drawable.promo_banner_start;
    public static final int rating = R.drawable.rating;
    public static final int ratingOutlined = R.drawable.rating_outlined;
    public static final int search = R.drawable.search;
    public static final int sectionIcon = R.drawable.section_icon;
    /**
     * Plain and highlighted tooltip backgrounds are two drawables, so each state is styled in its
     * own file.
     */
    public static final int tooltipBackground = R.drawable.tooltip_background;
    public static final int tooltipBackgroundHighlighted = R.drawable.tooltip_background_highlighted;
    public static final int trailing = R.drawable.trailing;

    private AppIcons() {
    }
}
