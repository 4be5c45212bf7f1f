package com.albevo.feature_merchants_map;

import com.calleria.albevo.R;

/**
 * Resource ids under the names the code uses; each is the app R value of the same resource.
 */
public final class MapColorIds {
    public static final int badgeBackground = R.color.badgeBackground;
    public static final int badgeText = R.color.badgeText;
    public static final int iconBackground = R.color.iconBackground;
    public static final int iconSelected = R.color.iconSelected;
    public static final int iconUnselected = R.color.iconUnselected;

    private MapColorIds() {
    }
}
