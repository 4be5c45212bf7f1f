/*
 * Gathers drawable and string resource ids used by the map under local names. Each field copies
 * one R value, and the private constructor keeps the class constant-only.
 */
package com.albevo.feature_merchants_map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MapResources {
    public static final int baseIcon = R.drawable.base_icon;
    public static final int defaultCategoryIcon = R.drawable.default_category_icon;
    public static final int defaultIconRes = R.drawable.default_icon_res;
    public static final int favouriteIcon = R.drawable.favourite_icon;
    public static final int favouriteIconRes = R.drawable.favourite_icon_res;
    /**
     * favouriteLarge, favouriteSmall and the four frame fields below are string ids, not
     * drawables, so they resolve through string lookups such as getString.
     */
    public static final int favouriteLarge = R.string.favouriteLarge;
    public static final int favouriteSmall = R.string.favouriteSmall;
    public static final int favourite_marker_large = R.drawable.favourite_marker_large;
    public static final int favourite_marker_small = R.drawable.favourite_marker_small;
    public static final int filterIcon = R.drawable.filter_icon;
    public static final int foodIcon = R.drawable.food_icon;
    public static final int foodIconRes = R.drawable.food_icon_res;
    public static final int groceriesIcon = R.drawable.groceries_icon;
    public static final int groceriesIconRes = R.drawable.groceries_icon_res;
    public static final int largeFrame = R.string.largeFrame;
    public static final int largeFrameSelected = R.string.largeFrameSelected;
    public static final int large_marker_frame = R.string.large_marker_frame;
    public static final int large_marker_frame_big = R.string.large_marker_frame_big;
    public static final int mapIcon = R.drawable.map_icon;
    public static final int markerIcon = R.drawable.marker_icon;
    public static final int promoIcon = R.drawable.promo_icon;
    public static final int promoIndicator = R.drawable.promo_indicator;
    public static final int promoIndicatorRes = R.drawable.promo_indicator_res;
    /**
     * promo_indicator holds the same R.drawable.promo_indicator value as promoIndicator, so the
     * two names are interchangeable.
     */
    public static final int promo_indicator = R.drawable.promo_indicator;
    public static final int pulseIcon = R.drawable.pulse_icon;
    public static final int tooltipArrow = R.drawable.tooltip_arrow;

    private MapResources() {
    }
}
